/*
 * Drives the reward double-card dialog. bindData reads the card type, event text and remaining
 * seconds from PrefsHelper, styles the card to match its type and posts countdownTask to
 * tvCardTime. The static helpers let AcceleratorCardCountdown read and decrement remainingSeconds
 * and redraw the time text. stopCountdown removes the pending task and should be called when the
 * dialog goes away.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

import app.util.PrefsHelper;
import app.util.DateUtils;
import app.ui.dialog.reward.AcceleratorCardCountdown;

/**
 * 奖励加倍卡dialog viewholder
 */
public class AcceleratorCardViewHolder {

    @BindView(R.id.iv_card_bg) public ImageView ivCardBg;
    @BindView(R.id.btn_close) public ImageView btnClose;
    @BindView(R.id.tv_card_name) public TextView tvCardName;
    @BindView(R.id.tv_card_desc) public TextView tvCardDesc;
    @BindView(R.id.tv_card_time) public TextView tvCardTime;

    //倒计时
    public long remainingSeconds;
    /**
     * This single instance is both posted and removed, and removeCallbacks only matches the same
     * object.
     */
    public Runnable countdownTask = new AcceleratorCardCountdown(this);

    public AcceleratorCardViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public void setCloseClickListener(View.OnClickListener onClickListener){
        btnClose.setOnClickListener(onClickListener);
    }

    public void bindData(Context context){
        // Each stored value is turned into a String and then parsed. With no saved type the
        // default 0 matches no case, so the layout's own images and colors stay unchanged.
        int cardType = Integer.parseInt(PrefsHelper.getValue(context, "DOUBLE_CARD_TYPE", 0).toString());
        String eventText = PrefsHelper.getValue(context, "DOUBLE_CARD_EVENT_TEXT", "").toString();
        // With no saved value the countdown starts from 0 seconds.
        remainingSeconds = Long.parseLong(PrefsHelper.getValue(context, "DOUBLE_CARD_REMAINING_SEC", 0L).toString());

        tvCardDesc.setText(eventText);
        // Only types 1, 2 and 4 restyle the card. Any other value keeps the layout defaults, while
        // the description and the countdown are still applied.
        switch (cardType){
            case 1:
                ivCardBg.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_xrjljsk));
                tvCardName.setText("新人奖励加倍卡");
                tvCardTime.setTextColor(Color.parseColor("#846318"));
                tvCardTime.setBackground(context.getResources().getDrawable(R.mipmap.bg_card_time_xrjl));
                break;
            case 2:
                ivCardBg.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_hyjljsk));
                tvCardTime.setBackground(context.getResources().getDrawable(R.mipmap.bg_card_time_hyjl));
                tvCardTime.setTextColor(Color.parseColor("#9A0000"));
                tvCardName.setText("活跃奖励加倍卡");
                break;
            case 4:
                ivCardBg.setImageDrawable(context.getResources().getDrawable(R.mipmap.bg_hgjljsk));
                tvCardTime.setBackground(context.getResources().getDrawable(R.mipmap.bg_card_time_hgjl));
                tvCardTime.setTextColor(Color.parseColor("#055A38"));
                tvCardName.setText("回归奖励加倍卡");
                break;
        }
        // Posting through the view runs the task on the UI thread after the current layout pass.
        tvCardTime.post(countdownTask);
    }

    public static long getRemainingSeconds(AcceleratorCardViewHolder holder) {
        return holder.remainingSeconds;
    }

    public static long decrementRemainingSeconds(AcceleratorCardViewHolder holder) {
        // This is a post-decrement, so the value returned is the one before the change. For
        // example, 5 is returned and 4 is left in the field.
        return holder.remainingSeconds--;
    }

    public static void updateTime(AcceleratorCardViewHolder holder, long remainingTime) {
        holder.setTimeText(remainingTime);
    }

    /**
     * 设置剩余时间
     * @param remainingTime
     */
    private void setTimeText(long remainingTime) {
        tvCardTime.setText(DateUtils.formatRemainingTime(remainingTime));
    }

    public void stopCountdown() {
        // Any run of countdownTask still queued on tvCardTime is cancelled, which stops further
        // time updates.
        tvCardTime.removeCallbacks(countdownTask);
    }
}
