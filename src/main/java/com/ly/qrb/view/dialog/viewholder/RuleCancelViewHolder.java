/*
 * Wraps a dialog's cancel button so the owner can plug in its own click handler.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

public class RuleCancelViewHolder{

    @BindView(R.id.btn_cancel) public TextView btnCancel;

    public Context context;

    public RuleCancelViewHolder(Context context, View view) {
        // btnCancel is null until this bind runs.
        ButterKnife.bind(this, view);
        this.context = context;
    }

    /**
     * Each call replaces the previous listener; passing null leaves the button with no handler.
     */
    public void setCancelClickListener(View.OnClickListener clickListener) {
        btnCancel.setOnClickListener(clickListener);
    }
}
