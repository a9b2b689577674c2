/*
 * Fills one empty ad slot other than key 1 with an ad picked at random from a newly received
 * batch, then refreshes that row. The red-packet type depends on the list item at the position
 * this listener was built with.
 */
package app.video.ad;

import android.text.TextUtils;
import android.util.Log;

import app.util.RewardManager;

import com.ly.qrb.view.adapter.news.ChannlAdapter;
import com.ly.qrb.view.adapter.video.VideoDetialAdapter;
import com.tortelix.jhsdk.interfaces.AdViewNativeListener;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import java.util.ArrayList;
import java.util.Map;

public class DetailAdRefillListener implements AdViewNativeListener {

    private final VideoDetialAdapter adapter;
    /**
     * The adapter position fixed at construction. dataPositionOf turns it into an index into
     * items.
     */
    private final int position;

    public DetailAdRefillListener(VideoDetialAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onAdFailed(String msg) {
        Log.i(ChannlAdapter.class.getName(), "=======onAdFailed");
    }

    @Override
    public void onAdRecieved(String msg, ArrayList ts) {
        if (adapter.adModels.isEmpty() || ts == null || ts.size() == 0){return;}
        for(Map.Entry<Integer, NativeAdModel> adModelEntry : adapter.adModels.entrySet()){
            // Key 1 is skipped and left to DetailAdLoadListener. The first null entry in the map's
            // iteration order is the one filled.
            if (adModelEntry.getValue() == null && adModelEntry.getKey()!=1){
                NativeAdModel nativeAdModel = (NativeAdModel) ts.get((int) (Math.random() * ts.size()));//随机广告
                adapter.adModels.put(adModelEntry.getKey(), nativeAdModel);
                // The item at the derived index is cast to String, so it must be a String or null.
                // If it equals "UWPX0Y" the type passed is 11, otherwise 12.
                adapter.redPacketFlags.put(adModelEntry.getKey(),
                        RewardManager.shouldShowRedPacket(adapter.context, TextUtils.equals((String) adapter.items.get(VideoDetialAdapter.dataPositionOf(adapter, position)), "UWPX0Y")?
                                        11: 12,nativeAdModel.getAdModel().getNa()));
                adapter.notifyItemChanged(adModelEntry.getKey());
                return;//只填充第一个空的广告位
            }
        }
    }

    @Override
    public void onAdStatusChanged(String msg, int type) {

    }
}
