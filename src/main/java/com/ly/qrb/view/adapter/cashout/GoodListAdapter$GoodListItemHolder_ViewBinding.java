/*
 * Wires the name and tip CheckBoxes of a GoodListAdapter row into a GoodListItemHolder and clears
 * them again. Each view is found in source by id and must be a CheckBox, or the lookup throws.
 * unbind nulls both fields and may run only once.
 */
package com.ly.qrb.view.adapter.cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.ly.qrb.R;

public class GoodListAdapter$GoodListItemHolder_ViewBinding implements Unbinder {
    public GoodListAdapter.GoodListItemHolder target;

    @UiThread
    public GoodListAdapter$GoodListItemHolder_ViewBinding(GoodListAdapter.GoodListItemHolder target, View source) {
        this.target = target;

        // Both views are looked up as CheckBox, matching the checked state the holder sets on name
        // and tip together.
        target.tvGoodListItemName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_good_list_item_name, "field 'tvGoodListItemName'", CheckBox.class);
        target.tvGoodListItemTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_good_list_item_tip, "field 'tvGoodListItemTip'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodListAdapter.GoodListItemHolder target = this.target;
        // target doubles as the bound flag: null means cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodListItemName = null;
        target.tvGoodListItemTip = null;
    }
}
