/*
 * Supplies the pages of a banner carousel: each page shows a banner image loaded with Glide, and a
 * tap logs analytics events and opens a screen chosen from the banner's redirect_type and
 * channel_id. When looping is on, getCount reports Integer.MAX_VALUE and getRealPosition folds
 * each pager position back onto bannerList with a modulo, so the pager can keep scrolling forward.
 * The click listener reads the adapter's shared fields (bannerList, loggedIn, currentChannelId,
 * tabType) when tapped, so setters called after a page is bound still affect later taps. Screens
 * gated on an account open the login screen instead while loggedIn is false.
 */
package com.ly.qrb.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ly.qrb.R;
import com.ly.qrb.model.BannerEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.WebViewActivity;
import com.ly.qrb.view.activity.active.ActivieActivity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.activity.sharetask.ShareTaskActivity;
import com.ly.qrb.view.activity.wallet.InviteFriendsActivity;
import com.ly.qrb.view.activity.wallet.MessageActivity;
import com.ly.qrb.view.activity.wallet.PaiHangActivity;
import com.ly.qrb.widget.RecyclingPagerAdapter;
import com.sdk.searchsdk.SearchActivity;
import com.umeng.analytics.MobclickAgent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.util.AppNavigator;
import app.util.AnalyticsLogger;
import app.util.ToastUtils;
import app.ui.click.CachedViewHolder;

import java.util.List;

public class BannerAdapter extends RecyclingPagerAdapter {
    /**
     * Values for tabType; they only choose which AnalyticsLogger event a tap sends, and any other
     * value sends none.
     */
    public static final int TYPE_TAB_A = 0;
    public static final int TYPE_TAB_B = 1;
    private Context context;
    private List<BannerEntity> bannerList;
    private int tabType;
    /**
     * Channel the hosting screen currently shows; a redirect_type 1 banner whose channel_id equals
     * it does nothing on tap. Stays 0 until setCurrentChannelId is called.
     */
    private int currentChannelId;
    /**
     * Read when a banner is tapped, to decide whether channels 4, 5, 6, 9 and 11 open their screen
     * or the login screen.
     */
    private boolean loggedIn = false;
    /**
     * Starts true in the constructor; when false, getCount returns the real list size.
     */
    private boolean looping;
    /**
     * The list is kept by reference, not copied, so the caller's later changes to it show up on
     * the next bind.
     */
    public BannerAdapter(Context context, List<BannerEntity> bannerList, boolean loggedIn,int type) {
        this.context = context;
        this.bannerList = bannerList;
        this.tabType = type;
        this.looping = true;
        this.loggedIn = loggedIn;
    }

    /**
     * With looping on, the pager sees Integer.MAX_VALUE pages and every position is mapped through
     * getRealPosition, so the list must then hold at least one banner.
     */
    @Override
    public int getCount() {
        // Infinite loop
        return looping ? Integer.MAX_VALUE : bannerList.size();
    }

    /**
     * Replaces the list reference and rebinds the pages; listeners created earlier keep their
     * index but check it against the new list when tapped.
     */
    public void setBannerList(List<BannerEntity> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }

    /**
     * Only stored; it applies from the next tap and needs no rebind.
     */
    public void setCurrentChannelId(int channelId){
        this.currentChannelId = channelId;
    }

    /**
     * Maps a pager position onto an index of the banner list.
     */
    public int getRealPosition(int position) {
        // Example: with 3 banners, pager position 7 gives 7 % 3 = 1, the second banner. An empty
        // list makes the modulo throw ArithmeticException.
        return position % bannerList.size();
    }

    /**
     * Rebinds the pages; the click listeners read loggedIn themselves when tapped.
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        // A null view means there is no page to reuse, so a new one is inflated; otherwise the
        // given view is reused and only its image and listener are replaced.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.banner_imge_item, container, false);
        }
        ImageView imageView = CachedViewHolder.findCachedView(view, R.id.iv_banner);
        // skipMemoryCache(true) keeps these images out of Glide's memory cache, so each bind loads
        // them again; centerCrop fills the page and the cross-fade animates each load.
        Glide.with(context).load(bannerList.get(getRealPosition(position)).focus_pic).centerCrop().transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true).into(imageView);
        // The listener gets the real list index, not the pager position, so the tap can look the
        // banner up directly.
        imageView.setOnClickListener(new BannerClickListener(getRealPosition(position)));
        return view;
    }

    private class BannerClickListener implements View.OnClickListener{
        /**
         * Index into bannerList, fixed when the page is bound.
         */
        int position ;
         BannerClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The list may have shrunk or been replaced since the page was bound; an out-of-range
            // index makes the tap do nothing, with no analytics sent.
            if(bannerList.size()-1 >= position && position >= 0){
                BannerEntity entity = bannerList.get(position);
                if(entity == null) return;
                // Analytics are sent for every valid tap before navigating, including taps that
                // later return early because the banner's channel is the current one.
                MobclickAgent.onEvent(context,"wodeyebanner");
                if(tabType == TYPE_TAB_A){
                    AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(),"tab2",3,"28",-1);
                }else if(tabType == TYPE_TAB_B){
                    AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(),"tab2",4,"6",-1);
                }
                // Any exception thrown while building or starting an Intent is printed and not
                // rethrown.
                try {
                    // redirect_type 2 opens a URL, 1 opens an in-app screen picked by channel_id,
                    // and any other value shows the upgrade toast.
                    switch (entity.redirect_type){
                        case 2://网页
                            Intent webIntent = new Intent();
                            Bundle bundle;
                            // is_activity 0 sends the URL to WebViewActivity inside a Bundle; any
                            // other value sends it to ActivieActivity as a plain extra. Both
                            // screens receive it under the same "URL" key.
                            if(entity.is_activity == 0) {
                                bundle = new Bundle();
                                bundle.putString("URL", entity.url);
                                webIntent.putExtras(bundle);
                                webIntent.setClass(context, WebViewActivity.class);
                            }else{
                                webIntent.putExtra("URL", entity.url);
                                webIntent.setClass(context, ActivieActivity.class);
                            }
                            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called
                            // on a Context that is not an Activity, such as an application
                            // context.
                            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(webIntent);
                            break;
                        case 1:
                            //跳转自己内部页面
                            if(currentChannelId == entity.channel_id ){
                                // A banner for the channel already shown opens nothing.
                                return;
                            }
                            Intent intent = new Intent();
                            // Channels 1, 2, 3 and 7 reopen MainActivity with a JUMP_TYPE string
                            // naming the target; the other channels start their own screens.
                            switch (entity.channel_id) {
                                case 1://头条
                                    intent.putExtra("JUMP_TYPE", "头条");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(context, MainActivity.class);
                                    context.startActivity(intent);
                                    break;
                                case 2://视频
                                    intent.putExtra("JUMP_TYPE", "视频");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(context, MainActivity.class);
                                    context.startActivity(intent);
                                    break;
                                case 3://我的
                                    intent.putExtra("JUMP_TYPE", "我的");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(context, MainActivity.class);
                                    context.startActivity(intent);
                                    break;
                                case 4://邀请好友
                                    // Channels 4, 5, 6, 9 and 11 open WChatLoginActivity when not
                                    // logged in, passing a TYPE int per channel (1, 4, 9, 16, 17),
                                    // then return instead of going on to the target screen.
                                    if(!loggedIn){
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("TYPE", 1);
                                        intent.putExtras(bundle2);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(context, WChatLoginActivity.class);
                                        context.startActivity(intent);
                                        return;
                                    }
                                    intent.setClass(context, InviteFriendsActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    break;
                                case 5://提现
                                    if(!loggedIn){
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("TYPE", 4);
                                        intent.putExtras(bundle2);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(context, WChatLoginActivity.class);
                                        context.startActivity(intent);
                                        return;
                                    }
                                    intent.setClass(context, CashOutActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    break;
                                case 6:
                                    if(!loggedIn){
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("TYPE", 9);
                                        intent.putExtras(bundle2);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(context, WChatLoginActivity.class);
                                        context.startActivity(intent);
                                        return;
                                    }
                                    intent.setClass(context, PaiHangActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    break;
                                case 7://任务
                                    intent.putExtra("JUMP_TYPE", "任务");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(context, MainActivity.class);
                                    context.startActivity(intent);
                                    break;
                                case 8:
                                    intent.setClass(context, SearchActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    break;
                                case 9:
                                    if(!loggedIn){
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("TYPE", 16);
                                        intent.putExtras(bundle2);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(context, WChatLoginActivity.class);
                                        context.startActivity(intent);
                                        return;
                                    }
                                    intent.setClass(context, ShareTaskActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    break;
                                case 10:
                                    intent.setClass(context, MessageActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    break;
                                case 11:
                                    if(!loggedIn){
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("TYPE", 17);
                                        intent.putExtras(bundle2);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(context, WChatLoginActivity.class);
                                        context.startActivity(intent);
                                        return;
                                    }
                                    // Channel 11 hands navigation to AppNavigator rather than
                                    // starting an Intent here.
                                    AppNavigator.getInstance(context).navigate();
                                    break;
                                // An unknown channel_id gets the same upgrade toast as an unknown
                                // redirect_type.
                                default:
                                    ToastUtils.showLongText(context,"您当前的版本不支持该功能，请升级到最新版本！");
                                    break;
                            }
                            break;
                        default:
                            ToastUtils.showLongText(context,"您当前的版本不支持该功能，请升级到最新版本！");
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }
    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * Returns this so calls can be chained; getCount reads the new value the next time it is
     * called.
     */
    public BannerAdapter setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }
}
