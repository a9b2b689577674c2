/*
 * Handles a share-board choice on the activity page for WEIXIN, WEIXIN_CIRCLE, QQ and QZONE. For
 * each platform a stored integer switch chooses between a link or QR share (0) and an invite
 * picture built around a download address read from preferences. Title and text come from
 * preferences with built-in defaults. The WEIXIN_CIRCLE and QZONE branches also start with a
 * random entry of picUrls, filled by SharePyqSubscriber, and copy the combined text to the
 * clipboard. Any other platform only runs prepareShare.
 */
package app.ui.active;

import android.text.TextUtils;

import com.ly.qrb.view.activity.active.ActivieActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import app.util.ClipboardCopier;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ShareImageHelper;
import app.util.ShareUtil;
import app.util.ShareUtils;

import java.io.File;

public class ShareClickListener implements ShareBoardlistener {
    public final ActivieActivity activity;

    public ShareClickListener(ActivieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // This runs for every platform before branching, even when a later early return skips the
        // share.
        activity.app.prepareShare();
        String title = (String) PrefsHelper.getValue(ActivieActivity.getHostActivity(activity), "SHARE_TITLE", "闲暇时间赚点外快！");
        String text = (String) PrefsHelper.getValue(ActivieActivity.getHostActivity(activity), "SHARE_DESCRIBE", "看新闻还能赚零钱，赶快试试~");
        if (share_media == SHARE_MEDIA.WEIXIN) {
            Integer share_weixin = 0;

            // The stored value goes through toString and is then parsed, so a non-numeric value
            // would throw NumberFormatException; 0 selects the link share, and any other number
            // selects the invite picture.
            share_weixin = Integer.parseInt(PrefsHelper.getValue(activity, "WEIXIN_SHARE", 0).toString());

            if (share_weixin == 0) {
                ShareUtil.share(activity, SHARE_MEDIA.WEIXIN, "YOUR_WECHAT_APP_ID", activity.app.getShareUrl(), title, text, null);
            } else {
                String downloadUrl = PrefsHelper.getValue(activity, "DOWNLOAD_URL_TYPE", "http://a.app.qq.com/o/simple.jsp?pkgname=com.ly.qrb").toString();

                ActivieActivity.performShareInvitePic(activity, SHARE_MEDIA.WEIXIN, downloadUrl, text);
            }
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            // Without a share URL, nothing is shared or copied for this target.
            if (TextUtils.isEmpty(activity.app.getShareUrl()))
                return;
            StringBuffer stringBuffer = new StringBuffer();
            if (activity.picUrls != null && activity.picUrls.size() > 0) {
                // Math.random returns a value in [0,1), so the index stays in range, e.g. 3
                // entries give 0, 1 or 2.
                int random = (int) (Math.random() * activity.picUrls.size());
                Logger.log("-----------", "随机数字" + random);
                stringBuffer.append(activity.picUrls.get(random));
            }

            int share_weixin = 0;

            share_weixin = Integer.parseInt(PrefsHelper.getValue(activity, "WEIXIN_CIRCLE_SHARE", 0).toString());

            if (share_weixin == 0) {
                // With switch 0, a QR bitmap of the share URL is saved to a JPEG named by
                // timestamp and shared as an image with the text, e.g. the picked entry followed
                // by the share URL.
                File qrCode = ShareImageHelper.saveBitmapToFile(activity, ShareImageHelper.createQrShareBitmap(activity, activity.app.getShareUrl()), System.currentTimeMillis() + "_ttt.jpg");
                stringBuffer.append(activity.app.getShareUrl());
                ShareUtil.shareImage(ActivieActivity.getHostActivity(activity), stringBuffer.toString(), qrCode);
            } else {
                String downloadUrl = PrefsHelper.getValue(activity, "DOWNLOAD_URL_TYPE", "http://a.app.qq.com/o/simple.jsp?pkgname=com.ly.qrb").toString();

                stringBuffer.append(downloadUrl);

                // Here the buffer, holding the entry plus the download address, becomes the
                // picture text, whereas the WEIXIN and QQ branches pass the preference text.
                ActivieActivity.performShareInvitePic(activity, SHARE_MEDIA.WEIXIN_CIRCLE, downloadUrl, stringBuffer.toString());
            }

            // The clipboard gets the buffer for either switch value; with no picUrls it holds only
            // the URL.
            ClipboardCopier.copyToClipboard(activity, stringBuffer.toString());
        } else if (share_media == SHARE_MEDIA.QQ) {
            Integer share_qq = 0;

            share_qq = Integer.parseInt(PrefsHelper.getValue(activity, "QQ_SHATE", 0).toString());
            if (share_qq == 0) {
                ShareUtils.shareWebPage(activity, SHARE_MEDIA.QQ, null, title, text, activity.app.getShareUrl());
            } else {
                String downloadUrl = PrefsHelper.getValue(activity, "DOWNLOAD_URL_TYPE", "http://a.app.qq.com/o/simple.jsp?pkgname=com.ly.qrb").toString();

                ActivieActivity.performShareInvitePic(activity, SHARE_MEDIA.QQ, downloadUrl, text);
            }
        } else if (share_media == SHARE_MEDIA.QZONE) {
            StringBuffer stringBuffer = new StringBuffer();
            if (activity.picUrls != null && activity.picUrls.size() > 0) {
                int random = (int) (Math.random() * activity.picUrls.size());
                Logger.log("-----------", "随机数字" + random);
                stringBuffer.append(activity.picUrls.get(random));
            }
            Integer share_qq = 0;

            share_qq = Integer.parseInt(PrefsHelper.getValue(activity, "QZONE_SHARE", 0).toString());

            if (share_qq == 0) {
                // The page share starts first; the share URL is then appended to the buffer, which
                // is used only for the clipboard.
                ShareUtils.shareWebPage(activity, SHARE_MEDIA.QZONE, null, title, text, activity.app.getShareUrl());
                stringBuffer.append(activity.app.getShareUrl());
            } else {
                String downloadUrl = PrefsHelper.getValue(activity, "DOWNLOAD_URL_TYPE", "http://a.app.qq.com/o/simple.jsp?pkgname=com.ly.qrb").toString();

                stringBuffer.append(downloadUrl);

                // The picture gets the preference text, while the buffer with the download address
                // goes only to the clipboard.
                ActivieActivity.performShareInvitePic(activity, SHARE_MEDIA.QZONE, downloadUrl, text);
            }

            ClipboardCopier.copyToClipboard(activity, stringBuffer.toString());
        }
    }
}
