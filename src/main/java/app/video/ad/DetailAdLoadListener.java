/*
 * When the ad SDK delivers a batch of native ads, this fills the detail list's first ad slot with
 * one ad picked at random and records whether that ad gets a red-packet hint. The failure and
 * status callbacks do nothing.
 */
package app.video.ad;

import com.ly.qrb.view.adapter.video.VideoDetialAdapter;
import com.tortelix.jhsdk.interfaces.AdViewNativeListener;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import app.util.RewardManager;

import java.util.ArrayList;
import java.util.Map;

public class DetailAdLoadListener implements AdViewNativeListener {

    private final VideoDetialAdapter adapter;

    public DetailAdLoadListener(VideoDetialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdRecieved(String msg, ArrayList ts) {
        // Returns without change when the adapter has no ad slots or the batch is null or empty.
        // The empty check also keeps the random pick below from indexing an empty list.
        if (adapter.adModels.isEmpty() || ts == null || ts.size() == 0){return;}
        //只在还有空的广告位时填充
        boolean check = false;
        for(Map.Entry<Integer, NativeAdModel> adModelEntry : adapter.adModels.entrySet()){
            if (adModelEntry.getValue() == null){
                check = true;
                break;
            }
        }
        // Any empty slot allows the fill. The chosen ad is written to key 1, its red-packet flag
        // is computed with type 9, and row 1 is refreshed.
        if(check){
            // Math.random() lies in [0,1), so the index runs from 0 to size-1. With 3 ads, 0.7
            // gives 2.1, which truncates to 2.
            NativeAdModel nativeAdModel = (NativeAdModel) ts.get((int) (Math.random() * ts.size()));//随机广告
            adapter.adModels.put(1,nativeAdModel);
            adapter.redPacketFlags.put(1, RewardManager.shouldShowRedPacket(adapter.context, 9,nativeAdModel.getAdModel().getNa()));
            adapter.notifyItemChanged(1);
        }
    }

    @Override
    public void onAdStatusChanged(String msg, int type) {

    }
}
