/*
 * Handles a tap on a three-image ad using the model held by its ThreeAdViewHolder. A first tap
 * while the red packet hint shows reports a reward to the adapter's news listener. Then the model
 * handles the click, a process broadcast is sent and an analytics event is logged.
 */
package app.ui.click;

import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.NewsDetialAdapter;
import com.umeng.analytics.MobclickAgent;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

/**
 * NewsDetialAdapter 三图样式广告点击事件监听器
 */
public class ThreeAdClickListener implements View.OnClickListener {
    public final NewsDetialAdapter adapter;
    public final NewsDetialAdapter.ThreeAdViewHolder holder;
    public final int position;

    public ThreeAdClickListener(NewsDetialAdapter adapter, NewsDetialAdapter.ThreeAdViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NativeAdModel adModel = holder.adModel;
        // Nothing happens before an ad has been loaded into the holder.
        if (adModel == null) {
            return;
        }
        if (!adModel.isClick() && holder.tvRedPacketHint.getVisibility() == View.VISIBLE) {
            if (NewsDetialAdapter.getNewsListener(adapter) != null) {
                String result = (String) NewsDetialAdapter.getItems(adapter).get(NewsDetialAdapter.getDataPosition(adapter, position));
                // As in AdLoadListener, type 17 goes with an item equal to "UWP90J" and 18 with
                // anything else.
                int adType = TextUtils.equals(result, "UWP90J") ? 17 : 18;
                NewsDetialAdapter.getNewsListener(adapter).onResult(holder.adModel.isApp(), adType, 
                    holder.adModel.getAdModel().getNa());
            }
        }
        holder.adModel.onClick(view);
        TaoApplication.getInstance().sendProcessBroadcast();
        MobclickAgent.onEvent(NewsDetialAdapter.getContext(adapter), 
            "duanxinwenxiangguantuijianguanggao");
    }
}
