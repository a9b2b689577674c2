/*
 * Fills a RecyclerView task list from EnterEntity items: each row shows the title, a pulsing cash
 * label when the item has explain text, and an icon loaded by Glide from pic. setEntities swaps
 * the list and redraws all rows. Row clicks go to a TaskEnterClickListener built from this
 * adapter, the holder and the item, and it can reach the EnterClickListener set by setListener
 * through getListener. A holder's pulse animator starts on bind and is ended on a bind without
 * explain text and on recycle.
 */
package com.ly.qrb.view.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.click.TaskEnterClickListener;

import com.ly.qrb.R;
import com.ly.qrb.model.task.EnterEntity;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 任务中心 任务列表
 */
public class TaskEnterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<EnterEntity> entities;
    public EnterClickListener listener;

    public static EnterClickListener getListener(TaskEnterAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Keeps the caller's list by reference and redraws every row; null is allowed and shows an
     * empty list.
     */
    public void setEntities(List<EnterEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        EnterViewHolder vh = (EnterViewHolder) holder;
        // entities is non-null here, because getItemCount returns 0 for a null list and then no
        // position is bound.
        final EnterEntity entity = entities.get(position);

        // 任务名称
        vh.tvTaskName.setText(entity.title);
        // 显示领现金
        if (TextUtils.isEmpty(entity.explain)) {
            vh.tvCash.setVisibility(View.GONE);
            vh.stopAnimation();
        } else {
            vh.tvCash.setVisibility(View.VISIBLE);
            vh.tvCash.setText(entity.explain);
            // A new pulse animator is built and started on every bind that has explain text.
            vh.startPulse();
        }
        // 图标
        Glide.with(holder.itemView.getContext()).load(entity.pic).into(vh.ivTaskIcon);
        // A fresh listener on each bind, so a click carries the entity this row shows now rather
        // than one from an earlier bind.
        holder.itemView.setOnClickListener(new TaskEnterClickListener(this, holder, entity));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        return new EnterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_taskcenter_inter, parent, false));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        EnterViewHolder vh = (EnterViewHolder) holder;
        // Ends the pulse and clears any view animation on the cash label before the holder is
        // reused for another item.
        vh.stopAnimation();
        vh.tvCash.clearAnimation();
    }

    public class EnterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_task_name)
        public TextView tvTaskName;
        @BindView(R.id.tv_cash)
        public TextView tvCash;
        @BindView(R.id.iv_task_icon)
        public ImageView ivTaskIcon;

        public EnterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The animator made by the latest startPulse call; null until the first pulse.
         */
        public ObjectAnimator animator;

        private void startPulse() {

            final float mMinScale = 0.9f;
            final float mMaxScale = 1.0f;

            // Each axis runs 1.0 to 0.9 and back to 1.0 in one cycle, so the label shrinks by a
            // tenth and returns to full size.
            final PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", mMaxScale, mMinScale, mMaxScale);
            final PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", mMaxScale, mMinScale, mMaxScale);

            animator = ObjectAnimator.ofPropertyValuesHolder(tvCash, pvhScaleX, pvhScaleY);

            // Each cycle lasts 500 ms and repeats from its start with no end, while the
            // accelerating interpolator speeds the motion up across each cycle.
            animator.setDuration(500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.start();
        }

        public void stopAnimation() {
            if (animator != null) {
                // end() jumps to the final values, scale 1.0, so the label is left at full size.
                animator.end();
            }
        }

    }

    public interface EnterClickListener {
        void onEnterClick(EnterEntity entity);
    }

    public void setListener(EnterClickListener listener) {
        this.listener = listener;
    }
}
