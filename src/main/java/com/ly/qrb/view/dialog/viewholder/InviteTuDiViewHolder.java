/*
 * Fills two text views of a view the caller already has inflated and reports taps on its two
 * buttons to an ActionCallback.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ly.qrb.R;

import app.callback.ActionCallback;

/**
 * Binds a view the caller already has. btn_more goes to onThird, img_close to onSecond, and both
 * are ignored while the listener is null.
 */
public class InviteTuDiViewHolder {

    public ActionCallback listener;

    @BindView(R.id.tv_td_reward)
    public TextView tvTdReward;
    @BindView(R.id.btn_more)
    public TextView btnMore;
    @BindView(R.id.img_close)
    public ImageView imgClose;
    @BindView(R.id.tv_td_content)
    public TextView tvContent;

    /**
     * Binding works on a view supplied by the caller, so this holder neither inflates nor owns a
     * layout.
     */
    public InviteTuDiViewHolder(View rootView){
        ButterKnife.bind(this, rootView);
    }

    public void showContent(String title, String reward){
        // Both strings must be non-null and non-empty. If either is missing, neither text changes:
        // showContent("T", "") keeps the previous title and reward.
        if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(reward)){
            tvContent.setText(title);
            tvTdReward.setText(reward);
        }
    }

    @OnClick({R.id.btn_more,R.id.img_close})
    public void onClick(View v){
        // Both buttons share this one method, so dispatch goes by the clicked view's id.
        int id = v.getId();
        if(id == R.id.btn_more){
            if(listener != null){
                listener.onThird();
            }
        }else if(id == R.id.img_close){
            if(listener != null){
                listener.onSecond();
            }
        }
    }

    public void setListener(ActionCallback listener){
        this.listener = listener;
    }
}
