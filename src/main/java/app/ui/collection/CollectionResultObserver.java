/*
 * Applies the result of a collection load to the fragment. It sets the shared video list, the
 * adapter, the delete-all button's enabled state and the status view to empty or content. Null, an
 * empty list, a non-zero code and errors all end in the empty view.
 */
package app.ui.collection;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.fragment.my.SmallCollectionFragment;

import java.util.List;

import rx.Subscriber;

public class CollectionResultObserver extends Subscriber<BaseEntity<List<VideoEntity>>> {
	public final SmallCollectionFragment fragment;

	public CollectionResultObserver(SmallCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(BaseEntity<List<VideoEntity>> baseEntity) {
		// Only a non-null entity with code 0 counts as success. Any other code, or a null entity,
		// takes the last branch.
		if (null != baseEntity && baseEntity.code == 0) {
			// Null or empty data still clears the list and notifies the adapter, so rows from an
			// earlier load don't stay on screen behind the empty view.
			if (null == baseEntity.data || baseEntity.data.size() <= 0) {
				SmallCollectionFragment.getVideoList(fragment).clear();
				SmallCollectionFragment.getAdapter(fragment).notifyDataSetChanged();
				fragment.tvCollectionDeleteAll.setEnabled(false);
				fragment.mainMultiplestatusview.showEmpty();
			} else {
				// The content view is shown before the list is replaced. The button is enabled
				// only when at least one item came back.
				fragment.mainMultiplestatusview.showContent();
				SmallCollectionFragment.getVideoList(fragment).clear();
				SmallCollectionFragment.getVideoList(fragment).addAll(baseEntity.data);
				SmallCollectionFragment.getAdapter(fragment).notifyDataSetChanged();
				fragment.tvCollectionDeleteAll.setEnabled(true);
			}
		} else {
			// A failed code leaves the old list and adapter as they were and only changes the
			// button and status view.
			fragment.tvCollectionDeleteAll.setEnabled(false);
			fragment.mainMultiplestatusview.showEmpty();
		}
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable e) {
		// Errors show the empty view but don't clear the list or disable delete-all.
		fragment.mainMultiplestatusview.showEmpty();
	}
}
