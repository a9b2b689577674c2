/*
 * Routes the clicks on two images in a one-button dialog to an ActionCallback. The action image
 * calls onThird and the close image calls onSecond, and both clicks do nothing when no callback is
 * set.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ly.qrb.R;

import app.callback.ActionCallback;

public class WxOneDialogViewHolder {
    public ActionCallback listener;

    public WxOneDialogViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    @OnClick({R.id.img_one_close, R.id.img_weixin_one})
    public void onClick(View view) {
        // Any id other than the two bound images falls through and does nothing.
        switch (view.getId()) {
            case R.id.img_weixin_one:
                if (listener != null) {
                    listener.onThird();
                }
                break;
            case R.id.img_one_close:
                if (listener != null) {
                    listener.onSecond();
                }
                break;
        }
    }
}
