/*
 * Handles taps on the detail list's large ad. It reports a red-packet reward on a qualifying
 * click, passes the click to the ad model, then sends a process broadcast and an analytics event.
 */
package app.video.ad;

import android.view.View;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.video.VideoDetialAdapter;
import com.umeng.analytics.MobclickAgent;

public class DetailLargeAdClickListener implements View.OnClickListener {

    private final VideoDetialAdapter adapter;

    private final VideoDetialAdapter.LargeAdViewHolder holder;

    public DetailLargeAdClickListener(VideoDetialAdapter adapter, VideoDetialAdapter.LargeAdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.adModel == null){return;}
        // The reward callback fires only while isClick() is false and the hint is visible, with
        // type 9 and the getNa() value. If no callback is set, the click still proceeds.
        if (!holder.adModel.isClick() && holder.tvRedPacketHint.getVisibility() == View.VISIBLE) {
            if (VideoDetialAdapter.getAdCallback(adapter) != null) {
                VideoDetialAdapter.getAdCallback(adapter).onResult(holder.adModel.isApp(),
                        9, holder.adModel.getAdModel().getNa());
            }
        }
        holder.adModel.onClick(view);

        TaoApplication.getInstance().sendProcessBroadcast();

        MobclickAgent.onEvent(adapter.context, "duanshipinxiangqingdatuguanggao");
    }
}
