/*
 * Stand-in for Pangle (ByteDance openadsdk) TTAdDislike: not the vendor's code; only the callback
 * the app implements. The stand-in's ads have no dislike menu, so it is never called.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
