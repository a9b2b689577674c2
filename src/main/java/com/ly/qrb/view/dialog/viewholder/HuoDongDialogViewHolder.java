/*
 * Drives an event dialog that shows one image and a close icon. loadImage fills the image from a
 * URL, and each tap is sent to the listener: the image calls its third action and the close icon
 * its second.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ly.qrb.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.callback.ActionCallback;

public class HuoDongDialogViewHolder {
    @BindView(R.id.img_hd_dialog)
    public ImageView imgHd;
    @BindView(R.id.img_hd_close)
    public ImageView imgClose;

    public ActionCallback listener;

    public HuoDongDialogViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public void loadImage(Context context, String url) {
        // Glide loads the URL into the image with a cross-fade, tied to the given context.
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imgHd);
    }

    @OnClick({R.id.img_hd_dialog, R.id.img_hd_close})
    public void onClick(View view) {
        // With no listener set, taps on either view are ignored.
        switch (view.getId()) {
            case R.id.img_hd_dialog:
                if (listener != null) {
                    listener.onThird();
                }
                break;
            case R.id.img_hd_close:
                if (listener != null) {
                    listener.onSecond();
                }
                break;
        }
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }
}
