/*
 * Holds the toast_text TextView of a tip view, bound by ButterKnife on construction, and sets its
 * text on request, in the same shape as FirstRewardTipViewHolder.
 */
package com.ly.qrb.view.adapter.news.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

public class RewardTipViewHolder {
    @BindView(R.id.toast_text)
    public TextView toast_text;
    public RewardTipViewHolder(View view){
        ButterKnife.bind(this, view);
    }
    public void setText(String text) {
        toast_text.setText(text);
    }
}
