/*
 * Plain view click listener for a native ad: it first sends the application's process broadcast,
 * then passes the click to the ad model and finally reports the same analytics event as
 * NativeAdClickListener.
 */
package app.smallvideo.callbacks;

import android.view.View;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;
import com.umeng.analytics.MobclickAgent;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

public class NativeAdViewClickListener implements  View.OnClickListener{
    public final SmallVideoFragment fragment;
    public final NativeAdModel model;

    public NativeAdViewClickListener(SmallVideoFragment fragment, NativeAdModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        TaoApplication.getInstance().sendProcessBroadcast();
        model.onClick(view);
        MobclickAgent.onEvent(fragment.context, "xiaoshipintanchuangguanggaodianji");
    }
}
