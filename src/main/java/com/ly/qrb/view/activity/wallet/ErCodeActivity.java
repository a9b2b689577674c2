/*
 * Shows the user's invite QR code with their invite code underneath. initView chooses which URL to
 * encode and hands it to ShareImageHelper, which draws it into imgErCode. initData adds a
 * long-press handler on the code image and fills in the invite-code text. onDestroy recycles
 * qrBitmap if it holds a live bitmap.
 */
package com.ly.qrb.view.activity.wallet;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;

import app.util.PrefsHelper;
import app.util.ScreenSizeUtils;
import app.util.ShareImageHelper;
import wallet.listeners.ErCodeLongClickListener;

/**
 * 二维码显示Activity
 */

public class ErCodeActivity extends BaseActivity {
  @BindView(R.id.img_er_code) public ImageView imgErCode;
  @BindView(R.id.rl_ercode) public RelativeLayout rlCode;
  @BindView(R.id.frameLayout) public FrameLayout frameLayout;
  @BindView(R.id.tv_invite_code) public TextView tv_invite_code;
  /**
   * Nothing in this class assigns it. onDestroy recycles it only when it is non-null and not
   * already recycled, then drops the reference.
   */
  public Bitmap qrBitmap;

  public final static String SHARE_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ly.qrb";

  @Override public int getLayoutId() {
    return R.layout.activity_share_ercode;
  }

  @Override public String getTitleText() {
    return getResources().getString(R.string.ercode_one);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (qrBitmap != null && !qrBitmap.isRecycled()) {
      qrBitmap.recycle();
      qrBitmap = null;
    }
  }

  @Override public void initData() {
    initLongClick();
    // fromHtml turns the br tag into a line break and makes the big part larger. For example, user
    // id 42 renders as "我的邀请码" above a large "QRB42".
    tv_invite_code.setText(Html.fromHtml(
        String.format("我的邀请码<br/><big>QRB%s</big>", app.getCurrentUser().getUser_id())));
  }

  @Override public void initView() {
    // The preference is turned into text and then parsed, so a stored value that is not a whole
    // number throws NumberFormatException. The default 0 keeps the app's invite URL.
    int desc = Integer.parseInt(PrefsHelper.getValue(this, "DOWNLOAD_TYPE", 0).toString());

    String downLoadUrl = app.getInviteUrl();

    if (desc == 1) {
      downLoadUrl = PrefsHelper.getValue(this, "DOWNLOAD_URL_TYPE", SHARE_URL).toString();
    }

    // With no URL, the image is left as it is rather than encoding an empty string.
    if (!TextUtils.isEmpty(downLoadUrl)) {
      // 182 dp is converted to pixels for the device's density before it is passed on as padding.
      int padding = ScreenSizeUtils.dp2px(this, 182.0F);
      ShareImageHelper.loadQrCode(downLoadUrl, imgErCode, padding);
    }
  }

  public void initLongClick() {
    imgErCode.setOnLongClickListener(new ErCodeLongClickListener(this));
  }
}
