/*
 * Backs a reward dialog: it binds the dialog's views, shows an optional looping animation, and can
 * load one native ad into the dialog. The constructor binds and prepares the views. checkAndShowAd
 * requests an ad only when a stored preference and an application value allow it, and the ad
 * listener returns through the static bindNativeAd and reportAdClick wrappers to reach the private
 * registration and reward-reporting steps. setCloseState either locks the close button behind a
 * three-second countdown or enables it at once. releaseAd clears the ad video container and drops
 * the held ad model.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ly.qrb.R;
import com.ly.qrb.view.TaoApplication;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import app.ads.AdManager;
import app.callback.ActionCallback;
import app.ui.dialog.reward.AdInteractionCallback;
import app.ui.dialog.reward.AppDownloadStatusListener;
import app.ui.dialog.reward.BaseRewardAdListener;
import app.ui.dialog.reward.BaseRewardCountdownAnimatorListener;
import app.ui.dialog.reward.RewardAnimUpdater;
import app.ui.dialog.reward.RewardInterpolator;
import app.util.PrefsHelper;
import app.util.RewardManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRewardViewHolder {
    public ActionCallback listener;

    public Context context;
    /**
     * Ad model held by this holder; releaseAd reads it to decide on video cleanup and then sets it
     * back to null.
     */
    public NativeAdModel nativeAd = null;

    @BindView(R.id.btn_close)
    public TextView btnClose;
    @BindView(R.id.sign_ad_view)
    public FrameLayout sign_ad_view;
    @BindView(R.id.iv_listitem_video)
    public FrameLayout ivListitemVideo;// 视频广告容器
    @BindView(R.id.iv_ad_big)
    public ImageView ivAdBig;
    @BindView(R.id.btn_listitem_creative)
    public Button btnListitemCreative;
    @BindView(R.id.tv_red_packet_hint)
    public TextView tvRedPacketHint;// 红包提示语
    @BindView(R.id.tv_ad_title)
    public TextView tvAdTitle;// 广告标题
    @BindView(R.id.tv_source_desc_layout)
    public TextView tvAdDesc;// 广告描述


    /**
     * These three views are looked up with findViewById rather than bound, so a layout may leave
     * them out, and every use checks them for null.
     */
    public ImageView animView;
    public ImageView iconView;
    public View lineView;

    public BaseRewardViewHolder(View convertView, Context context) {
        // Binding has to run first, because sign_ad_view below is filled in by it, and a missing
        // required view fails here.
        ButterKnife.bind(this, convertView);
        this.context = context;
        animView = convertView.findViewById(R.id.iv_reward_dialog_anim);
        iconView = convertView.findViewById(R.id.iv_reward_dialog_icon);
        lineView = convertView.findViewById(R.id.view_line);
        // The divider line starts hidden whenever the layout has one.
        if (lineView != null) {
            lineView.setVisibility(View.GONE);
        }
        sign_ad_view.setVisibility(View.GONE);
        if (animView != null) {
            // The animation uses a linear interpolator and is attached and started together, so
            // the icon starts animating as soon as the holder is built.
            Animation anim = AnimationUtils.loadAnimation(this.context, R.anim.reward_dialog_anim);
            anim.setInterpolator(this.context, android.R.interpolator.linear);
            animView.setAnimation(anim);
            anim.start();
        }
    }

    public void checkAndShowAd() {
        // The stored flag defaults to 0 and goes through toString and parseInt, so a stored value
        // that is not an integer string throws NumberFormatException.
        String result = PrefsHelper.getValue(TaoApplication.getInstance(), "DIALOG_AD_IS_SHOW", 0).toString();
        int isShow = Integer.parseInt(result);
        // Both conditions must hold: for example, a max value of 5 with a flag of 1 loads an ad,
        // while a max value of 4 or a flag of 0 loads nothing.
        if (TaoApplication.getInstance().getMaxValue() >= 5 && isShow == 1) {
            loadAd();
        }
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    @OnClick(R.id.btn_close)
    public void btnClose() {
        // With no listener set, tapping close does nothing.
        if (listener != null) {
            listener.onSecond();
        }
    }


    /**
     * 倒计时
     */
    private void startCountdown() {
        // Counts from 4 down to 0 over 3000 ms, and the update and end listeners get this holder
        // to act on each step.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(4, 0);
        valueAnimator.setInterpolator(new RewardInterpolator(this));
        valueAnimator.addUpdateListener(new RewardAnimUpdater(this));
        valueAnimator.addListener(new BaseRewardCountdownAnimatorListener(this));
        valueAnimator.setDuration(3000);
        valueAnimator.start();
    }


    private void loadAd() {
        AdManager.getInstance().requestNativeAd(context, "YOUR_AD_SLOT_ID", 1, new BaseRewardAdListener(this));
    }

    /**
     * Registers the container as the click view and the icon as the creative view with the
     * underlying ad, then sets the action button to match the ad's interaction type.
     */
    private void registerAdView(View interactionView, View iconView, NativeAdModel data) {
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(interactionView);
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(iconView);
        // The origin object is cast straight to TTFeedAd, so an ad from any other source throws
        // ClassCastException here.
        TTFeedAd model = (TTFeedAd) data.getOrigin();
        model.registerViewForInteraction((ViewGroup) interactionView, clickViewList, creativeViewList, new AdInteractionCallback(this, data));

        TextView btnListitemCreative = this.btnListitemCreative;
        switch (model.getInteractionType()) {
            // Only this case passes the context as the download activity, and only when it is an
            // Activity, then shows the button and links it to download status updates.
            case 4:
                if (context instanceof Activity) {
                    model.setActivityForDownloadApp((Activity) context);
                }
                btnListitemCreative.setVisibility(View.VISIBLE);
                bindDownloadListener(btnListitemCreative, model);
                break;
            case 5:
                btnListitemCreative.setVisibility(View.VISIBLE);
                btnListitemCreative.setText("立即拨打");
                break;
            case 2:
            case 3:
                btnListitemCreative.setVisibility(View.GONE);
                btnListitemCreative.setText("查看详情");
                break;
            // Any other interaction type hides the action button.
            default:
                btnListitemCreative.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point that lets code outside this class reach the private registerAdView.
     */
    public static void bindNativeAd(BaseRewardViewHolder holder, View interactionView, View iconView, NativeAdModel data) {
        holder.registerAdView(interactionView, iconView, data);
    }

    /**
     * Static entry point that lets code outside this class reach the private reportReward.
     */
    public static void reportAdClick(BaseRewardViewHolder holder, boolean isReward, int earnPrice, String rewardType) {
        holder.reportReward(isReward, earnPrice, rewardType);
    }

    private void bindDownloadListener(TextView tvAction, TTFeedAd model) {
        model.setDownloadListener(new AppDownloadStatusListener(this, tvAction));
    }

    /**
     * 根据奖励类型显示icon（现金/金币）
     */
    public void setRewardIcon(String type) {
        if (iconView != null) {
            // Only the exact string "cash" picks the cash icon; null or any other value gets the
            // coin icon.
            if (TextUtils.equals("cash", type)) {
                iconView.setImageDrawable(context.getResources().getDrawable(R.mipmap.reward_dialog_icon_cash));
            } else {
                iconView.setImageDrawable(context.getResources().getDrawable(R.mipmap.reward_dialog_icon_coin));
            }
        }
    }

    /**
     * hasAnim 是否有动画
     * 倒计时组件
     */
    public void setCloseState(boolean hasAnim) {
        // With animation, the close button stays disabled while the countdown runs; without it,
        // the label is cleared and the button is usable at once.
        if (hasAnim) {
            btnClose.setEnabled(false);
            startCountdown();
        } else {
            btnClose.setText("");
            btnClose.setEnabled(true);
        }
    }

    public void releaseAd() {
        if (ivListitemVideo != null) {
            ivListitemVideo.removeAllViews();
        }
        // After the first call nativeAd is null, so a second call only empties the container
        // again.
        if (nativeAd != null) {
            // Only ad type 5 gets the onVideoDestory call before the reference is dropped.
            if (nativeAd.getAdType() == 5) {
                nativeAd.onVideoDestory();
            }
            nativeAd = null;
        }
    }

    /**
     * 上报奖励结果
     */
    private void reportReward(boolean isReward, int earnPrice, String rewardType) {
        // With no login token nothing is sent.
        if (TextUtils.isEmpty(TaoApplication.getInstance().getToken())) return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", TaoApplication.getInstance().getToken());
        // The earned amount goes under the "type" key and the reward kind under "platform".
        params.put("type", String.valueOf(earnPrice));
        params.put("platform", rewardType);
        RewardManager.scheduleRedPacketReward(TaoApplication.getInstance(), isReward, params);
    }
}
