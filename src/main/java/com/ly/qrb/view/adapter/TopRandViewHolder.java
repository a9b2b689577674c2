/*
 * Holds the views of one rank row for a RecyclerView, imgPm, tvYh, tvTds and tvXjsr, plus a
 * Context.
 */
package com.ly.qrb.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

public class TopRandViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_pm)
    public ImageView imgPm;
    @BindView(R.id.tv_yh)
    public TextView tvYh;
    @BindView(R.id.tv_tds)
    public TextView tvTds;
    @BindView(R.id.tv_xjsr)
    public TextView tvXjsr;
    public Context context;

    /**
     * Neither binds the views nor sets context, so all five fields stay null.
     */
    public TopRandViewHolder(View itemView) {
        super(itemView);

    }

    /**
     * Binds the four view fields from itemView, then keeps context.
     */
    public TopRandViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.context = context;
    }
}
