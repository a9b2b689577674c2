/*
 * Shows one task card in a RecyclerView: the list has a single row while a task entity is set and
 * no rows otherwise. setTaskEntity stores the entity and refreshes the list. onCreateViewHolder
 * inflates the card layout, and onBindViewHolder copies four goals (sign-in days, red packets,
 * reading coins, invites) into their rows. Each row gets a target, a done count, a ready-made
 * progress text and a computed progress bar. The button is enabled and given a
 * WxOneYuanClickListener built from this adapter only when the entity's activity flag is set.
 */
package com.ly.qrb.view.adapter.cashout;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.model.cashout.OnYuanTaskEntity;

import app.ui.click.cashout.WxOneYuanClickListener;

public class WxOneYuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only data source; null means an empty list.
     */
    public OnYuanTaskEntity taskEntity;
    /**
     * Set through setListener. Nothing in this class calls it, but the click listener is given the
     * adapter and can reach it.
     */
    public CashOutListener listener;

    @Override
    public int getItemCount() {
        // At most one row, because the whole entity is drawn as a single card.
        return taskEntity == null ? 0 : 1;
    }

    /**
     * Replaces the entity and rebinds the whole list; passing null removes the card, since
     * getItemCount then returns 0.
     */
    public void setTaskEntity(OnYuanTaskEntity taskEntity) {
        this.taskEntity = taskEntity;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NorTaskViewHolder) {
            if (taskEntity == null) return;
            // For each goal, a target of zero hides that row, but its texts are still set.
            NorTaskViewHolder viewHolder = (NorTaskViewHolder) holder;
            //continue_sign_day:连续签到已完成多少天 //continue_sign_propor:连续签到进度
            // setting_continue_sign：连续签到设置多少天
            viewHolder.rlOneyuanSign.setVisibility(taskEntity.setting_continue_sign == 0 ? View.GONE : View.VISIBLE);
            viewHolder.tvSignDes.setText(Html.fromHtml(String.format("连续签到达到<font color='#ff0000'>%d天</font>", taskEntity.setting_continue_sign)));
            viewHolder.tvSignComp.setText(Html.fromHtml(String.format("已签到:<font color='#ff0000'>%d天</font>", taskEntity.continue_sign_day)));
            viewHolder.tvSignJindu.setText(taskEntity.continue_sign_propor);
            // The zero check avoids an ArithmeticException from integer division. Progress is the
            // truncated integer percentage of done over target: 3 of 7 days gives 300 / 7 = 42.
            // Multiplying before dividing keeps the fraction; dividing first would give 0 for any
            // count below the target.
            if (taskEntity.setting_continue_sign != 0) {
                viewHolder.signProgress.setProgress(100 * taskEntity.continue_sign_day / taskEntity.setting_continue_sign);
            }

            viewHolder.rlOneyuanRedPacket.setVisibility(taskEntity.setting_packet_cnt == 0 ? View.GONE : View.VISIBLE);
            viewHolder.tvRedpacketDes.setText(Html.fromHtml(String.format("限时红包次数到达<font color='#ff0000'>%d次</font>", taskEntity.setting_packet_cnt)));
            viewHolder.tvRedpacketComp.setText(Html.fromHtml(String.format("已获得:<font color='#ff0000'>%d次</font>", taskEntity.packet_cnt)));
            viewHolder.tvRedpacketJindu.setText(taskEntity.packet_propor);
            // Same percentage rule: 5 of 20 packets gives 500 / 20 = 25.
            if (taskEntity.setting_packet_cnt != 0) {
                viewHolder.redpacketMprogress.setProgress(100 * taskEntity.packet_cnt / taskEntity.setting_packet_cnt);
            }

            viewHolder.rlOneyuanRead.setVisibility(taskEntity.setting_read_coin == 0 ? View.GONE : View.VISIBLE);
            viewHolder.tvReadDes.setText(Html.fromHtml(String.format("阅读奖励到达<font color='#ff0000'>%d金币</font>", taskEntity.setting_read_coin)));
            viewHolder.tvReadComp.setText(Html.fromHtml(String.format("已获得:<font color='#ff0000'>%d金币</font>", taskEntity.read_coin)));
            viewHolder.tvReadJindu.setText(taskEntity.read_propor);
            // Same rule for coins: 150 of 1000 gives 15000 / 1000 = 15.
            if (taskEntity.setting_read_coin != 0) {
                viewHolder.readMprogress.setProgress(100 * taskEntity.read_coin / taskEntity.setting_read_coin);
            }

            viewHolder.rlOneyuanInvite.setVisibility(taskEntity.setting_invite_cnt == 0 ? View.GONE : View.VISIBLE);
            viewHolder.tvInviteDes.setText(Html.fromHtml(String.format("邀请人数达到<font color='#ff0000'>%d人</font>", taskEntity.setting_invite_cnt)));
            viewHolder.tvInviteComp.setText(Html.fromHtml(String.format("已邀请：<font color='#ff0000'>%d人</font>", taskEntity.invite_cnt)));
            viewHolder.tvInviteJindu.setText(taskEntity.invite_propor);
            // Same rule for invites: 2 of 3 gives 200 / 3 = 66.
            if (taskEntity.setting_invite_cnt != 0) {
                viewHolder.inviteMprogress.setProgress(100 * taskEntity.invite_cnt / taskEntity.setting_invite_cnt);
            }
            // The remaining-days count is taken from the entity as is, not computed here.
            viewHolder.tvActivityTime.setText("距离活动结束剩余"+taskEntity.day+"天");

            // When the flag is false the button stays visible but cannot be clicked. When it is
            // true, a new listener built with this adapter is attached on every bind.
            if (!taskEntity.wx_activity_flag) {//微信活动flag
                viewHolder.btnOneyuanOut.setEnabled(false);
            } else {
                viewHolder.btnOneyuanOut.setEnabled(true);
                viewHolder.btnOneyuanOut.setOnClickListener(new WxOneYuanClickListener(this));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView adds the row itself. viewType is
        // ignored because there is only one kind of row.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new NorTaskViewHolder(inflater.inflate(R.layout.item_oneyuan_nor_task, parent, false));
    }

    public void setListener(CashOutListener listener) {
        this.listener = listener;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Its constructor
     * fills the annotated fields through ButterKnife.
     */
    public class NorTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_oneyuan_sign)
        public RelativeLayout rlOneyuanSign;
        @BindView(R.id.rl_oneyuan_redPacket)
        public RelativeLayout rlOneyuanRedPacket;
        @BindView(R.id.rl_oneyuan_read)
        public RelativeLayout rlOneyuanRead;
        @BindView(R.id.rl_oneyuan_invite)
        public RelativeLayout rlOneyuanInvite;
        @BindView(R.id.tv_activity_time)
        public TextView tvActivityTime;
        @BindView(R.id.btn_oneyuan_out)
        public Button btnOneyuanOut;
        @BindView(R.id.tv_sign_des)
        public TextView tvSignDes;
        @BindView(R.id.tv_sign_comp)
        public TextView tvSignComp;
        @BindView(R.id.tv_sign_jindu)
        public TextView tvSignJindu;
        @BindView(R.id.sign_progress)
        public ProgressBar signProgress;
        @BindView(R.id.tv_redpacket_des)
        public TextView tvRedpacketDes;
        @BindView(R.id.tv_redpacket_comp)
        public TextView tvRedpacketComp;
        @BindView(R.id.tv_redpacket_jindu)
        public TextView tvRedpacketJindu;
        @BindView(R.id.redpacket_mprogress)
        public ProgressBar redpacketMprogress;
        @BindView(R.id.tv_read_des)
        public TextView tvReadDes;
        @BindView(R.id.tv_read_comp)
        public TextView tvReadComp;
        @BindView(R.id.tv_read_jindu)
        public TextView tvReadJindu;
        @BindView(R.id.read_mprogress)
        public ProgressBar readMprogress;
        @BindView(R.id.tv_invite_des)
        public TextView tvInviteDes;
        @BindView(R.id.tv_invite_comp)
        public TextView tvInviteComp;
        @BindView(R.id.tv_invite_jindu)
        public TextView tvInviteJindu;
        @BindView(R.id.invite_mprogress)
        public ProgressBar inviteMprogress;

        public NorTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for the button click, stored by the adapter through setListener.
     */
    public interface CashOutListener {
        void onCashOutClick();
    }
}
