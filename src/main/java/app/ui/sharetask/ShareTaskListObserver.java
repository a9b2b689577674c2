/*
 * Shows the result of a share-task list load. Code 0 with tasks fills the adapter, shows the
 * content and resets the footer. Code 0 without tasks shows the empty view. Any other code or an
 * error shows the error view.
 */
package app.ui.sharetask;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.task.ShareTaskListEntity;
import com.ly.qrb.view.fragment.sharetask.ShareTaskFragment;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;

import app.reward.footer.FooterHelper;
import rx.Subscriber;

public class ShareTaskListObserver extends Subscriber<BaseEntity<ShareTaskListEntity>> {
	public final ShareTaskFragment fragment;

	public ShareTaskListObserver(ShareTaskFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(BaseEntity<ShareTaskListEntity> shareTaskListEntityBaseEntity) {
		if (shareTaskListEntityBaseEntity.code == 0) {
			// An empty or null list shows the empty view without touching the adapter, so earlier
			// tasks stay in it.
			if (shareTaskListEntityBaseEntity.data.list == null || shareTaskListEntityBaseEntity.data.list.size() == 0) {
				fragment.multipleStatusView.showEmpty();
			} else {
				fragment.adapter.setTasks(shareTaskListEntityBaseEntity.data.list);
				fragment.multipleStatusView.showContent();
				// The footer goes back to Normal only after a list with tasks is shown.
				FooterHelper.setFooterState(fragment.mRecyclerView, LoadingFooter.State.Normal);
			}
		} else {
			fragment.multipleStatusView.showError();
		}
	}

	@Override
	public void onCompleted() {
		// The refresh spinner stops here on success. RxJava calls onError instead of onCompleted
		// on failure, so onError stops it too.
		fragment.mSwipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onError(Throwable e) {
		fragment.mSwipeRefreshLayout.setRefreshing(false);
		fragment.multipleStatusView.showError();
	}
}
