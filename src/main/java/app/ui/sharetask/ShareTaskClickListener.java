/*
 * Reloads the share-task list on click. This is the same call the pull-to-refresh listener makes.
 */
package app.ui.sharetask;

import android.view.View;

import com.ly.qrb.view.fragment.sharetask.ShareTaskFragment;

public class ShareTaskClickListener implements View.OnClickListener {
	public final ShareTaskFragment fragment;

	public ShareTaskClickListener(ShareTaskFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.loadTaskList();
	}
}
