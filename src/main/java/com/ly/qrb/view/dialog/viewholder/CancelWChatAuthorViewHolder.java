/*
 * Holds the four views of a title, message and two-button dialog. Each setter returns the holder,
 * so calls can be chained. An empty message or cancel label hides that view, so the same layout
 * serves dialogs with one button or with no message.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

public class CancelWChatAuthorViewHolder {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.btn_sure)
    public TextView btnSure;
    @BindView(R.id.btn_cancel)
    public TextView btnCancel;

    public CancelWChatAuthorViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public CancelWChatAuthorViewHolder setMessage(String message) {
        // Both null and an empty string hide the message; otherwise it is shown and set, which
        // also restores a message hidden by an earlier call.
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
        return this;
    }

    public CancelWChatAuthorViewHolder setTitle(@NonNull String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * The confirm button is always shown and takes whatever text and listener are passed,
     * including null.
     */
    public CancelWChatAuthorViewHolder setSureButton(String btnText, View.OnClickListener onClickListener) {
        btnSure.setText(btnText);
        btnSure.setOnClickListener(onClickListener);
        return this;
    }

    public CancelWChatAuthorViewHolder setCancelButton(String btnText, View.OnClickListener onClickListener) {
        // An empty label hides the cancel button and leaves its old listener in place; a non-empty
        // one shows the button and replaces the listener.
        if (TextUtils.isEmpty(btnText)) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText(btnText);
            btnCancel.setOnClickListener(onClickListener);
        }
        return this;
    }
}
