/*
 * Receives share callbacks for ShareErCodeActivity. A cancelled share shows a short toast, a
 * failed share logs the platform and prints the stack trace, and start and result do nothing.
 */
package wallet.listeners;

import android.widget.Toast;

import com.ly.qrb.view.activity.wallet.ShareErCodeActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.Logger;

public class ShareResultListener implements UMShareListener {

    public final ShareErCodeActivity activity;

    public ShareResultListener(ShareErCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        Toast.makeText(activity, "\u53d6\u6d88\u5206\u4eab", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The platform is logged before the trace so the failure can be matched to its target.
        Logger.log("=======", share_media.toString());
        throwable.printStackTrace();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }
}
