/*
 * Throttled click handler for the ad popup: a tap on any view other than btn_close forwards the
 * click to the stored ad view and records an analytics event, and every tap then dismisses the
 * popup.
 */
package app.smallvideo.callbacks;

import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;
import com.umeng.analytics.MobclickAgent;

import app.callback.ThrottledClickListener;

public class AdCloseClickListener extends ThrottledClickListener {
    public final SmallVideoFragment fragment;
    public final View view;

    public AdCloseClickListener(SmallVideoFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onThrottledClick(View v) {
        if (v.getId() != R.id.btn_close) {
            view.performClick();
            MobclickAgent.onEvent(fragment.context, "xiaoshipintanchuangguanggaodianji");
        }
        fragment.dismissAdPopup();
    }
}
