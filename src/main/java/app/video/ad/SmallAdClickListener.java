/*
 * Handles taps on a small ad row in the detail list, in the same order as the large-ad listener.
 * The reward type comes from the list item at the stored position.
 */
package app.video.ad;

import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.video.VideoDetialAdapter;
import com.umeng.analytics.MobclickAgent;

public class SmallAdClickListener implements View.OnClickListener {

    private final VideoDetialAdapter adapter;
    private final VideoDetialAdapter.SmallAdViewHolder holder;
    /**
     * Fixed at construction. If rows shift before the tap, the lookup still uses this older
     * position.
     */
    private final int position;

    public SmallAdClickListener(VideoDetialAdapter adapter, VideoDetialAdapter.SmallAdViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A tap on a holder with no ad model is ignored entirely, including the analytics event.
        if (holder.adModel == null) return;
        if (!holder.adModel.isClick() && holder.tvRedPacketHint.getVisibility() == View.VISIBLE) {
            if (VideoDetialAdapter.getAdCallback(adapter) != null) {
                // The type is 11 when the item at dataPositionOf(adapter, position) equals
                // "UWPX0Y", else 12. The item is cast to String, so a non-String item throws
                // ClassCastException.
                VideoDetialAdapter.getAdCallback(adapter).onResult(holder.adModel.isApp(),
                        TextUtils.equals((String) adapter.items.get(VideoDetialAdapter.dataPositionOf(adapter, position)), "UWPX0Y")?
                                11: 12, holder.adModel.getAdModel().getNa());
            }
        }
        holder.adModel.onClick(view);

        TaoApplication.getInstance().sendProcessBroadcast();

        MobclickAgent.onEvent(adapter.context, "duanshipinxiangguantuijianguanggao");
    }
}
