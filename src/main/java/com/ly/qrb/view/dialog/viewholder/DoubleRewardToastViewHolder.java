/*
 * Adds a "start" button to the reward dialog holder; a tap logs an analytics event and then calls
 * the listener's third action.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.ly.qrb.R;
import com.umeng.analytics.MobclickAgent;

public class DoubleRewardToastViewHolder extends RewardViewHolder {
    public DoubleRewardToastViewHolder(View convertView, Context context) {
        super(convertView, context);
    }

    @OnClick(R.id.btn_double_reward_toast_start)
    public void btn_double_reward_toast_start() {
        // The analytics event is logged only when a listener is set, so taps without a listener
        // are neither counted nor acted on.
        if (listener != null) {
            MobclickAgent.onEvent(context,"fanbeixinwentanchuang");
            listener.onThird();
        }
    }
}
