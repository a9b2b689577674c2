/*
 * Drives a two-state reward dialog inflated from its own layout: a closed panel shown first, and
 * an opened panel showing a coin amount and a type. showReward switches to the opened state and
 * clearReward returns to the closed one. The open, leave and confirm buttons report to the
 * ActionListener when one is set.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ly.qrb.R;

public class NewUserExitRewardViewHolder {

    @BindView(R.id.tv_index_reward_coin)
    public TextView tv_index_reward_coin;
    @BindView(R.id.tv_index_reward_type)
    public TextView tv_index_reward_type;
    @BindView(R.id.bgn_index_reward_confirm)
    public TextView bgn_index_reward_confirm;
    @BindView(R.id.ll_reward_open)
    public LinearLayout ll_reward_open;
    @BindView(R.id.ll_reward_close)
    public LinearLayout ll_reward_close;

    public Context context;
    public View rootView;

    public ActionListener listener;

    public NewUserExitRewardViewHolder(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_new_user_exit, null, false);
        ButterKnife.bind(this,rootView);
        // Visibility is forced here, so the dialog always starts closed whatever the layout file
        // declares.
        ll_reward_open.setVisibility(View.GONE);
        ll_reward_close.setVisibility(View.VISIBLE);
    }

    /**
     * The two panels stay mutually exclusive, because each state change shows one and hides the
     * other.
     */
    public void showReward(String coin,String type){
        tv_index_reward_coin.setText(coin);
        tv_index_reward_type.setText(type);
        ll_reward_open.setVisibility(View.VISIBLE);
        ll_reward_close.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_index_reward_open)
    public void bgn_index_reward_open(){
        if(listener != null){
            listener.onOpen();
        }
    }

    @OnClick(R.id.btn_reward_leave)
    public void btn_reward_leave(){
        if(listener != null){
            listener.onLeave();
        }
    }

    @OnClick(R.id.bgn_index_reward_confirm)
    public void bgn_index_reward_confirm(){
        if(listener != null){
            listener.onConfirm();
        }
    }

    /**
     * Emptying the texts keeps a previous amount from showing if the opened panel appears again
     * before new values are set.
     */
    public void clearReward(){
        tv_index_reward_coin.setText("");
        tv_index_reward_type.setText("");
        ll_reward_open.setVisibility(View.GONE);
        ll_reward_close.setVisibility(View.VISIBLE);
    }

    public void setListener(ActionListener listener){
        this.listener = listener;
    }

    public interface ActionListener{
        public void onOpen();
        public void onConfirm();
        public void onLeave();
    }
}
