/*
 * Glide target that receives an image as raw bytes and saves them with the activity's saveFile,
 * under a name taken from the end of the URL. It then passes the saved file's path to
 * shareWithImage together with the share entity. If saving or sharing throws, it logs the error,
 * dismisses the loading dialog and shows a "分享失败" toast.
 */
package app.sharetask.listeners;

import com.ly.qrb.model.task.ShareTaskEntity;
import com.ly.qrb.view.activity.sharetask.ShareTaskDetialActivity;

import java.io.File;

import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

public class ShareTaskFileTarget extends SimpleTarget<byte[]> {
    /**
     * 外部宿主
     */
    private final ShareTaskDetialActivity activity;

    /**
     * 分享的URL
     */
    private final String url;

    /**
     * 分享的内容
     */
    private final ShareTaskEntity entity;

    public ShareTaskFileTarget(ShareTaskDetialActivity activity, String url, ShareTaskEntity entity) {
        this.activity = activity;
        this.url = url;
        this.entity = entity;
    }

    @Override
    public void onResourceReady(byte[] target, Transition<? super byte[]> transition) {
        String fileName = url.substring(url.lastIndexOf("/"), url.length());
        try {
            File f = activity.saveFile(fileName, target);
            activity.shareWithImage(entity, f.getPath());// 调用分享图片;本地图片地址
        } catch (Exception e) {
            Log.e("ShareTaskFileTarget", "share image failed", e);
            activity.dismissLoadingDialog();
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
