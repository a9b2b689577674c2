/*
 * Reports that one share task was done. On code 0 it sets the entity's status to 1 and redraws its
 * row. Errors show a toast.
 */
package app.ui.sharetask;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.task.ShareTaskEntity;
import com.ly.qrb.view.fragment.sharetask.ShareTaskFragment;

import app.util.ToastUtils;
import rx.Subscriber;

public class ShareTaskRecordObserver extends Subscriber<BaseEntity> {
	public final ShareTaskFragment fragment;
	public final ShareTaskEntity entity;

	public ShareTaskRecordObserver(ShareTaskFragment fragment, ShareTaskEntity entity) {
		this.fragment = fragment;
		this.entity = entity;
	}

	@Override
	public void onNext(BaseEntity baseEntity) {
		if (baseEntity.code == 0) {
			// Only code 0 changes anything. Any other code leaves the task and the row as they
			// were.
			entity.status = 1;
			// The row updated is the fragment's current position, not one looked up from the
			// entity.
			fragment.adapter.updateTaskStatus(ShareTaskFragment.getCurrentPosition(fragment), entity);
		}
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable e) {
		ToastUtils.showLongText(fragment.activity, "分享失败，请稍后重试");
	}
}
