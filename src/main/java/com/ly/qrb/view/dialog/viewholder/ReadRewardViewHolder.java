/*
 * Fills the title and the HTML message of a view the caller already has inflated, and reports the
 * sure button to an ActionCallback as onThird.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ly.qrb.R;

import app.callback.ActionCallback;

public class ReadRewardViewHolder {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_message)
    public TextView tvMessage;

    public Context context;

    public ActionCallback listener;

    public ReadRewardViewHolder(Context context,View view){
        ButterKnife.bind(this,view);
        this.context = context;
    }

    /**
     * Html.fromHtml turns markup such as <b>5</b> into styled text. An empty or null message
     * leaves the previous text in place.
     */
    public void showMessage(String message){
        if(!TextUtils.isEmpty(message)){
            tvMessage.setText(Html.fromHtml(message));
        }
    }

    /**
     * This uses the same guard as showMessage, so an empty title keeps the old one.
     */
    public void showTitle(String title){
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
    }

    @OnClick({R.id.btn_sure})
    public void onClick(View v){
        int id = v.getId();
        if(id == R.id.btn_sure){
            // A null listener drops the tap.
            if(listener != null){
                listener.onThird();
            }
        }
    }

    public void setListener(ActionCallback listener){
        this.listener = listener;
    }
}
