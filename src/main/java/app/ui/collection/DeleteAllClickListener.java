/*
 * Handles a click by reloading the collection list through SmallCollectionFragment.loadCollection.
 * It sends no delete request.
 */
package app.ui.collection;

import android.view.View;

import com.ly.qrb.view.fragment.my.SmallCollectionFragment;

public class DeleteAllClickListener implements View.OnClickListener {
	public final SmallCollectionFragment fragment;

	public DeleteAllClickListener(SmallCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		SmallCollectionFragment.loadCollection(fragment);
	}
}
