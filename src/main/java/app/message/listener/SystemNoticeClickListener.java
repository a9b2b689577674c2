/*
 * Reloads the system notice list on a tap by calling loadNotices; the status view is not changed
 * first.
 */
package app.message.listener;

import android.view.View;

import com.ly.qrb.view.fragment.message.SystemNoticeFragment;

/**
 * system notice click listener.
 */
public class SystemNoticeClickListener implements View.OnClickListener {
    public final SystemNoticeFragment fragment;

    public SystemNoticeClickListener(SystemNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadNotices();
    }
}
