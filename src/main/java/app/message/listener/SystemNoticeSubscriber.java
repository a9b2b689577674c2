/*
 * Applies a system-notice response to its fragment. It records the server time and throws for a
 * failed code or an empty list, so the stream ends in onError; otherwise it shows the notices in
 * the adapter. Unlike the message center, no local cache is consulted. onCompleted shows the
 * content, and onError picks the empty or error view.
 */
package app.message.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.MessageListEntity;
import com.ly.qrb.view.exception.EmptyException;
import com.ly.qrb.view.exception.RequestException;
import com.ly.qrb.view.fragment.message.SystemNoticeFragment;

import rx.Subscriber;

public class SystemNoticeSubscriber extends Subscriber<BaseEntity<MessageListEntity>> {
    public final SystemNoticeFragment fragment;

    public SystemNoticeSubscriber(SystemNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseEntity<MessageListEntity> notices) {
        // Stored before the code check, so a failed response still updates the server time.
        fragment.app.setServerTime(notices.server_time);
        if (notices.code != 0) {
            throw new RequestException();
        }
        if (notices.data.list == null || notices.data.list.size() == 0) {
            throw new EmptyException();
        }
        fragment.adapter.setMessages(notices.data.list);

        // checkNativeNotice runs only when sys_id, unread_flag and sys_read_flag are all nonzero;
        // any zero skips it.
        if (notices.data.sys_id != 0 && notices.data.unread_flag != 0 && notices.data.sys_read_flag != 0) {
            fragment.checkNativeNotice(notices.data.unread_flag, notices.data.sys_id, notices.data.sys_read_flag);
        }
    }

    @Override
    public void onCompleted() {
        fragment.mMultipleStatusView.showContent();
    }

    @Override
    public void onError(Throwable e) {
        // The stack trace is printed before the view is switched, for every error, the empty case
        // included.
        e.printStackTrace();
        try {
            // A status of 0 leaves the view unchanged; otherwise "data empty" gives a custom empty
            // view with a no-messages text, and any other error gives the error view.
            if (fragment.mMultipleStatusView.getViewStatus() != 0) {
                if ("data empty".equals(e.getMessage())) {
                    View empty = LayoutInflater.from(fragment.activity).inflate(R.layout.custom_empty_view, null, false);
                    TextView text = (TextView) empty.findViewById(R.id.empty_view_tv);
                    text.setText("暂无消息~");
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
