/*
 * Shows a full-width share sheet pinned to the bottom of the screen and turns each target tap into
 * a share through the Umeng SHARE_MEDIA platforms. Callers should fill title, url and imageUrl
 * through setShareInfo before the user taps, because onClick reads those fields at click time.
 * Both WeChat targets first load the cover image as a Bitmap with Glide and hand it to
 * ShareBitmapTarget. The other targets call ShareUtils.shareWebPageWithCover directly. The static
 * getters expose the dialog's fields to helper classes that receive only the dialog instance.
 */
package com.ly.qrb.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ly.qrb.R;
import com.ly.qrb.model.smallvideo.ShareIconEntity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import app.util.ClipboardUtils;
import app.util.ShareUtils;
import app.smallvideo.ShareIconAdapter;
import app.dialog.ShareBitmapTarget;
import app.dialog.ShareResultListener;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {
    public static final String TAG = "ShareDialog";

    /**
     * Set by every constructor to the activity it is given.
     */
    public Activity activity;
    public ShareIconAdapter adapter;
    public final String copyUrlKey = "copy_url";
    public String url;
    public List<ShareIconEntity> shareIcons = new ArrayList<>();
    public UMShareListener shareListener;

    //title
    public String title;
    //title下的描述
    public String description;
    public String imageUrl;

    public static Activity getActivity(ShareDialog dialog) {
        return dialog.activity;
    }

    public static String getUrl(ShareDialog dialog) {
        return dialog.url;
    }

    public static String getTitle(ShareDialog dialog) {
        return dialog.title;
    }

    public static String getDescription(ShareDialog dialog) {
        return dialog.description;
    }

    public ShareDialog(@NonNull Activity context) {
        super(context, R.style.custom_dialog);
        this.activity = context;
        // Every constructor installs a ShareResultListener that wraps this dialog as the default
        // listener; setShareListener can replace it later.
        shareListener = new ShareResultListener(this);
    }

    public ShareDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.activity = context;
        shareListener = new ShareResultListener(this);
    }

    public ShareDialog(@NonNull Activity context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.activity = context;
        shareListener = new ShareResultListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_share);
        // Binding has to follow setContentView, since the @OnClick targets are looked up inside
        // the content view that call installs.
        ButterKnife.bind(this);
        // The window attributes are changed after the content is set, so the layout is measured
        // with the full width and wrapped height.
        setupWindow();
        init();
    }

    private void init() {

    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width, wrap-content height and bottom gravity together make the dialog a bottom
        // sheet.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        if (isShowing()) {
            dismiss();
        }
    }

    @OnClick({R.id.ll_wchat,
            R.id.ll_wxcircle,
            R.id.ll_qq,
            R.id.ll_qzone,
            R.id.ll_copy_url})
    public void onClick(View view) {
        // The platform is left null only on the copy-link branch, which returns before the
        // platform is used.
        SHARE_MEDIA platform = null;
        switch (view.getId()) {
            case R.id.ll_wchat:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.ll_wxcircle:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.ll_qq:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.ll_qzone:
                platform = SHARE_MEDIA.QZONE;
                break;
            case R.id.ll_copy_url:
                // A null url shows an error toast and closes the dialog without copying anything.
                if (url == null) {
                    ToastUtils.showShort("分享链接错误");
                    dismiss();
                    return;
                }
                ClipboardUtils.copyUri(Uri.parse(url));
                ToastUtils.showShort(R.string.copy_url_succ);
                if (shareListener != null) {
                    // The copy action is reported through the listener's onStart, with
                    // SHARE_MEDIA.ALIPAY passed as the platform value.
                    shareListener.onStart(SHARE_MEDIA.ALIPAY);
                }
                dismiss();
                return;
        }
        if (url != null && url.contains("http")) {
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                // The image load is asynchronous, and ShareBitmapTarget gets this dialog and the
                // platform to work with once the bitmap arrives. The dismiss below runs right
                // away, without waiting for the load.
                Glide.with(activity).asBitmap().load(imageUrl).into(new ShareBitmapTarget(this, platform));
            }else {
                ShareUtils.shareWebPageWithCover(activity, platform, shareListener, title, description, url, imageUrl);
            }
            // Both share paths close the sheet once the share has been started.
            dismiss();
        } else {
            ToastUtils.showShort("分享链接错误");
            dismiss();
        }
    }

    public void setShareListener(UMShareListener listener) {
        this.shareListener = listener;
    }

    /**
     * title, url and imageUrl are stored as given. The stored description is always the fixed
     * promotional text, whatever the description argument is.
     */
    public void setShareInfo(String title, String description, String url, String imageUrl) {
        this.title = title;
        this.url = url;
        this.description = "下载APP，看视频还能赚钱";
        this.imageUrl = imageUrl;
    }
}
