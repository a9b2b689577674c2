/*
 * Share-progress callback for YunKongInviteFriendsFragment: when sharing starts it hides the
 * fragment's rlYjst view, an error only prints the stack trace, and results and cancellations are
 * ignored.
 */
package app.invite.callbacks;

import android.view.View;

import com.ly.qrb.view.fragment.task.YunKongInviteFriendsFragment;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareStatusListener implements UMShareListener {
    public final YunKongInviteFriendsFragment fragment;

    public ShareStatusListener(YunKongInviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        fragment.rlYjst.setVisibility(View.GONE);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}
