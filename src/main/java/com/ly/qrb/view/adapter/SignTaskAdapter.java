/*
 * Lists sign-in tasks in a RecyclerView from a list handed to the constructor. Each row shows the
 * task's title, button text and picture. A SignTaskClickListener built for that row's position and
 * entity goes on the button text.
 */
package com.ly.qrb.view.adapter;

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
import com.ly.qrb.model.SignTaskEntity;

import com.bumptech.glide.Glide;
import app.ui.click.SignTaskClickListener;

import java.util.List;

public class SignTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by setListener for task clicks.
     */
    public OnTaskClickListener listener;
    public List<SignTaskEntity> entities;

    public SignTaskAdapter(List<SignTaskEntity> entities) {
        this.entities = entities;
    }

    public void setListener(OnTaskClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return null == entities ? 0 : entities.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Returns without binding when the list is null or empty, so the row keeps whatever
        // content it last showed.
        if (holder == null || null == entities || entities.size() <= 0) return;
        SignTaskEntity entity = entities.get(i);
        TaskViewHolder viewHolder = (TaskViewHolder) holder;
        // A null entry likewise leaves the recycled row's previous title, text, picture and click
        // listener in place.
        if (entity == null) {
            return;
        }
        viewHolder.tvMsgSigntask.setText(entity.button_text);
        viewHolder.tvTitleSigntask.setText(entity.title);
        // The placeholder is shown until signin_pic loads, and dontAnimate drops Glide's fade so
        // recycled rows swap pictures at once.
        Glide.with(holder.itemView.getContext()).load(entity.signin_pic)
                .placeholder(R.mipmap.default_sign_task)
                .centerCrop().dontAnimate().into(viewHolder.imgSignTask);
        // A new listener is built on every bind with this bind's position and entity, replacing
        // the one the recycled view had before.
        viewHolder.tvMsgSigntask.setOnClickListener(new SignTaskClickListener(this,i,entity));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent's context and layout params but not attached, because
        // RecyclerView adds the row itself.
        return new TaskViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sign_dialog_task, viewGroup, false));
    }

    public interface OnTaskClickListener {
        void onTaskClick(int position, SignTaskEntity entity);
    }

    /**
     * Non-static inner holder, so it also references the enclosing adapter.
     */
    class TaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_sign_task)
        public ImageView imgSignTask;
        @BindView(R.id.tv_title_signtask)
        public TextView tvTitleSigntask;
        @BindView(R.id.tv_msg_signtask)
        public TextView tvMsgSigntask;

        public TaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
