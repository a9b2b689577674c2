package app.ui.sharetask;

import android.graphics.Bitmap;

import com.ly.qrb.model.task.ShareTaskEntity;
import com.ly.qrb.view.fragment.sharetask.ShareTaskFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ShareUtil;
import e.f.a.i.a.c_2;
import e.f.a.i.b.j_2;

/**
 * Shares the loaded image to WeChat Moments.
 */
public class ShareBitmapTarget extends j_2<Bitmap> {
	public final ShareTaskFragment fragment;
	public final ShareTaskEntity entity;

	public ShareBitmapTarget(ShareTaskFragment fragment, ShareTaskEntity entity) {
		this.fragment = fragment;
		this.entity = entity;
	}

	@Override
	public void a(Bitmap resource, c_2<? super Bitmap> transition) {
		// This runs once the bitmap has loaded. entity.title is passed twice, and the callback
		// gets this target to reach fragment and entity.
		ShareUtil.share(fragment.activity, SHARE_MEDIA.WEIXIN_CIRCLE, "YOUR_WECHAT_APP_ID",
				entity.share_url, entity.title, entity.title, resource,
				new ShareBitmapCallback(ShareBitmapTarget.this));
	}
}
