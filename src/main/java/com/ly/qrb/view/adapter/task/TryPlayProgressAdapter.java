/*
 * Feeds a RecyclerView with task progress rows read once from a bundled JSON asset when the
 * adapter is built. Each row's text colour, highlight colour, icon and connector line depend on
 * its status, with 1 meaning completed. markCompletedUpTo sets status 1 on a leading run of
 * entries and redraws the whole list. Row holders get their views through ButterKnife, which fills
 * their annotated fields.
 */
package com.ly.qrb.view.adapter.task;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.model.task.TryPlayProgressEntity;

import app.util.AssetReader;
import app.util.JsonUtil;
import app.task.ui.TryPlayProgressListType;

import java.util.List;
import java.util.Locale;

/**
 * 试玩任务进度信息
 */
public class TryPlayProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<TryPlayProgressEntity> entities;
    public Context context;

    public TryPlayProgressAdapter(Context context) {
        this.context = context;
        String jsonStr = AssetReader.readAssetText(context, "try_play_task_progress.json");
        // The parsed list can be null; getItemCount and markCompletedUpTo both check for that.
        entities = JsonUtil.fromJson(jsonStr, new TryPlayProgressListType(this));
    }


    public void markCompletedUpTo(int completedCount) {
        if (this.entities != null) {
            // A count above the list size makes get throw IndexOutOfBoundsException. Zero or a
            // negative count changes nothing but still redraws. For example, 2 on five entries
            // marks entries 0 and 1.
            for (int i = 0; i < completedCount; i++) {
                this.entities.get(i).status = 1;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TryPlayViewHolder viewHolder = (TryPlayViewHolder) holder;
        TryPlayProgressEntity playProgressEntity = entities.get(position);
        //高亮显示
        String progressDesc = String.format(Locale.US, playProgressEntity.taskDesc, playProgressEntity.status == 1 ? "#ff0000" : "#7d7d7d");
        // taskDesc is used as a format pattern that receives a hex colour: red for status 1, grey
        // otherwise. The formatted text is then parsed as HTML. Locale.US keeps the formatting the
        // same on every device locale.
        viewHolder.tvProgressDesc.setText(Html.fromHtml(progressDesc));
        viewHolder.tvProgressDesc.setTextColor(context.getResources().getColor(playProgressEntity.status == 1 ? R.color.color_2D2C2C : R.color.color_9E9D9D));
        //显示图片
        Drawable drawable;
        // Only status 0 uses the icon named in the JSON, looked up as a mipmap by name at runtime.
        // Every other status, not just 1, shows the completed icon.
        if (playProgressEntity.status == 0) {
            // getIdentifier returns 0 when no mipmap has this name.
            int resId = context.getResources().getIdentifier(playProgressEntity.taskIcon, "mipmap", context.getPackageName());
            drawable = context.getResources().getDrawable(resId);
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.complted);
        }
        viewHolder.ivTaskProgress.setImageDrawable(drawable);
        //显示进度
        viewHolder.viewLine.setBackgroundColor(context.getResources().getColor(playProgressEntity.status == 1 ? R.color.color_B8E986 : R.color.color_d8d8d8));
        //第一行头部线条去掉
        if (position == 0) {
            // The first row has no earlier step to connect to, so its line is hidden. The else
            // branch must restore visibility, because a recycled holder may still carry GONE from
            // position 0.
            viewHolder.viewLine.setVisibility(View.GONE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new TryPlayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_try_play_task_progress, parent, false));
    }


    static class TryPlayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_progress_desc)
        public TextView tvProgressDesc;
        @BindView(R.id.iv_progress_icon)
        public ImageView ivTaskProgress;
        @BindView(R.id.view_line)
        public View viewLine;

        public TryPlayViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class for this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
