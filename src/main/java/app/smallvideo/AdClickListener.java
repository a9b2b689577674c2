/*
 * Handles a tap on a native ad in the small-video list: it may log an analytics event, sends a
 * broadcast through the application, then passes the tap to the ad model.
 */
package app.smallvideo;

import android.view.View;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;
import com.umeng.analytics.MobclickAgent;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

public class AdClickListener implements View.OnClickListener {
    public final SmallVideoAdapter adapter;
    public final NativeAdModel model;

    public AdClickListener(SmallVideoAdapter adapter, NativeAdModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The "xiaoshipinguanggaoclick" event is counted only while model.isClick() returns false.
        // The broadcast and the model's own onClick run on every tap.
        if (!model.isClick()) {
            MobclickAgent.onEvent(adapter.context, "xiaoshipinguanggaoclick");
        }
        TaoApplication.getInstance().sendProcessBroadcast();
        model.onClick(v);
    }
}
