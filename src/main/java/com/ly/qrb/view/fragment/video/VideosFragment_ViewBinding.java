/*
 * Binds the five view fields of VideosFragment from the inflated layout and sets them to null
 * again in unbind. It implements Unbinder directly, so there is no parent binding to call.
 */
package com.ly.qrb.view.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideosFragment_ViewBinding implements Unbinder {
    public VideosFragment target;

    @UiThread
    public VideosFragment_ViewBinding(VideosFragment target, View source) {
        this.target = target;

        // statusBar is looked up as a plain View, so no type check is made.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.tabNavigation = Utils.findRequiredViewAsType(source, R.id.tab_navigation, "field 'tabNavigation'", MagicIndicator.class);
        target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
        target.imgVideoMore = Utils.findRequiredViewAsType(source, R.id.img_video_more, "field 'imgVideoMore'", ImageView.class);
        target.tvTranslucent = Utils.findRequiredViewAsType(source, R.id.tv_translucent, "field 'tvTranslucent'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideosFragment target = this.target;
        // A second unbind throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.tabNavigation = null;
        target.vpVideo = null;
        target.imgVideoMore = null;
        target.tvTranslucent = null;
    }
}
