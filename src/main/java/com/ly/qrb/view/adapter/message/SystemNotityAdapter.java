/*
 * Lists system notices in a RecyclerView using the same MessageEntity data as the message list.
 * Each row shows a title, a formatted time, a summary and an optional picture. The data arrives
 * whole through setMessages and is read per row in onBindViewHolder, and this adapter keeps no
 * click handling or read state.
 */
package com.ly.qrb.view.adapter.message;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.model.MessageEntity;

import app.util.DateUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SystemNotityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MessageEntity> messages;

    /**
     * Null input is ignored. Otherwise the given list is kept by reference, so any later change
     * the caller makes to it needs another notify before it appears.
     */
    public void setMessages(List<MessageEntity> messages) {
        if(messages == null)
            return;
        if(this.messages == null)
            this.messages = new ArrayList<>();
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows.
        return messages == null?0:messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder == null)
            return;
        SystemViewHolder viewHolder = (SystemViewHolder) holder;
        final MessageEntity messageEntity = messages.get(position);
        if(messageEntity == null)
            return;
        // The fields are passed through unchanged, and a TextView shows null text as empty.
        viewHolder.tvSysSource.setText(messageEntity.title);
        viewHolder.tvSysTime.setText(DateUtils.formatDate(messageEntity.mtime));
        viewHolder.tvSysDes.setText(messageEntity.intro);

        // With no picture URL, whether null or empty, the image view is removed from the layout.
        viewHolder.imgSysPhone.setVisibility(TextUtils.isEmpty(messageEntity.pic_url)?View.GONE:View.VISIBLE);
        // The placeholder shows until the load finishes, and centerCrop crops the picture to fill
        // the view.
        Glide.with(viewHolder.itemView.getContext()).load(messageEntity.pic_url).placeholder(R.mipmap.default_info).centerCrop().into(viewHolder.imgSysPhone);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_notity,parent,false));
    }

    /**
     * The holder's views come from item_system_notity through ButterKnife.bind in the constructor.
     */
    public class SystemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_sys_source)
        public TextView tvSysSource;
        @BindView(R.id.tv_sys_time)
        public TextView tvSysTime;
        @BindView(R.id.img_sys_phone)
        public ImageView imgSysPhone;
        @BindView(R.id.tv_sys_des)
        public TextView tvSysDes;
        public SystemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
