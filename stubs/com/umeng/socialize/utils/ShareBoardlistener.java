/*
 * Stand-in for Umeng share's ShareBoardlistener (a platform picked on the share board): not the
 * vendor's code; written from this app's callers.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform platform, SHARE_MEDIA media);
}
