/*
 * Hosts the video tab: a ViewPager of channel pages with a MagicIndicator tab strip above it. The
 * channel list comes from ConfigStore, or from the bundled videocategory.json when the store has
 * none. It is reloaded when the manage screen returns RESULT_CHANNEL_CHANGED. initView fills
 * channelAdapter and navigatorAdapter, which initData creates, so initData has to run first.
 * Visibility changes go on to the channel page that is current.
 */
package com.ly.qrb.view.fragment.video;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.view.activity.manage.VideoManageChannelActivity;
import com.ly.qrb.view.adapter.video.VideoChannelAdapter;
import com.ly.qrb.view.fragment.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import app.ui.callback.video.ChannelNavigatorAdapter;
import app.ui.callback.video.ChannelPageChangeListener;
import app.ui.callback.video.VideoCategoryParser;
import app.util.AssetReader;
import app.util.JsonUtil;
import app.util.ConfigStore;
import app.util.ScreenSizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class VideosFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code for the channel manage screen.
     */
    public static final int REQUEST_CODE_MANAGE = 4;
    /**
     * onActivityResult acts on this result code alone, whatever the request code.
     */
    public static final int RESULT_CHANNEL_CHANGED = 5;
    @BindView(R.id.status_bar)
    public View statusBar;//视频ta标签多了一个状态栏不透明的view，需要在代码中动态设置高度
    @BindView(R.id.tab_navigation)
    public MagicIndicator tabNavigation;
    @BindView(R.id.vp_video)
    public ViewPager vpVideo;
    @BindView(R.id.img_video_more)
    public ImageView imgVideoMore;
    @BindView(R.id.tv_translucent)
    public ImageView tvTranslucent;

    /**
     * Built as a ChannelNavigatorAdapter that receives this fragment. getChannelAdapter gives such
     * callback classes access to channelAdapter.
     */
    public CommonNavigatorAdapter navigatorAdapter;

    public VideoChannelAdapter channelAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_videoes;
    }

    private void initIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setSmoothScroll(true);
        // navigatorAdapter must already exist, which holds because initData calls initIndicator
        // last.
        commonNavigator.setAdapter (navigatorAdapter);
        tabNavigation.setNavigator(commonNavigator);
        vpVideo.addOnPageChangeListener(new ChannelPageChangeListener(this));
        // Links the indicator to the pager, so swiping pages moves the tab highlight and tapping
        // tabs can change pages.
        ViewPagerHelper.bind(tabNavigation, vpVideo);
    }


    public static VideoChannelAdapter getChannelAdapter(VideosFragment fragment) {
        return fragment.channelAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CHANNEL_CHANGED) {
            List<CategoryEntity> categories = ConfigStore.getInstance(getContext()).loadCategoriesOfKindTwo(1);
            // A null or empty reload keeps the channels already shown.
            if (categories != null && categories.size() > 0) {
                channelAdapter.setData(categories);
                navigatorAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.img_video_more:
//                设置
                Intent intent = new Intent(getActivity(), VideoManageChannelActivity.class);
                startActivityForResult(intent, REQUEST_CODE_MANAGE);
                MobclickAgent.onEvent(context, "shipinpindao");

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initView() {
        List<CategoryEntity> categories = ConfigStore.getInstance(activity).loadCategoriesOfKindTwo(1);
        if (categories == null || categories.size() == 0) {
            // When the store has no channels, the bundled asset is parsed with VideoCategoryParser
            // instead.
            categories = JsonUtil.fromJson(AssetReader.readAssetText(activity, "videocategory.json"), new VideoCategoryParser(this));
        }
        channelAdapter.setData(categories);
        navigatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindListeners() {
        imgVideoMore.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The cast requires statusBar's parent to be a LinearLayout. The height is set to the
        // device status bar height.
        LinearLayout.LayoutParams statusBarParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        statusBarParams.height = ScreenSizeUtils.getStatusBarHeight(activity);
        statusBar.setLayoutParams(statusBarParams);
        navigatorAdapter = new ChannelNavigatorAdapter(this);
        channelAdapter = new VideoChannelAdapter(activity, getChildFragmentManager());
        vpVideo.setAdapter(channelAdapter);
        // ViewPager raises any limit below 1 to 1, so neighbour pages are still kept alive.
        vpVideo.setOffscreenPageLimit(0);
        vpVideo.setCurrentItem(0);
        initIndicator();
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        // Does nothing until initData has created the pager and its adapter.
        if (vpVideo == null || channelAdapter == null)
            return;
        ChannelVideoFragment fragment = channelAdapter.getCurrentFragment();
        if (fragment != null) {
            // The current channel is told the value that arrives here. Becoming visible
            // reloads it from page 1 unless a load is running.
            fragment.onVisibilityChanged(visibility);
        }

    }


}
