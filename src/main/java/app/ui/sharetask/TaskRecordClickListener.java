/*
 * Sets the page back to 1 before loading. That way the observer clears the adapter instead of
 * adding to it.
 */
package app.ui.sharetask;

import android.view.View;

import com.ly.qrb.view.fragment.sharetask.TaskRecordFragment;

public class TaskRecordClickListener implements View.OnClickListener {
	public final TaskRecordFragment fragment;

	public TaskRecordClickListener(TaskRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.currentPage = 1;
		fragment.loadPage();
	}
}
