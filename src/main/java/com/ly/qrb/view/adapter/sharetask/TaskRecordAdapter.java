/*
 * Shows a growing list of share-task records: addTasks appends pages of entries and notifies only
 * the inserted range, clearTasks empties the list, and onBindViewHolder fills the cover, title,
 * read and earnings counts and a status label for each row. Each row's click listener gets the
 * adapter and the holder, so the task bound to that holder can be read when the row is clicked.
 */
package com.ly.qrb.view.adapter.sharetask;

import android.graphics.Color;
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

import app.sharetask.TaskRecordClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TaskRecordAdapter extends RecyclerView.Adapter<TaskRecordAdapter.TaskRecordViewHolder> {

    public List<ShareTaskEntity> tasks = new ArrayList<>();

    /**
     * Null or empty input is ignored, and the incoming entries are copied onto the end, so the
     * caller's list is not kept.
     */
    public void addTasks(List<ShareTaskEntity> tasks) {
        if (tasks != null && 0 != tasks.size()) {
            int oldTaskSize = getItemCount();
            this.tasks.addAll(tasks);
            // Insertion starts at the old size, e.g. 10 rows plus 5 new notifies positions 10 to
            // 14.
            notifyItemRangeInserted(oldTaskSize, tasks.size());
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

    @Override
    public TaskRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_share_task_record, parent, false);
        return new TaskRecordViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final TaskRecordViewHolder holder, int position) {
        holder.task = tasks.get(position);
        // An empty or null cover_pic loads the bundled default_cover_pic; a URL loads with that
        // image as placeholder.
        if (TextUtils.isEmpty(holder.task.cover_pic)) {
            Glide.with(holder.itemView.getContext())
                    .load(Integer.valueOf(R.mipmap.default_cover_pic))
                    .centerCrop()
                    .into(holder.ivTaskCover);
        } else {
            Glide.with(holder.itemView.getContext())
                    .load(holder.task.cover_pic)
                    .placeholder(R.mipmap.default_cover_pic)
                    .centerCrop()
                    .into(holder.ivTaskCover);
        }
        holder.tvTaskTitle.setText(holder.task.title);
        // Both counts are formatted with Locale.US for ASCII digits and rendered red through the
        // font tags.
        holder.tvReadNum.setText(Html.fromHtml(String.format(Locale.US,
                "有效阅读<font color='red'>%d人</font>，已赚<font color='red'>%d金币</font>",
                holder.task.valid_cnt, holder.task.user_reward_cnt)));
        // Status 1 labels the row 分享中 (sharing) in one opaque ARGB color; any other value labels
        // it 已结束 (ended) in another.
        if (holder.task.status == 1) {
            holder.tvShareStatus.setText("分享中");
            holder.tvShareStatus.setTextColor(Color.parseColor("#FFFF8800"));
        } else {
            holder.tvShareStatus.setText("已结束");
            holder.tvShareStatus.setTextColor(Color.parseColor("#FF8B8B8B"));
        }

        // Passing the holder rather than the position lets the listener use whatever task the
        // holder last received.
        holder.rootView.setOnClickListener(new TaskRecordClickListener(this,holder));
    }

    public class TaskRecordViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public ShareTaskEntity task;
        @BindView(R.id.iv_task_cover)
        public ImageView ivTaskCover;
        @BindView(R.id.tv_task_title)
        public LetterSpacingTextView tvTaskTitle;
        @BindView(R.id.tv_read_num)
        public TextView tvReadNum;
        @BindView(R.id.tv_share_status)
        public TextView tvShareStatus;

        public TaskRecordViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
