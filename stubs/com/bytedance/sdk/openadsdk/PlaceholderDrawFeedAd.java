/*
 * Part of the Pangle (ByteDance openadsdk) stand-in: not the vendor's code. The placeholder
 * full-screen video ad: a PlaceholderFeedAd in video mode.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;

class PlaceholderDrawFeedAd extends PlaceholderFeedAd implements TTDrawFeedAd {

    PlaceholderDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    @Override
    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_VIDEO;
    }

    /** The placeholder video has no pause control, so both settings are only accepted. */
    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    @Override
    public void setPauseIcon(Bitmap icon, int sizeDp) {
    }
}
