/*
 * Confirms a clear-all. It shows a loading dialog and sends the clear request, whose result
 * ClearCollectionCallback handles.
 */
package app.ui.collection;

import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.dialog.CollectionClearDialog;

import app.util.ConfigStore;

public class ClearDialogListener implements CollectionClearDialog.OnConfirmListener {
	public final ClearAllClickHandler owner;

	public ClearDialogListener(ClearAllClickHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		// getActivity() is null when the fragment is detached. That null is still passed on, so
		// each later step checks it before hiding the dialog.
		BaseActivity activity = (BaseActivity) owner.fragment.getActivity();
		if (activity != null) {
			activity.showLoadingDialog();
		}
		ConfigStore.getInstance(owner.fragment.app).sendCategoryAction("1",
				new ClearCollectionCallback(this, activity));
	}
}
