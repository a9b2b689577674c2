/*
 * Wraps a view's toast_text TextView, bound through ButterKnife, so callers can set the tip text
 * without looking the view up.
 */
package com.ly.qrb.view.adapter.news.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

public class FirstRewardTipViewHolder {
    @BindView(R.id.toast_text)
    public TextView toast_text;
    public FirstRewardTipViewHolder(View view){
        ButterKnife.bind(this, view);
    }

    public void setText(String text) {
        toast_text.setText(text);
    }
}
