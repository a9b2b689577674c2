/*
 * Shows one row per sign-in day in a RecyclerView. setData replaces the list and the two state
 * values and redraws everything. updateSignState then patches one 1-based day after a sign-in and
 * redraws only that row. onBindViewHolder picks between the remedy layout and
 * SignViewHolder.bindReward, which chooses icon and label from the entity's flag, status and num.
 */
package com.ly.qrb.view.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.model.task.TaskCenterEntity;

import com.bumptech.glide.Glide;
import app.ui.click.SevenSignClickListener;

import java.util.List;
import java.util.Locale;

public class SevenSignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Adapter position i shows entities.get(i), and day numbers passed to updateSignState are this
     * index plus one.
     */
    public List<TaskCenterEntity.EveryInfoEntity> entities;

    public DayClickListener listener;

    /**
     * Set by setData and updateSignState; todayState equal to 1 is what onBindViewHolder passes on
     * as highlighted.
     */
    public int currentDay;
    public int todayState;

    public SevenSignAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static accessor that reads the listener of the given adapter.
     */
    public static DayClickListener getListener(SevenSignAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(DayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all three values and then calls notifyDataSetChanged, so every visible row rebinds
     * with the new todayState.
     */
    public void setData(int todayState,List<TaskCenterEntity.EveryInfoEntity> entities,int currentDay) {
        this.entities = entities;
        this.currentDay = currentDay;
        this.todayState = todayState;
        notifyDataSetChanged();
    }

    /**
     * signDay is 1-based: signDay 3 edits entities.get(2) and refreshes adapter position 2. A null
     * or empty list makes this a no-op, but a signDay outside 1..size still throws from get.
     */
    public void updateSignState(int todayState,int signDay,String type,int remedy){
        if (entities==null||entities.size()==0){
            return;
        }
        // The type "coin" stores flag 1 and any other string stores flag 2. These are the two
        // values for which bindReward shows the greyed already-received label.
        entities.get(signDay-1).flag="coin".equals(type)?1:2;
        entities.get(signDay-1).remedy=remedy;//1是补签
        this.currentDay=signDay;
        this.todayState=todayState;
        // Only this row rebinds, although todayState also changed. Other visible rows keep the
        // highlight state from their last bind.
        notifyItemChanged(signDay-1);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, gives zero rows.
        return null == entities ? 0 : entities.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, and leaves adding it to RecyclerView.
        return new SignViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sign_day, viewGroup, false), context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates SignViewHolder.
        SignViewHolder holder = (SignViewHolder) viewHolder;
        final TaskCenterEntity.EveryInfoEntity entity = entities.get(i);
        // Set before setClickable below, which it would otherwise undo.
        holder.itemView.setOnClickListener(new SevenSignClickListener(this,entity));
        // The remedy branch shows a fixed icon, the numeric amount and the text label. It keeps
        // the row clickable, unlike the other branch, which turns clicks off.
        if (entity.remedy == 1) {//补签
            Glide.with(context).load(R.mipmap.icon_buqian)
                    .centerCrop()
                    .into(holder.imgTaskSignState);
            // Any fractional part of num is dropped by the int cast before it is shown.
            holder.tvHbReward.setText(String.valueOf((int) entity.num));
            holder.tvHbReward.setTextColor(Color.parseColor("#EA7B01"));
            holder.tvHbReward.setVisibility(View.VISIBLE);
            holder.ivHbReward.setVisibility(View.GONE);
            holder.itemView.setClickable(true);
        } else {
            // status is passed as bindReward's times argument, and flag as its type.
            holder.bindReward(entity.flag, (int) entity.num, entity.status, entity.url);
            holder.itemView.setClickable(false);
        }
        // Locale.US keeps the day number in ASCII digits whatever the device locale, e.g. d=3
        // formats as "3天".
        holder.tvTaskSignDay.setText(String.format(Locale.US, "%d天", entity.d));
        // Highlighting depends only on the adapter-wide todayState, so all rows bound in the same
        // pass get the same value.
        holder.setHighlighted(todayState == 1);
    }

    public interface DayClickListener {
        void onDayClick(int day);
    }

    /**
     * Inner, non-static holder, so each instance also holds its enclosing adapter.
     */
    class SignViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_task_sign_state)
        public ImageView imgTaskSignState;
        @BindView(R.id.tv_task_sign_day)
        public TextView tvTaskSignDay;
        @BindView(R.id.tv_hb_reward)
        public TextView tvHbReward;
        @BindView(R.id.iv_hb_reward)
        public ImageView ivHbReward;

        /**
         * highlighted records the last value given to setHighlighted, and animator is read by
         * setHighlighted and endAnimator.
         */
        public boolean highlighted;
        public ObjectAnimator animator;
        public Context context;

        public SignViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        /**
         * times equal to 1 shows the picture at url and the image badge instead of text. Any other
         * value shows a text label whose icon, wording and colour follow type.
         */
        public void bindReward(int type, int num, int times, String url) {
            if (times == 1) {
                Glide.with(context).load(url).centerCrop().into(imgTaskSignState);
                tvHbReward.setVisibility(View.GONE);
                ivHbReward.setVisibility(View.VISIBLE);
            } else {
                tvHbReward.setVisibility(View.VISIBLE);
                ivHbReward.setVisibility(View.GONE);
                // A type other than 1, 2, -2 or -1 changes neither the icon nor the text. A
                // recycled holder then keeps the previous row's content, apart from the visibility
                // set above.
                switch (type) {
                    case 1:
                        Glide.with(context).load(R.mipmap.icon_sign_lqjb1).centerCrop().into(imgTaskSignState);
                        tvHbReward.setText("已领");
                        tvHbReward.setTextColor(Color.parseColor("#9E9D9D"));
                        break;
                    case 2:
                        Glide.with(context).load(R.mipmap.icon_sign_lqredp).centerCrop().into(imgTaskSignState);
                        tvHbReward.setText("已领");
                        tvHbReward.setTextColor(Color.parseColor("#9E9D9D"));
                        break;
                    case -2:
                        Glide.with(context).load(R.mipmap.icon_sign_redp).centerCrop().into(imgTaskSignState);
                        tvHbReward.setText("大奖");
                        tvHbReward.setTextColor(Color.parseColor("#F9624F"));
                        break;
                    case -1:
                        Glide.with(context).load(R.mipmap.icon_sign_jb1).centerCrop().into(imgTaskSignState);
                        // For type -1 the label is the amount with a plus sign, e.g. num 50
                        // becomes "+50".
                        tvHbReward.setText("+" + num);
                        tvHbReward.setTextColor(Color.parseColor("#EA7B01"));
                        break;
                }
            }
        }

        /**
         * When highlighting is switched on, a running animator is cancelled and then ended. end()
         * moves the animated property to its final value instead of leaving it where cancel
         * stopped it. Switching off only stores the flag.
         */
        public void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
            if (highlighted) {
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                    endAnimator();
                }

            }
        }

        /**
         * Does nothing when no animator has been set.
         */
        public void endAnimator() {
            if (animator != null) {
                animator.end();
            }
        }
    }
}
