/*
 * Holds the views of one ranking row for a RecyclerView, tvPm, tvUserCash, tvShaiyixia and
 * rlSrphTop, plus a Context.
 */
package com.ly.qrb.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

public class TopPaiMingViewHolder extends RecyclerView.ViewHolder{
    public Context context;
    @BindView(R.id.tv_pm)
    public TextView tvPm;
    @BindView(R.id.tv_userCash)
    public TextView tvUserCash;
    @BindView(R.id.tv_shaiyixia)
    public TextView tvShaiyixia;
    @BindView(R.id.rl_srph_top)
    public RelativeLayout rlSrphTop;
    /**
     * Binds the four view fields from itemView, then keeps context.
     */
    public TopPaiMingViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.context = context;
    }

    /**
     * Sets neither the view fields nor context, so they stay null here.
     */
    public TopPaiMingViewHolder(View itemView) {
        super(itemView);

    }
}
