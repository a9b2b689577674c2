/*
 * Builds its row in code: a full-width bar 48 dp high that centres a 20 dp spinner and a grey
 * label. setState clears the click listener first, then shows the spinner only for Loading and a
 * label for Loading, TheEnd and NetWorkError. It hides the whole footer for Normal.
 */
package com.ly.qrb.widget.loadrecycleview.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer row of a load-more list (app.reward.footer.FooterHelper adds it): shows that the next
 * page is loading, that there is no more, or that loading failed (a tap then retries, through the
 * listener FooterHelper sets); in the Normal state it shows nothing.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State state = State.Normal;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * context.getResources().getDisplayMetrics().density)));
        progressBar = new ProgressBar(context);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextColor(0xFF999999);
        // A left gap of half the spinner size, 10 dp, separates the label from the spinner.
        textView.setPadding(size / 2, 0, 0, 0);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Ends in Normal, so a new footer starts hidden.
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        // Cleared on every change, so a retry listener must be set after setState(NetWorkError),
        // and it never carries over into another state.
        setOnClickListener(null);
        switch (state) {
            case Loading:
                showFooter(true, "正在加载...");
                break;
            case TheEnd:
                showFooter(false, "没有更多了");
                break;
            case NetWorkError:
                showFooter(false, "网络不给力，点击重试");
                break;
            default:
                // GONE rather than INVISIBLE, so the footer takes no room.
                setVisibility(View.GONE);
                break;
        }
    }

    private void showFooter(boolean loading, String text) {
        setVisibility(View.VISIBLE);
        // The spinner is GONE outside Loading, so the label centres alone.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        textView.setText(text);
    }
}
