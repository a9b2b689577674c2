package app.ui.collection;

import com.ly.qrb.view.dialog.CollectionClearDialog;
import com.ly.qrb.view.fragment.my.SmallHistoryFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.util.ConfigStore;

public class ClearHistoryListener implements CollectionClearDialog.OnConfirmListener {
	public final SmallHistoryFragment fragment;

	public ClearHistoryListener(SmallHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm() {
		// Deletes by id "1", then refills the list from whatever the store still returns, instead
		// of just emptying it.
		ConfigStore.getInstance(fragment.context).deleteFavoriteVideosById("1");
		SmallHistoryFragment.getVideoList(fragment).clear();
		SmallHistoryFragment.getVideoList(fragment).addAll(ConfigStore.getInstance(fragment.context).getFavoriteVideos());
		// Notifying the adapter after the refill keeps the visible rows in step with the list.
		SmallHistoryFragment.getAdapter(fragment).notifyDataSetChanged();
		ToastUtils.showShort("历史已清空");
		// The button is disabled and the empty view shown no matter how many items the refill
		// brought back.
		fragment.tvCollectionDeleteAll.setEnabled(false);
		fragment.mainMultiplestatusview.showEmpty();
	}
}
