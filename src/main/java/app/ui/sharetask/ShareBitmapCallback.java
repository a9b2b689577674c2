/*
 * Once the share utility calls onShareReady, reports the share task to the fragment. It uses the
 * entity held by the owning ShareBitmapTarget.
 */
package app.ui.sharetask;

import com.ly.qrb.view.fragment.sharetask.ShareTaskFragment;

import app.util.ShareUtil;

public class ShareBitmapCallback implements ShareUtil.ShareCallback {
	public final ShareBitmapTarget owner;

	public ShareBitmapCallback(ShareBitmapTarget owner) {
		this.owner = owner;
	}

	@Override
	public void onShareReady() {
		ShareTaskFragment.reportShareTask(owner.fragment, owner.entity);
	}
}
