/*
 * Share-result callbacks for the share dialog; only errors lead to any action. When an error
 * message contains "2008", the user sees a short toast built from the share_error_not_install
 * format string and the platform's display name. Start, result and cancel are deliberately empty.
 */
package app.dialog;

import android.annotation.SuppressLint;

import com.ly.qrb.R;
import com.ly.qrb.view.dialog.ShareDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.blankj.utilcode.util.ToastUtils;

public class ShareResultListener implements UMShareListener {
    public final ShareDialog dialog;

    public ShareResultListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // A null message skips everything, and messages without that code produce no toast.
        if (t.getMessage() != null) {
            int start = t.getMessage().indexOf("2008");
            if (start != -1) {
                String tip = null;
                String error = ShareDialog.getActivity(this.dialog).getResources().getString(R.string.share_error_not_install);
                // WEIXIN and WEIXIN_CIRCLE share the wchat string, QQ uses a literal name, and any
                // other platform leaves tip null so that no toast appears.
                switch (platform) {
                    case WEIXIN:
                    case WEIXIN_CIRCLE:
                        tip = String.format(error, ShareDialog.getActivity(this.dialog).getResources().getString(R.string.wchat));
                        break;
                    case QQ:
                        tip = String.format(error, "QQ");
                        break;
                    case QZONE:
                        tip = String.format(error, ShareDialog.getActivity(this.dialog).getResources().getString(R.string.qzone));
                        break;
                }

                if (tip != null) {
                    ToastUtils.showShort(tip);
                }
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
