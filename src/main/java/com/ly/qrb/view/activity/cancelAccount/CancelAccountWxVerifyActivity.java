/*
 * Loads the user's icon with Glide, center-cropped into a circle with a placeholder and a
 * cross-fade. The continue button opens a non-cancelable confirm dialog, and confirming calls
 * logOff. The static invokeShowSuccessDialog gives other classes access to the success dialog.
 * Confirming it logs out, opens the login screen and finishes this screen 500 ms later.
 */
package com.ly.qrb.view.activity.cancelAccount;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ly.qrb.R;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.dialog.viewholder.DefaultWindowHolder;

import app.dialog.DialogQueue;
import app.network.ApiClient;
import app.util.CircleBitmapTransform;
import app.util.ParamUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.ui.cancelaccount.CancelAccountWxSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reached from CancelAccountActivity when the user's mobile is empty (StringUtils.isEmpty). Shows the
 * user's icon, confirms in a dialog, then sends a type "2" request with no code.
 */
public class CancelAccountWxVerifyActivity extends BaseActivity {

    @BindView(R.id.iv_wx_head)
    public ImageView ivWxHead;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_account_wx_verify;
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.cancel_account);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        UserEntity userEntity = TaoApplication.getInstance().getCurrentUser();
        // With no current user no load is started, and the image view keeps what the layout gives
        // it.
        if (userEntity != null) {
            String userIcon = userEntity.getIcon();
            // centerCrop runs before the circle transform, so the image is squared off and then
            // rounded. DiskCacheStrategy.DATA keeps the fetched source data on disk rather than
            // the transformed result.
            Glide.with(this)
                    .load(userIcon).centerCrop()
                    .placeholder(R.mipmap.default_head)
                    .transform(new CircleBitmapTransform(this))
                    .transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(ivWxHead);
        }
    }

    @OnClick(R.id.btn_continue_cancel)
    public void confirmCancelWindow() {
        // Does nothing while the activity is finishing. Back and outside taps cannot close the
        // dialog, only confirm calls cancelAccount, and the callback returns true for either
        // choice.
        if (!isFinishing()) {
            DialogQueue.DialogBuilder dialogBuilder = new DialogQueue.DialogBuilder(this);

            Map<String, Object> dialogParams = new HashMap<>();
            dialogParams.put("content", "是否注销");
            dialogParams.put("cancel_text", "否");
            dialogParams.put("confirm_text", "是");
            dialogParams.put("confirm_text_color", R.color.FF2D2C2C);

            DialogQueue.DialogTask dialogTask = dialogBuilder.setCancelable(false).setTouchOutsideCancelable(false)
                    .show(new DefaultWindowHolder(this, dialogParams, R.layout.popupwindow_default_icon),
                            isConfirm -> {
                                if (isConfirm) {
                                    cancelAccount();
                                }
                                return true;
                            });
            DialogQueue.getOrCreateInstance().showOrQueue(dialogTask, false);
        }
    }

    /**
     * Unlike the SMS flow, no checkCode is sent, only the token and type "2".
     * CancelAccountWxSubscriber handles the result on the main thread.
     */
    private void cancelAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        params.put("type", "2");
        ApiClient.getInstance(activity).api.logOff(ParamUtils.buildQueryString(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelAccountWxSubscriber(this));
    }

    /**
     * Static entry to the private success dialog for code outside this class.
     */
    public static void invokeShowSuccessDialog(CancelAccountWxVerifyActivity context) {
        context.showSuccessDialog();
    }

    /**
     * A single-button dialog that cannot be dismissed by back or outside taps; confirming leads to
     * navigateToLogin.
     */
    private void showSuccessDialog() {
        if (!isFinishing()) {
            DialogQueue.DialogBuilder dialogBuilder = new DialogQueue.DialogBuilder(this);

            Map<String, Object> dialogParams = new HashMap<>();
            dialogParams.put("content", "注销完成 即将跳转到登陆页");
            dialogParams.put("confirm_text", "确定");
            dialogParams.put("confirm_text_color", R.color.FF2D2C2C);

            DialogQueue.DialogTask dialogTask = dialogBuilder.setCancelable(false).setTouchOutsideCancelable(false)
                    .show(new DefaultWindowHolder(this, dialogParams, R.layout.popupwindow_default),
                            isConfirm -> {
                                if (isConfirm) {
                                    navigateToLogin();
                                }
                                return true;
                            });
            DialogQueue.getOrCreateInstance().showOrQueue(dialogTask, false);
        }
    }

    /**
     * Clears login state and opens the login screen, then finishes this one 500 ms later through a
     * runnable posted on the avatar view.
     */
    private void navigateToLogin() {
        app.logoutAll();
        openActivity(WChatLoginActivity.class);
        ivWxHead.postDelayed(() -> {
            finish();
        }, 500L);
    }
}
