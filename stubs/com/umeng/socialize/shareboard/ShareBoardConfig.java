/*
 * Stand-in for Umeng share's ShareBoardConfig: not the vendor's code; written from this app's
 * callers. The stand-in board is a plain list with no page indicator, so the setting is only kept.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    boolean indicatorVisible = true;

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        this.indicatorVisible = visible;
        return this;
    }
}
