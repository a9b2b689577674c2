/*
 * Stand-in for Pangle (ByteDance openadsdk) TTAdConstant: not the vendor's code. The values are
 * the ones this app's own switches use as literals (4 download, 5 dial, 2 and 3 pages).
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_LANDING_PAGE = 3;
    int INTERACTION_TYPE_DOWNLOAD = 4;
    int INTERACTION_TYPE_DIAL = 5;

    int IMAGE_MODE_SMALL_IMG = 2;
    int IMAGE_MODE_LARGE_IMG = 3;
    int IMAGE_MODE_GROUP_IMG = 4;
    int IMAGE_MODE_VIDEO = 5;

    int VERTICAL = 1;
    int HORIZONTAL = 2;
}
