/*
 * Handles the server reply carrying candidate share texts: it picks one at random, appends a link,
 * shares the result and finally copies the same text to the clipboard. A stored preference chooses
 * the path: value 0 builds a QR bitmap of the invite address, saves it as a JPEG and shares text
 * plus image; any other value appends a stored download URL and shares to the WEIXIN_CIRCLE target
 * through the fragment. Errors show a short toast only while the fragment is attached to an
 * activity.
 */
package app.invite.callbacks;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.SharePyqMsgEntity;
import com.ly.qrb.view.fragment.task.YunKongInviteFriendsFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ClipboardCopier;
import app.util.PrefsHelper;
import app.util.ShareImageHelper;
import app.util.ShareUtil;
import app.util.ToastUtils;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;

import rx.Subscriber;

public class ShareMessageSubscriber extends Subscriber<BaseEntity<SharePyqMsgEntity>> {
    public final YunKongInviteFriendsFragment fragment;

    public ShareMessageSubscriber(YunKongInviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // getActivity() returns null once the fragment is detached, so the toast is skipped then.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            ToastUtils.showShortText(activity, "分享失败，请稍后重试");
        }
    }

    @Override
    public void onNext(BaseEntity<SharePyqMsgEntity> result) {
        // A non-zero code or a missing or empty text list ends here with nothing shared or copied.
        if (result.code != 0
                || result.data.share_balance_msg == null
                || result.data.share_balance_msg.size() == 0) {
            return;
        }
        ArrayList<String> shareTexts = result.data.share_balance_msg;
        // Example: with 3 texts and nextInt() giving -7, abs yields 7 and 7 % 3 selects index 1.
        int index = Math.abs(fragment.getRandom().nextInt()) % shareTexts.size();
        String shareText = shareTexts.get(index);
        StringBuffer content = new StringBuffer(shareText);
        int share_type = Integer.parseInt(PrefsHelper.getValue(fragment.activity, "WEIXIN_CIRCLE_SHARE", 0).toString());
        if (share_type == 0) {
            // The file name uses the current milliseconds, so each share writes a new JPEG rather
            // than reusing one.
            File saveFile = ShareImageHelper.saveBitmapToFile(fragment.activity,
                    ShareImageHelper.createQrShareBitmap(fragment.getActivity(), fragment.app.getInviteAddress()),
                    String.valueOf(System.currentTimeMillis()) + "_ttt.jpg");
            content.append(fragment.app.getInviteAddress());
            ShareUtil.shareImage(fragment.context, content.toString(), saveFile);
        } else {
            String download_url = PrefsHelper.getValue(fragment.activity,"DOWNLOAD_URL_TYPE", "http://a.app.qq.com/o/simple.jsp?pkgname=com.ly.qrb").toString();
            content.append(download_url);
            YunKongInviteFriendsFragment.shareTo(fragment, SHARE_MEDIA.WEIXIN_CIRCLE, download_url, content.toString());
        }
        // The clipboard receives the combined text, link included, on both paths.
        ClipboardCopier.copyToClipboard(fragment.getActivity(), content.toString());
    }
}
