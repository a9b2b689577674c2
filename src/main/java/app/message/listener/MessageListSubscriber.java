/*
 * Applies a message-list response to the message center. It records the server time, throws on a
 * failed or empty response, merges the messages with a local cache of at most 15 entries, and
 * hands the list to the adapter. Through the cache, read state survives reloads: known messages
 * take their read_flag from it, and new ones are added to it. onCompleted and onError then switch
 * the status view.
 */
package app.message.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.MessageEntity;
import com.ly.qrb.model.MessageListEntity;
import com.ly.qrb.view.exception.EmptyException;
import com.ly.qrb.view.exception.RequestException;
import com.ly.qrb.view.fragment.message.MessageCenterFragment;

import app.util.ConfigStore;

import java.util.List;

import rx.Subscriber;

public class MessageListSubscriber extends Subscriber<BaseEntity<MessageListEntity>> {
    public final MessageCenterFragment fragment;

    public MessageListSubscriber(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseEntity<MessageListEntity> messages) {
        // Server time is stored before the code check, so even a failed response updates it.
        fragment.app.setServerTime(messages.server_time);
        if (messages.code != 0) {
            // A thrown exception ends the stream with an error, which onError turns into the error
            // or empty view.
            throw new RequestException();
        }
        if (messages.data.list == null || messages.data.list.size() == 0) {
            throw new EmptyException();
        }
        List<MessageEntity> list = messages.data.list;
        // Cached messages read here, and re-read before each size check below.
        List<MessageEntity> messages1 = ConfigStore.getInstance(fragment.context).getMessages();
        //如果缓存的条数为0，先插入全部消息
        if (messages1 != null && messages1.size() == 0) {
            ConfigStore.getInstance(fragment.getActivity()).insertMessages(list);
        }
        for (MessageEntity aList : list) {
            MessageEntity msg = ConfigStore.getInstance(fragment.getActivity()).getMessageById(aList.m_id);
            if (msg != null) {
                // The fresh item takes the cached read flag, so a message read earlier stays read
                // after a reload. After an empty cache has just been filled above, every message
                // takes this branch.
                aList.read_flag = msg.read_flag;
            } else {
                //如果缓存的消息达到15条，先删除一条
                messages1 = ConfigStore.getInstance(fragment.context).getMessages();
                // With 15 cached, one is deleted before the insert, so the cache stays at 15; with
                // 14 cached, the insert brings it to 15.
                if (messages1.size() >= 15) {
                    ConfigStore.getInstance(fragment.context).deleteLastMessage();
                }
                ConfigStore.getInstance(fragment.context).insertMessage(aList);
            }
        }
        fragment.adapter.setMessages(list);
    }

    @Override
    public void onCompleted() {
        fragment.mMultipleStatusView.showContent();
    }

    @Override
    public void onError(Throwable e) {
        try {
            // When getViewStatus returns 0, the view is left unchanged.
            if (fragment.mMultipleStatusView.getViewStatus() != 0) {
                if ("data empty".equals(e.getMessage())) {
                    View empty = LayoutInflater.from(fragment.activity).inflate(R.layout.custom_empty_view, null, false);
                    TextView text = (TextView) empty.findViewById(R.id.empty_view_tv);
                    text.setText("暂无消息~");
                    // The empty state uses a custom view with its own no-messages text, stretched
                    // to fill the status view.
                    fragment.mMultipleStatusView.showEmpty(empty, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                } else {
                    fragment.mMultipleStatusView.showError();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
