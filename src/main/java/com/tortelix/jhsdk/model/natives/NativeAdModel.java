package com.tortelix.jhsdk.model.natives;

import android.view.View;

import com.tortelix.jhsdk.adapters.AdViewAdapter;
import com.tortelix.jhsdk.manager.AdViewNativeManager;
import com.tortelix.jhsdk.model.AdModel;

import java.util.ArrayList;

/**
 * One loaded native (feed) ad as the app shows it. origin is the network's own ad object (a
 * TTFeedAd for Pangle). The app calls onDisplay when the ad's row is shown and onClick when it is
 * clicked; both are reported once through the adapter that loaded the slot, like the networks'
 * own impression and click events.
 */
public class NativeAdModel {
    /** Ad types: 3 a group of images, 4 one image, 5 a video. */
    private int adType;
    private AdModel adModel;
    private Object origin;
    private String title;
    private String description;
    private String iconUrl;
    private String imageUrl;
    private ArrayList<String> multiPicUrls;
    private View videoView;
    private boolean app;
    private boolean displayed;
    private boolean click;

    public AdModel getAdModel() {
        return adModel;
    }

    public void setAdModel(AdModel adModel) {
        this.adModel = adModel;
    }

    public Object getOrigin() {
        return origin;
    }

    public void setOrigin(Object origin) {
        this.origin = origin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ArrayList<String> getMultiPicUrls() {
        return multiPicUrls;
    }

    public void setMultiPicUrls(ArrayList<String> multiPicUrls) {
        this.multiPicUrls = multiPicUrls;
    }

    public View getVideoView() {
        return videoView;
    }

    public void setVideoView(View videoView) {
        this.videoView = videoView;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /** True for an ad that downloads an app. */
    public boolean isApp() {
        return app;
    }

    public void setApp(boolean app) {
        this.app = app;
    }

    /** True once the ad has been clicked. */
    public boolean isClick() {
        return click;
    }

    /** Reports the impression, once. */
    public void onDisplay(View view) {
        if (displayed) {
            return;
        }
        displayed = true;
        AdViewAdapter adapter = adapter(view);
        if (adapter != null) {
            adapter.onAdDisplyed(adModel.getKeySuffix(), adModel);
        }
    }

    /** Reports the click, once. */
    public void onClick(View view) {
        if (click) {
            return;
        }
        click = true;
        AdViewAdapter adapter = adapter(view);
        if (adapter != null) {
            adapter.onAdClick(adModel.getKeySuffix(), adModel);
        }
    }

    /*
     * Video ads (type 5): the networks' video views start, stop and pause by themselves while they
     * are on screen, so the row's resume, stop, scroll and destroy events need no work here.
     */
    public void onResumeVideo() {
    }

    public void onStopVideo() {
    }

    public void onVideoScroll(int position, View view) {
    }

    public void onVideoScrollStateChanged(int scrollState) {
    }

    public void onVideoDestory() {
    }

    private AdViewAdapter adapter(View view) {
        if (adModel == null || view == null) {
            return null;
        }
        return AdViewNativeManager.getInstance(view.getContext()).getAdViewAdapter(adModel.getKeySuffix());
    }
}
