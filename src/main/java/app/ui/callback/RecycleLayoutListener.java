/*
 * One-shot layout listener that runs after the profile views are measured. It sets the wait-reward
 * icon's bottom and right margins from the sun layout's size and the sun count text's position,
 * then makes the icon visible.
 */
package app.ui.callback;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.ly.qrb.view.fragment.MeFragmentRecycle;

public class RecycleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MeFragmentRecycle recycleFragment;

    public RecycleLayoutListener(MeFragmentRecycle recycleFragment) {
        this.recycleFragment = recycleFragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that the margin change, which causes another layout pass, does not run
        // this code again.
        recycleFragment.sunNumText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int dp13 = recycleFragment.waitRewardIcon.getWidth();
        // The icon's width serves as its size. For example, layout height 100, text top 20 and
        // width 13 give a bottom margin of 67, and a negative right margin is clamped to 0.
        int bottomMargin = recycleFragment.sunLayout.getHeight() - recycleFragment.sunNumText.getTop() - dp13;
        int rightMargin = recycleFragment.sunLayout.getWidth() - recycleFragment.sunNumText.getRight() - dp13;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recycleFragment.waitRewardIcon.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        layoutParams.rightMargin = rightMargin > 0 ? rightMargin : 0;
        recycleFragment.waitRewardIcon.setLayoutParams(layoutParams);
        recycleFragment.waitRewardIcon.setVisibility(View.VISIBLE);
    }
}
