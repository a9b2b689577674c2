/*
 * Handles the result of the clear-collection request. On success it schedules a reload of the
 * list. On failure it only hides the loading dialog.
 */
package app.ui.collection;

import com.ly.qrb.view.activity.BaseActivity;

import app.util.ConfigStore;

public class ClearCollectionCallback implements ConfigStore.ResultCallback {
	public final ClearDialogListener owner;
	public final BaseActivity activity;

	public ClearCollectionCallback(ClearDialogListener owner, BaseActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void onResult(boolean success, String resultMsg) {
		if (success) {
			// The reload waits 800 ms, posted through the delete-all view's handler.
			// ClearCollectionTask then hides the dialog and reloads.
			owner.owner.fragment.tvCollectionDeleteAll.postDelayed(new ClearCollectionTask(this), 800);
		} else {
			// The activity is null when the fragment was not attached at confirm time.
			if (null != activity) {
				activity.dismissLoadingDialog();
			}
		}
	}
}
