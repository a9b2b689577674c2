/*
 * Pull-to-refresh reloads the whole share-task list. The list observer then stops the spinner.
 */
package app.ui.sharetask;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ly.qrb.view.fragment.sharetask.ShareTaskFragment;

public class ShareTaskRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final ShareTaskFragment fragment;

	public ShareTaskRefreshListener(ShareTaskFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadTaskList();
	}
}
