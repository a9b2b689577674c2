/*
 * Touch-click listener for MyRelativeLayout that forwards the click to the native ad model first
 * and then reports the same analytics event that AdCloseClickListener sends for an ad tap.
 */
package app.smallvideo.callbacks;

import android.view.View;

import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;
import com.ly.qrb.widget.MyRelativeLayout;
import com.umeng.analytics.MobclickAgent;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

public class NativeAdClickListener implements MyRelativeLayout.TouchClickListener {
    public final SmallVideoFragment fragment;
    public final NativeAdModel model;

    public NativeAdClickListener(SmallVideoFragment fragment, NativeAdModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        model.onClick(view);
        MobclickAgent.onEvent(fragment.context, "xiaoshipintanchuangguanggaodianji");
    }
}
