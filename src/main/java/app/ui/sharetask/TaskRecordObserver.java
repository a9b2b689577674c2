/*
 * Applies one page of task records. The first page replaces the list or shows empty. Later pages
 * are added on. On each page it records the server's page value and moves currentPage forward.
 */
package app.ui.sharetask;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.task.ShareTaskListEntity;
import com.ly.qrb.view.fragment.sharetask.TaskRecordFragment;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;

import app.reward.footer.FooterHelper;
import rx.Subscriber;

public class TaskRecordObserver extends Subscriber<BaseEntity<ShareTaskListEntity>> {
	public final TaskRecordFragment fragment;

	public TaskRecordObserver(TaskRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(BaseEntity<ShareTaskListEntity> shareTaskListEntityBaseEntity) {
		if (shareTaskListEntityBaseEntity.code == 0) {
			// pageStart is set from every successful response, even one that turns out empty.
			fragment.pageStart = shareTaskListEntityBaseEntity.data.page;
			// Only the first page can empty the view or clear old rows. Later pages always append.
			if (fragment.currentPage == 1) {
				if (shareTaskListEntityBaseEntity.data.list == null || shareTaskListEntityBaseEntity.data.list.size() == 0) {
					fragment.multipleStatusView.showEmpty();
					// This early return leaves currentPage at 1 and the footer untouched.
					return;
				}
				fragment.taskRecordAdapter.clearTasks();
			}
			fragment.taskRecordAdapter.addTasks(shareTaskListEntityBaseEntity.data.list);
			fragment.multipleStatusView.showContent();
			// currentPage goes up only after rows are added. For example, once page 1 arrives it
			// becomes 2, so the next result skips the page-1 branch and appends.
			fragment.currentPage++;
			FooterHelper.setFooterState(fragment.mRecyclerView, LoadingFooter.State.Normal);
		} else {
			fragment.multipleStatusView.showError();
		}
	}

	@Override
	public void onCompleted() {
		fragment.mSwipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onError(Throwable throwable) {
		// On error the spinner stops, but the status view and page count stay as they were.
		throwable.printStackTrace();
		fragment.mSwipeRefreshLayout.setRefreshing(false);
	}
}
