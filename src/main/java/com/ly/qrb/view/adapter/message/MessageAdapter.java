/*
 * Shows a list of MessageEntity items as message rows in a RecyclerView, each with an unread
 * marker, source, time, summary and an optional picture. setMessages hands over the whole list,
 * and onBindViewHolder reads it row by row. Each row's click area gets a MessageClickListener
 * built from this adapter, the position and the entity. markAsRead sets one item's read flag and
 * asks for only that row to be rebound, which hides its unread marker.
 */
package com.ly.qrb.view.adapter.message;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.model.MessageEntity;

import app.ui.click.message.MessageClickListener;
import app.util.DateUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, not copied. It stays null until setMessages receives a
     * non-null list, and getItemCount treats null as zero rows.
     */
    public List<MessageEntity> messages;
    /**
     * The row-click callback. This class only stores it, and the click itself is wired through
     * MessageClickListener.
     */
    public MessageItemClickListener listener;

    public interface MessageItemClickListener{
        void onItemClick(int position,MessageEntity entity);
     }
    public void setListener(MessageItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument is ignored and the current list stays on screen. Otherwise the caller's list
     * replaces the old one and every row is redrawn.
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
        return messages == null ? 0 : messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder == null)
            return;
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        final MessageEntity entity = messages.get(position);
        if(entity == null)
            return;
        // String concatenation turns a null field into the text "null" rather than an empty view,
        // and the same holds for the time and the summary below.
        viewHolder.tvMsgSource.setText(""+entity.title);
        viewHolder.tvMsgTime.setText(""+DateUtils.formatDate(entity.mtime));
        viewHolder.tvMsgDes.setText(""+entity.intro);
        // An unread item (read_flag false) shows the marker. A read item hides it with GONE, so it
        // takes no space.
        viewHolder.imgReadNew.setVisibility(entity.read_flag?View.GONE:View.VISIBLE);
        viewHolder.imgMsgPhone.setVisibility(TextUtils.isEmpty(entity.pic_url)?View.GONE: View.VISIBLE);
        // default_info shows while the picture loads, and centerCrop fills the image view by
        // cropping what overflows.
        Glide.with(viewHolder.itemView.getContext()).load(entity.pic_url).placeholder(R.mipmap.default_info).centerCrop().into(viewHolder.imgMsgPhone);
        // A new listener is set on every bind, so a recycled row reports the item it now shows,
        // with the position captured at bind time.
        viewHolder.rlMsg.setOnClickListener(new MessageClickListener(this,position,entity));

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_info,parent,false));
    }

    /**
     * Changes the entity inside the shared list, so position must be in range. notifyItemChanged
     * rebinds just that row, and the bind then hides its unread marker.
     */
    public void markAsRead(int position){
        messages.get(position).read_flag = true;
        notifyItemChanged(position);
    }
    /**
     * ButterKnife.bind fills these fields from the matching ids in item_message_info, and it
     * throws if a required id is missing.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_read_new)
        public ImageView imgReadNew;
        @BindView(R.id.tv_msg_source)
        public TextView tvMsgSource;
        @BindView(R.id.tv_msg_time)
        public TextView tvMsgTime;
        @BindView(R.id.img_msg_phone)
        public ImageView imgMsgPhone;
        @BindView(R.id.tv_msg_des)
        public TextView tvMsgDes;
        @BindView(R.id.tv_ckxq)
        public TextView tvCkxq;
        @BindView(R.id.rl_msg)
        public RelativeLayout rlMsg;
        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
