/*
 * Holds a warning dialog's views. The message is rendered as HTML and the title as plain text, and
 * the confirm button gets its label and click listener together.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

public class WarningViewHolder {
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_message)
    public TextView tvMessage;

    @BindView(R.id.btn_sure)
    public TextView btnSure;

    public WarningViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Returns this so it can be chained with setTitle.
     */
    public WarningViewHolder setMessage(String message) {
        tvMessage.setText(Html.fromHtml(message));
        return this;
    }

    public WarningViewHolder setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * Returns void, so it must be the last call in a chain.
     */
    public void setConfirmButton(String title, View.OnClickListener listener) {
        btnSure.setText(title);
        btnSure.setOnClickListener(listener);
    }
}
