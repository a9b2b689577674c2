/*
 * Pull-to-refresh sets the page back to 1 and reloads. The observer then replaces the records
 * instead of adding to them.
 */
package app.ui.sharetask;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ly.qrb.view.fragment.sharetask.TaskRecordFragment;

public class TaskRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final TaskRecordFragment fragment;

	public TaskRecordRefreshListener(TaskRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.currentPage = 1;
		fragment.loadPage();
	}
}
