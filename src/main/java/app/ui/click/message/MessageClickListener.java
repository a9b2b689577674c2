/*
 * Reports a click on a message row to the adapter's public listener with the position and entity
 * given at construction. It does nothing while that listener is null.
 */
package app.ui.click.message;

import android.view.View;

import com.ly.qrb.model.MessageEntity;
import com.ly.qrb.view.adapter.message.MessageAdapter;

public class MessageClickListener implements View.OnClickListener {

    public final MessageAdapter adapter;
    public final int position;
    public final MessageEntity entity;

    public MessageClickListener(MessageAdapter adapter, int position, MessageEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, entity);
        }
    }
}
