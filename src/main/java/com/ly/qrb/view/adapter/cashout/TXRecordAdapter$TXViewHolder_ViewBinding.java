/*
 * Wires the eight views of a cash-out record row, the texts, the arrow image, the order layout and
 * the detail button, into a TXViewHolder and clears them again. The constructor finds each view in
 * source by id and type and throws if one is missing. unbind nulls every field and runs only once
 * per binding.
 */
package com.ly.qrb.view.adapter.cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ly.qrb.R;

public class TXRecordAdapter$TXViewHolder_ViewBinding implements Unbinder {
    public TXRecordAdapter.TXViewHolder target;

    @UiThread
    public TXRecordAdapter$TXViewHolder_ViewBinding(TXRecordAdapter.TXViewHolder target, View source) {
        this.target = target;

        // Each lookup passes the field name for its error message, so a layout without one of
        // these ids fails at bind time and names the field.
        target.tvTxWay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tx_way, "field 'tvTxWay'", TextView.class);
        target.tvTxCreateTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tx_create_time, "field 'tvTxCreateTime'", TextView.class);
        target.tvTxFinalTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tx_final_time, "field 'tvTxFinalTime'", TextView.class);
        target.tvTxState = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tx_state, "field 'tvTxState'", TextView.class);
        target.imgUp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_up, "field 'imgUp'", ImageView.class);
        // The field tvRefuse reads the view whose id is tv_refuse_text; field name and id differ
        // here.
        target.tvRefuse = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_refuse_text, "field 'tvRefuse'", TextView.class);
        target.llOrder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.btnOrderDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_order_detail, "field 'btnOrderDetail'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TXRecordAdapter.TXViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields are nulled so the holder keeps no views after unbind.
        target.tvTxWay = null;
        target.tvTxCreateTime = null;
        target.tvTxFinalTime = null;
        target.tvTxState = null;
        target.imgUp = null;
        target.tvRefuse = null;
        target.llOrder = null;
        target.btnOrderDetail = null;
    }
}
