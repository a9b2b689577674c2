/*
 * Loads one reward video through the ad SDK, keeps it, and plays it when asked, forwarding the
 * SDK's playback events to the base adapter's callbacks with key and adModel. initAdapter sets key
 * and activity first. handle loads the ad, attaches the interaction listener and reports received.
 * showAdRewardVideo then plays the stored ad and clears it. mTTRewardVideoAd is the state shared
 * between the load callback and the show call.
 */
package com.tortelix.jhsdk.rewardvideo;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.TTAdManagerHolder;
import com.tortelix.jhsdk.adapters.AdViewAdapter;
import com.tortelix.jhsdk.manager.AdViewManager;
import com.tortelix.jhsdk.model.AdModel;

public class AdTodayRewardVideoAdapter extends AdViewAdapter {

    public String key;
    public Activity activity;
    public TTAdNative mTTAdNative;

    /**
     * Holds the most recently loaded ad until showAdRewardVideo takes it; null means nothing is
     * ready to show.
     */
    public TTRewardVideoAd mTTRewardVideoAd;


    /**
     * Registers under "snssdk_rewardvideo" only when the TTAdNative class resolves; a missing
     * class is swallowed.
     */
    public static void load(AdViewAdRegistry registry) {
        try {
            if (Class.forName("com.bytedance.sdk.openadsdk.TTAdNative") != null) {
                registry.registerClass(AdType()+"_rewardvideo", AdTodayRewardVideoAdapter.class);
            }
        } catch (ClassNotFoundException e) {}
    }
    public static String AdType() {
        return "snssdk";
    }

    @Override
    public void handle() {
        if (mTTAdNative == null)
            mTTAdNative = TTAdManagerHolder.getInstance(activity, adModel.getPid(), adModel.getAn()).createAdNative(activity);
        // Unlike the native adapter, the size is fixed at 1080x1920, and the reward name, amount,
        // user id, extra and orientation are constants rather than values from adModel.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(adModel.getSid())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3) //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();
        mTTAdNative.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Each forward is wrapped, so an exception from the base callback does not
                // propagate out of the SDK listener.
                try {
                    AdTodayRewardVideoAdapter.super.onAdFailed(key, adModel);
                }catch (Exception e){}
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // The listener is attached before received is reported, so events from a later
                // show reach the base callbacks.
                mTTRewardVideoAd = ttRewardVideoAd;
                mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        try {
                            AdTodayRewardVideoAdapter.super.onAdDisplyed(key, adModel);
                        }catch (Exception e){}
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        try {
                            AdTodayRewardVideoAdapter.super.onAdClick(key, adModel);
                        }catch (Exception e){}
                    }

                    @Override
                    public void onAdClose() {
                        try {
                            AdTodayRewardVideoAdapter.super.onAdClosed(key, adModel);
                        }catch (Exception e){}
                    }

                    @Override
                    public void onVideoComplete() {
                        try {
                            AdTodayRewardVideoAdapter.super.onAdRewardVideoComplete(key, adModel);
                        }catch (Exception e){}
                    }

                    @Override
                    public void onVideoError() {
                        try {
                            // A playback error goes through the same onAdFailed path as a load
                            // error.
                            AdTodayRewardVideoAdapter.super.onAdFailed(key, adModel);
                        }catch (Exception e){}
                    }

                    // The amount and name are not examined. A reward is reported only when the
                    // verify flag is set, and this callback has no try/catch.
                    @Override
                    public void onRewardVerify(boolean b, int i, String s) {
                        if (b) {
                            AdTodayRewardVideoAdapter.super.onAdRewardVideoReward(key, adModel);
                        }
                    }

                    // Skipping is not forwarded.
                    @Override
                    public void onSkippedVideo() {
                    }
                });
                AdTodayRewardVideoAdapter.super.onAdRecieved(key, adModel);
            }

            @Override
            public void onRewardVideoCached() {
                try {
                    AdTodayRewardVideoAdapter.super.onAdRewardVideoCached(key, adModel);
                }catch (Exception e){}
            }
        });
    }

    @Override
    public void initAdapter(AdViewManager adViewManager, AdModel adModel) {
        super.initAdapter(adViewManager, adModel);
        this.key = adModel.getKeySuffix();
        this.activity = (Activity) adViewManager.getAdRationContext(key);
    }

    /**
     * Plays the stored ad at most once. The field is cleared right after showRewardVideoAd, so a
     * second call without a new load reports a show failure. Start is reported only after the show
     * call returns, and an exception from showing also reports a show failure.
     */
    @Override
    public void showAdRewardVideo(Activity activity) {
        // The base implementation runs first, before the stored ad is checked.
        super.showAdRewardVideo(activity);
        try {
            if (mTTRewardVideoAd != null) {
                mTTRewardVideoAd.showRewardVideoAd(activity);
                mTTRewardVideoAd=null;
                AdTodayRewardVideoAdapter.super.onAdRewardVideoStart(key, adModel);
            } else {
                AdTodayRewardVideoAdapter.super.onAdShowFailed(key, adModel);
            }
        } catch (Exception e){
            AdTodayRewardVideoAdapter.super.onAdShowFailed(key, adModel);
        }

    }
}
