/*
 * Lists share tasks in a RecyclerView: each row shows cover, title and a red-highlighted reward
 * line that depends on whether the task's status is 1, plus click listeners built on each bind
 * from this adapter and the row position. The task list is replaced by setTasks, emptied by
 * clearTasks, and patched by updateTaskStatus, which re-sorts the whole list with
 * ShareTaskStatusComparator. The click listener classes reach TaskActionListener through the
 * static getListener.
 */
package com.ly.qrb.view.adapter.sharetask;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.model.task.ShareTaskEntity;
import com.ly.qrb.widget.LetterSpacingTextView;

import com.bumptech.glide.Glide;

import app.sharetask.ShareTaskClickListener;
import app.sharetask.ShareTaskItemClickListener;
import app.sharetask.ShareTaskStatusComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ShareTaskAdapter extends RecyclerView.Adapter<ShareTaskAdapter.ShareTaskViewHolder> {
    public List<ShareTaskEntity> tasks = new ArrayList<>();

    /**
     * Null or empty input is ignored, so clearTasks is the way to empty the adapter; a non-empty
     * list is kept by reference, not copied, so clearTasks and the sort in updateTaskStatus also
     * change the caller's list.
     */
    public void setTasks(List<ShareTaskEntity> tasks) {
        if (tasks != null && 0 != tasks.size()) {
            this.tasks = tasks;
            notifyDataSetChanged();
        }
    }
    public void clearTasks() {
        this.tasks.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tasks == null ? 0 : tasks.size();
    }

    /**
     * 更新单个item的分享状态
     */
    public void updateTaskStatus(int position, ShareTaskEntity newTask) {
        // Applies only when position is in range and the task there has the same id, e.g. with 3
        // tasks position 3 is ignored; only status is copied from newTask.
        if (position >= 0 && position <= tasks.size() - 1 && tasks.get(position).id == newTask.id) {
            tasks.get(position).status = newTask.status;
            // 需要更新排序位置
            Collections.sort(tasks, new ShareTaskStatusComparator(this));
            // The sort can move rows, so the whole list is refreshed rather than one item, which
            // also rebinds the listeners with fresh positions.
            notifyDataSetChanged();
        }
    }

    @Override
    public ShareTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_share_task, parent, false);
        return new ShareTaskViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ShareTaskViewHolder holder, int position) {
        holder.task = tasks.get(position);
        holder.tvTaskTitle.setText(holder.task.title);
        if (TextUtils.isEmpty(holder.task.cover_pic)) {
            // With no cover URL the bundled default image is loaded; otherwise the same image
            // serves as placeholder while the URL loads.
            Glide.with(holder.rootView.getContext())
                    .load(Integer.valueOf(R.mipmap.default_share_task_pic))
                    .centerCrop()
                    .into(holder.ivTaskCover);
        } else {
            Glide.with(holder.rootView.getContext())
                    .load(holder.task.cover_pic)
                    .placeholder(R.mipmap.default_share_task_pic)
                    .centerCrop()
                    .into(holder.ivTaskCover);
        }
        if (holder.task.status == 1) {
            // 分享中
            holder.ivShareTag.setVisibility(View.VISIBLE);
            holder.btnShare.setText(holder.btnShare.getContext().getString(R.string.share_task_btn_share_again));
            // Locale.US keeps %d as ASCII digits and Html.fromHtml turns the font tags into red
            // spans, e.g. valid_cnt 5 and user_reward_cnt 50 give 有效阅读5人，已赚到50金币 with both counts
            // red.
            holder.tvReadReward.setText(
                    Html.fromHtml(String.format(Locale.US, "有效阅读<font color='red'>%d人</font>，已赚到<font color='red'>%d金币</font>", holder.task.valid_cnt, holder.task.user_reward_cnt))
            );
        } else {
            holder.btnShare.setText(holder.btnShare.getContext().getString(R.string.share_task_btn_share));
            holder.ivShareTag.setVisibility(View.GONE);
            holder.tvReadReward.setText(Html
                    .fromHtml(String.format(Locale.US, "每个好友阅读<font color='red'>+%d金币</font>", holder.task.reward_num)));
        }

        // The position is captured at bind time and stays in step because every list change in
        // this adapter calls notifyDataSetChanged.
        holder.rootView.setOnClickListener(new ShareTaskClickListener(this, position));
        holder.btnShare.setOnClickListener(new ShareTaskItemClickListener(this, holder, position));
    }

    public ShareTaskEntity getTask(int position) {
        // Out-of-range positions give null rather than throwing.
        if (position >= 0 && position <= tasks.size() - 1) {
            return tasks.get(position);
        }
        return null;
    }

    public class ShareTaskViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public ShareTaskEntity task;

        @BindView(R.id.iv_share_tag)
        public ImageView ivShareTag;
        @BindView(R.id.iv_task_cover)
        public ImageView ivTaskCover;
        @BindView(R.id.tv_task_title)
        public LetterSpacingTextView tvTaskTitle;
        @BindView(R.id.tv_read_reward)
        public TextView tvReadReward;
        @BindView(R.id.btn_share)
        public TextView btnShare;

        public ShareTaskViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public TaskActionListener listener;

    // Lets the click listener classes reach the adapter's listener.
    public static TaskActionListener getListener(ShareTaskAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(TaskActionListener listener) {
        this.listener = listener;
    }

    public interface TaskActionListener {
        void onShareClicked(int position);

        void onTaskUpdated(int position, ShareTaskEntity entity);
    }
}
