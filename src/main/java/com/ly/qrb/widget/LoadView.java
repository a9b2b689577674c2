/*
 * Loading indicator built from R.layout.layout_load: an image running a frame animation, plus a
 * message text. Every constructor inflates the layout and starts the animation. The animation
 * stops when the view leaves its window; setVisibility stops it on hide and starts it again on
 * show.
 */
package com.ly.qrb.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ly.qrb.R;

/**
 * 自定义loadView
 */
public class LoadView extends RelativeLayout {
    public AnimationDrawable loadingAnimation;
    public TextView loadMessage;

    public LoadView(Context context) {
        super(context);
        initView();
    }

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the inflated view's own layout_ attributes are not applied; addView
        // gives it default RelativeLayout parameters.
        View view = inflater.inflate(R.layout.layout_load, null);
        addView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_load);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.progress_round));
        loadMessage = (TextView) view.findViewById(R.id.id_tv_loadingmsg);
        // The drawable must be an AnimationDrawable (an animation-list resource), or this cast
        // throws.
        loadingAnimation = ((AnimationDrawable) imageView.getDrawable());
        loadingAnimation.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        loadingAnimation.stop();
    }

    public void setLoadText(String text) {
        // Null or empty text keeps the current message.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        loadMessage.setText(text);
    }

    @Override
    public void setVisibility(int visibility) {
        // Setting the current visibility again returns early, so the animation isn't restarted
        // from its first frame.
        if (getVisibility() == visibility) {
            return;
        }
        super.setVisibility(visibility);
        // VISIBLE starts the animation; GONE and INVISIBLE stop it.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            loadingAnimation.stop();
        } else {
            loadingAnimation.start();
        }
    }
}
