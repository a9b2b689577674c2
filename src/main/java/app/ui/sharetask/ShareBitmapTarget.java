/*
 * When the share image finishes loading, passes it to ShareUtil along with the task's link and
 * title. The callback then reports the task as shared.
 */
package app.ui.sharetask;

import android.graphics.Bitmap;

import com.ly.qrb.model.task.ShareTaskEntity;
import com.ly.qrb.view.fragment.sharetask.ShareTaskFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ShareUtil;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shares the loaded image to WeChat Moments.
 */
public class ShareBitmapTarget extends SimpleTarget<Bitmap> {
	public final ShareTaskFragment fragment;
	public final ShareTaskEntity entity;

	public ShareBitmapTarget(ShareTaskFragment fragment, ShareTaskEntity entity) {
		this.fragment = fragment;
		this.entity = entity;
	}

	@Override
	public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
		// entity.title serves as both the title and the description. The target holds the fragment
		// and entity for the callback to use.
		ShareUtil.share(fragment.activity, SHARE_MEDIA.WEIXIN_CIRCLE, "YOUR_WECHAT_APP_ID",
				entity.share_url, entity.title, entity.title, resource,
				new ShareBitmapCallback(ShareBitmapTarget.this));
	}
}
