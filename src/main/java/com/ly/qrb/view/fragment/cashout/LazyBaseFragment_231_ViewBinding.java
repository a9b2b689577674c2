/*
 * Binds ten views of the cash-out fragment's layout onto its fields and routes clicks on the guide
 * button through TxDaeGuideClickListener; unbind nulls the same fields and detaches that listener.
 * Construction runs on the UI thread with the fragment's inflated root as source, and a second
 * unbind throws.
 */
package com.ly.qrb.view.fragment.cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;

import app.ui.cashout.callback.TxDaeGuideClickListener;

public class LazyBaseFragment_231_ViewBinding implements Unbinder {

    public LazyBaseFragment_231 target;

    /**
     * Keeps the guide button itself so unbind can remove its click listener after the fragment's
     * field has been cleared.
     */
    public View daeguidView;

    @UiThread
    public LazyBaseFragment_231_ViewBinding(final LazyBaseFragment_231 target, View source) {

        this.target = target;

        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.goodListRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_cashgood_list, "field 'goodListRecyclerview'", RecyclerView.class);
        target.llTxMissionBox = Utils.findRequiredViewAsType(source, R.id.ll_tx_mission_box, "field 'llTxMissionBox'", LinearLayout.class);
        target.llTxMission = Utils.findRequiredViewAsType(source, R.id.ll_tx_mission, "field 'llTxMission'", LinearLayout.class);
        target.llTxWarnangBox = Utils.findRequiredViewAsType(source, R.id.ll_tx_warnang_box, "field 'llTxWarnangBox'", LinearLayout.class);
        target.tvTxWarnang = Utils.findRequiredViewAsType(source, R.id.tv_tx_warnang, "field 'tvTxWarnang'", TextView.class);
        target.tvAccountYue = Utils.findRequiredViewAsType(source, R.id.tv_account_yue, "field 'tvAccountYue'", TextView.class);
        target.btnTxGo = Utils.findRequiredViewAsType(source, R.id.btn_tx_go, "field 'btnTxGo'", Button.class);
        target.flTxDaeguid = Utils.findRequiredViewAsType(source, R.id.fl_tx_daeguid, "field 'flTxDaeguid'", FrameLayout.class);
        // Looked up as a plain View first because the same view both fills btnTxDaeguid and
        // receives the click listener; the description names both uses in the error raised if the
        // id is missing.
        View view = Utils.findRequiredView(source, R.id.btn_tx_daeguid, "field 'btnTxDaeguid' and method 'onBtnTxDaeguidClicked'");
        target.btnTxDaeguid = Utils.castView(view, R.id.btn_tx_daeguid, "field 'btnTxDaeguid'", TextView.class);
        daeguidView = view;
        view.setOnClickListener(new TxDaeGuideClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {

        LazyBaseFragment_231 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding counts as spent.
        this.target = null;

        target.mMultipleStatusView = null;
        target.goodListRecyclerview = null;
        target.llTxMissionBox = null;
        target.llTxMission = null;
        target.llTxWarnangBox = null;
        target.tvTxWarnang = null;
        target.tvAccountYue = null;
        target.btnTxGo = null;
        target.flTxDaeguid = null;
        target.btnTxDaeguid = null;

        // Detaching the listener, which was built with this binding and the fragment, stops later
        // clicks from reaching a fragment whose views are unbound.
        daeguidView.setOnClickListener(null);
        daeguidView = null;
    }
}
