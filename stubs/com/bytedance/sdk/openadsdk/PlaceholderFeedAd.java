/*
 * Part of the Pangle (ByteDance openadsdk) stand-in: not the vendor's code. The placeholder feed
 * ad: a large-image ad whose picture is the local placeholder. It opens no page and downloads
 * nothing; it reports shown and clicked to the app's listener, and its placeholder video (the
 * plain view of getAdView) reports loaded, started and, after PLAY_MILLIS, complete once shown.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * getAdView builds its view once and ties its shown callback to play(), which reads the video
 * listener only then, so setVideoAdListener must come before the view is shown or no video
 * callbacks fire.
 */
class PlaceholderFeedAd implements TTFeedAd {
    final Context context;
    private final TTImage image;
    private final TTImage icon;
    private View adView;
    private VideoAdListener videoListener;

    PlaceholderFeedAd(Context context, AdSlot slot) {
        this.context = context;
        String url = PlaceholderAds.imageUrl(context);
        this.image = new TTImage(slot.imageWidth, slot.imageHeight, url);
        this.icon = new TTImage(100, 100, url);
    }

    @Override
    public String getTitle() {
        return PlaceholderAds.WORD;
    }

    @Override
    public String getDescription() {
        return "占位广告";
    }

    @Override
    public String getButtonText() {
        return "查看详情";
    }

    @Override
    public TTImage getIcon() {
        return icon;
    }

    @Override
    public List<TTImage> getImageList() {
        return new ArrayList<>(Collections.singletonList(image));
    }

    @Override
    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_LARGE_IMG;
    }

    @Override
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        final TTNativeAd ad = this;
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked(v, ad);
                    }
                });
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdCreativeClick(v, ad);
                    }
                });
            }
        }
        PlaceholderAds.whenShown(container, new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(ad);
            }
        });
    }

    /** Nothing to download: the placeholder ad is a page ad. */
    @Override
    public void setActivityForDownloadApp(Activity activity) {
    }

    /**
     * Only onIdle is reported, at once, and no later download state, since this ad downloads
     * nothing.
     */
    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        listener.onIdle();
    }

    @Override
    public View getAdView() {
        if (adView == null) {
            adView = PlaceholderAds.view(context);
            PlaceholderAds.whenShown(adView, new Runnable() {
                @Override
                public void run() {
                    play();
                }
            });
        }
        return adView;
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        this.videoListener = listener;
    }

    private void play() {
        final VideoAdListener listener = videoListener;
        if (listener == null) {
            return;
        }
        listener.onVideoLoad(this);
        listener.onVideoAdStartPlay(this);
        final TTFeedAd ad = this;
        PlaceholderAds.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onProgressUpdate(PlaceholderAds.PLAY_MILLIS, PlaceholderAds.PLAY_MILLIS);
                listener.onVideoAdComplete(ad);
            }
        }, PlaceholderAds.PLAY_MILLIS);
    }
}
