/*
 * Part of the Pangle (ByteDance openadsdk) stand-in: not the vendor's code. The placeholder
 * express (banner) ad: render() builds the plain placeholder view and reports onRenderSuccess;
 * onAdShow follows when the view is shown and onAdClicked when it is clicked.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class PlaceholderExpressAd implements TTNativeExpressAd {
    private static final int TYPE = TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;

    private final Context context;
    private View view;
    private ExpressAdInteractionListener listener;
    private boolean destroyed;

    PlaceholderExpressAd(Context context) {
        this.context = context;
    }

    @Override
    public void render() {
        final View adView = getExpressAdView();
        PlaceholderAds.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                listener.onRenderSuccess(adView, adView.getWidth(), adView.getHeight());
            }
        });
        PlaceholderAds.whenShown(adView, new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onAdShow(adView, TYPE);
                }
            }
        });
    }

    @Override
    public View getExpressAdView() {
        if (view == null) {
            view = PlaceholderAds.view(context);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!destroyed && listener != null) {
                        listener.onAdClicked(v, TYPE);
                    }
                }
            });
        }
        return view;
    }

    /** A placeholder has nothing to rotate to. */
    @Override
    public void setSlideIntervalTime(int intervalMillis) {
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The placeholder has no dislike menu. */
    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
