/*
 * Share callbacks for the video list screen. Starting a share notifies the adapter. A successful
 * result logs an analytics event through MobclickAgent and records status "3" for the fragment's
 * pending video in ConfigStore. An error whose message contains the not-installed code toasts the
 * missing channel, and cancel only logs.
 */
package app.smallvideo.callbacks;

import android.annotation.SuppressLint;

import com.ly.qrb.R;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoListFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.blankj.utilcode.util.ToastUtils;
import app.util.Logger;
import app.util.ConfigStore;

public class SmallVideoListShareListener implements UMShareListener {

    public final SmallVideoListFragment fragment;

    public SmallVideoListShareListener(SmallVideoListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Logger.d(SmallVideoListFragment.getLogTag(), "onStart");
        // With no adapter, onStart only logs.
        if (fragment.adapter != null) {
            fragment.adapter.onShareClick();
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Logger.d(SmallVideoListFragment.getLogTag(), "onResult"+share_media.toString());
        MobclickAgent.onEvent(fragment.context, "xiaoshipinzhuanfa");
        // The id is read from fragment.pendingVideo when the result arrives, so that field must be
        // non-null and hold the shared video by then.
        ConfigStore.getInstance(fragment.app).updateVideoStatus("3", fragment.pendingVideo.id, null);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Logger.d(SmallVideoListFragment.getLogTag(), "onError"+throwable.getMessage());
        // "2008": the target app is not installed
        if ((throwable.getMessage() !=null)  && (throwable.getMessage().indexOf("2008")) != -1 ) {
            String strChannel = null;
            // The format takes one channel name argument. WEIXIN and WEIXIN_CIRCLE share the same
            // name, and QQ is passed as a literal.
            String notInstalledFormat = fragment.getResources().getString(R.string.share_error_not_install);
            switch (share_media) {
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    strChannel = String.format(notInstalledFormat, fragment.getResources().getString(R.string.wchat));
                    break;
                case QQ:
                    strChannel = String.format(notInstalledFormat, "QQ");
                    break;
                case QZONE:
                    strChannel = String.format(notInstalledFormat, fragment.getResources().getString(R.string.qzone));
                    break;
                // Platforms outside these cases leave strChannel null and get no toast.
                default:
                    break;
            }
            if (strChannel != null) {
                ToastUtils.showShort(strChannel);
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Logger.d(SmallVideoListFragment.getLogTag(), "onCancel");

    }
}
