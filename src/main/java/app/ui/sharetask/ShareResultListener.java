/*
 * Receives the outcome of a share. Success, error and cancel each hide the loading dialog and call
 * shareCurrentItem, so the flow moves on whatever the outcome.
 */
package app.ui.sharetask;

import com.ly.qrb.view.fragment.sharetask.ShareTaskFragment;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.Logger;

public class ShareResultListener implements UMShareListener {
	public final ShareTaskFragment fragment;

	public ShareResultListener(ShareTaskFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart(SHARE_MEDIA share_media) {
	}

	@Override
	public void onResult(SHARE_MEDIA share_media) {
		fragment.activity.dismissLoadingDialog();
		fragment.shareCurrentItem();
	}

	@Override
	public void onError(SHARE_MEDIA share_media, Throwable throwable) {
		// An error is logged with its platform and stack trace, but the user sees no message.
		Logger.error("=======", share_media.toString());
		throwable.printStackTrace();
		fragment.activity.dismissLoadingDialog();
		fragment.shareCurrentItem();
	}

	@Override
	public void onCancel(SHARE_MEDIA share_media) {
		fragment.activity.dismissLoadingDialog();
		fragment.shareCurrentItem();
	}
}
