/*
 * Takes the downloaded image bytes and saves them through the fragment under a name taken from the
 * URL. It then asks the fragment to build and share from that saved file's path. If saving or
 * sharing throws, it logs the error, hides the loading dialog and shows a toast.
 */
package app.ui.sharetask;

import com.ly.qrb.model.task.ShareTaskEntity;
import com.ly.qrb.view.fragment.sharetask.ShareTaskFragment;

import java.io.File;

import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

public class ShareFileSaver extends SimpleTarget<byte[]> {
	public final ShareTaskFragment fragment;
	public final String url;
	public final ShareTaskEntity entity;

	public ShareFileSaver(ShareTaskFragment fragment, String url, ShareTaskEntity entity) {
		this.fragment = fragment;
		this.url = url;
		this.entity = entity;
	}

	@Override
	public void onResourceReady(byte[] resource, Transition<? super byte[]> transition) {
		String fileName = url.substring(url.lastIndexOf("/"), url.length());
		try {
			File file = fragment.saveShareImage(fileName, resource);
			fragment.generateAndShare(entity, file.getPath());
		} catch (Exception e) {
			Log.e("ShareFileSaver", "Failed to save or share image " + fileName, e);
			// The loading dialog is hidden even on failure, so it doesn't stay on screen.
			fragment.activity.dismissLoadingDialog();
			// The toast is shown only while the fragment is attached, since it needs a Context.
			if (fragment.getActivity() != null) {
				Toast.makeText(fragment.getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
