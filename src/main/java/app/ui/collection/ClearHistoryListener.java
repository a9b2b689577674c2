package app.ui.collection;

import com.ly.qrb.view.dialog.CollectionClearDialog;
import com.ly.qrb.view.fragment.my.SmallHistoryFragment;

import e.d.a.b.Va;
import app.util.LocalDataManager;

public class ClearHistoryListener implements CollectionClearDialog.OnConfirmListener {
	public final SmallHistoryFragment fragment;

	public ClearHistoryListener(SmallHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm() {
		LocalDataManager.getInstance(fragment.context).deleteFavoriteVideosById("1");
		// Refill from local storage right after deleting, so the list shows whatever remains.
		fragment.getVideos().clear();
		fragment.getVideos().addAll(LocalDataManager.getInstance(fragment.context).getFavoriteVideos());
		fragment.getAdapter().notifyDataSetChanged();
		Va.b("历史已清空");
		// This always ends with clear disabled and the empty view, whatever was reloaded above.
		fragment.tvCollectionDeleteAll.setEnabled(false);
		fragment.mainMultiplestatusview.showEmpty();
	}
}
