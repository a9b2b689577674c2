/*
 * Starts clearing the collection. A throttled click opens a confirm dialog, but only if the app's
 * canProceed check passes. Its ClearDialogListener then sends the request. The result goes through
 * ClearCollectionCallback and ClearCollectionTask, which reach back to this handler's fragment.
 */
package app.ui.collection;

import android.view.View;

import com.ly.qrb.view.dialog.CollectionClearDialog;
import com.ly.qrb.view.fragment.my.SmallCollectionFragment;

import app.callback.ThrottledClickListener;

public class ClearAllClickHandler extends ThrottledClickListener {
	public final SmallCollectionFragment fragment;

	public ClearAllClickHandler(SmallCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onThrottledClick(View v) {
		// When canProceed is false, the click does nothing at all.
		if (fragment.app.canProceed()) {
			CollectionClearDialog dialog = new CollectionClearDialog(fragment.context);
			dialog.setListener(new ClearDialogListener(this));
			dialog.show();
		}
	}
}
