/*
 * Handles the result of an unlike request. On success it shows a toast and schedules a reload. On
 * failure it only hides the loading dialog.
 */
package app.ui.collection;

import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.fragment.my.SmallCollectionFragment;

import app.util.ConfigStore;
import com.blankj.utilcode.util.ToastUtils;

public class UnlikeCallback implements ConfigStore.ResultCallback {
	public final SmallCollectionFragment fragment;
	public final BaseActivity activity;

	public UnlikeCallback(SmallCollectionFragment fragment, BaseActivity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onResult(boolean success, String resultMsg) {
		if (success) {
			ToastUtils.showShort("取消喜欢成功");
			// The toast appears at once. The dialog is hidden and the list reloaded 800 ms later
			// by UnlikeTask.
			fragment.tvCollectionDeleteAll.postDelayed(new UnlikeTask(this), 800);
		} else {
			// The activity may be null, so it is checked before the dialog is hidden.
			if (null != activity) {
				activity.dismissLoadingDialog();
			}
		}
	}
}
