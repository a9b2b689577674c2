/*
 * Sends a tap on one hot word, with that word's entity, to the channel action listener of the
 * adapter the holder references; the listener is read at tap time and may be absent.
 */
package app.news.adapter.listener;

import android.view.View;

import com.ly.qrb.model.HotWordEntity;
import com.ly.qrb.view.adapter.news.ChannlAdapter;

public class HotWordClickListener implements View.OnClickListener {
    public final ChannlAdapter.HotWordViewHolder holder;
    public final HotWordEntity entity;

    public HotWordClickListener(ChannlAdapter.HotWordViewHolder holder, HotWordEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (ChannlAdapter.getChannelActionListener(holder.adapter) != null) {
            ChannlAdapter.getChannelActionListener(holder.adapter).onHotWord(entity);
        }
    }
}
