/*
 * Stand-in for Pangle (ByteDance openadsdk) TTDrawFeedAd (a full-screen video feed ad): not the
 * vendor's code; written from this app's callers.
 */
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;

public interface TTDrawFeedAd extends TTFeedAd {
    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setPauseIcon(Bitmap icon, int sizeDp);
}
