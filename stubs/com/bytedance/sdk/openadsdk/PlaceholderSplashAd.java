/*
 * Part of the Pangle (ByteDance openadsdk) stand-in: not the vendor's code. The placeholder splash
 * ad: its view reports onAdShow when shown, onAdClicked when clicked, and onAdTimeOver when its
 * PLAY_MILLIS countdown ends.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

class PlaceholderSplashAd implements TTSplashAd {
    private static final int TYPE = TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;

    private final View view;
    private AdInteractionListener listener;

    PlaceholderSplashAd(Context context) {
        view = PlaceholderAds.view(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, TYPE);
                }
            }
        });
        PlaceholderAds.whenShown(view, new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onAdShow(view, TYPE);
                PlaceholderAds.MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdTimeOver();
                    }
                }, PlaceholderAds.PLAY_MILLIS);
            }
        });
    }

    @Override
    public View getSplashView() {
        return view;
    }

    @Override
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
