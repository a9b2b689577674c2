/*
 * Row holder that binds four TextViews by id through ButterKnife and keeps the Context it was
 * given.
 */
package com.ly.qrb.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

public class RandViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_pm)
    public TextView tvPm;
    @BindView(R.id.tv_yh)
    public TextView tvYh;
    @BindView(R.id.tv_tds)
    public TextView tvTds;
    @BindView(R.id.tv_xjsr)
    public TextView tvXjsr;

    public Context context;

    /**
     * This constructor skips ButterKnife.bind, so the four text views stay null and the context
     * unset; use the two-argument form before touching them.
     */
    public RandViewHolder(View itemView) {
        super(itemView);
    }

    public RandViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.context=context;
    }


}
