/*
 * Copies four required views out of an inflated mission row into the matching fields of a
 * MissionItemHolder, and clears them again on unbind. A missing id or a view of the wrong type
 * makes the constructor throw rather than leave a field null.
 */
package com.ly.qrb.view.fragment.cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class LazyBaseFragment_231$MissionItemHolder_ViewBinding implements Unbinder {

    /**
     * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
     */
    public LazyBaseFragment_231.MissionItemHolder target;

    @UiThread
    public LazyBaseFragment_231$MissionItemHolder_ViewBinding(LazyBaseFragment_231.MissionItemHolder target, View source) {

        this.target = target;

        target.txMissionItemDetail = Utils.findRequiredViewAsType(source, R.id.tx_mission_item_detail, "field 'txMissionItemDetail'", TextView.class);
        target.tvTxMissionCurrent = Utils.findRequiredViewAsType(source, R.id.tv_tx_mission_current, "field 'tvTxMissionCurrent'", TextView.class);
        target.tvTxMissionTotal = Utils.findRequiredViewAsType(source, R.id.tv_tx_mission_total, "field 'tvTxMissionTotal'", TextView.class);
        target.pbMissionProgress = Utils.findRequiredViewAsType(source, R.id.pb_mission_progress, "field 'pbMissionProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        LazyBaseFragment_231.MissionItemHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txMissionItemDetail = null;
        target.tvTxMissionCurrent = null;
        target.tvTxMissionTotal = null;
        target.pbMissionProgress = null;
    }
}
