/*
 * Wires MainActivity's content pager, game tab icon, tab indicator and entry banner views to its
 * fields, and nulls them on unbind. The views are found by id under the decor view or a given
 * root, and each id must exist in the layout.
 */
package com.ly.qrb.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.ly.qrb.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;


    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup checks the view's type and fails with an exception naming the field when the
        // id is absent.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
        target.ivTabIconGame = Utils.findRequiredViewAsType(source, R.id.iv_tab_icon_game, "field 'ivTabIconGame'", ImageView.class);
        target.tabNavigation = Utils.findRequiredViewAsType(source, R.id.tab_navigation, "field 'tabNavigation'", MagicIndicator.class);
        target.rlHdEntry = Utils.findRequiredViewAsType(source, R.id.rl_hd_entry, "field 'rlHdEntry'", RelativeLayout.class);
        target.imgHdEntry = Utils.findRequiredViewAsType(source, R.id.img_hd_entry, "field 'imgHdEntry'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
        target.ivTabIconGame = null;
        target.tabNavigation = null;
        target.rlHdEntry = null;
        target.imgHdEntry =null;

    }
}
