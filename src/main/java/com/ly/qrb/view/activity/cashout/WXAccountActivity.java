/*
 * Runs the real-name form that ties a WeChat account to a name and ID number for cash-out.
 * initView wires the two click targets to one WxAccountClickListener and loads the current WeChat
 * account info through getWeixinAccount. initData pre-fills a masked ID, attaches one text watcher
 * to both inputs and may queue an agreement dialog. WeChat authorization goes through UMShareAPI
 * in authorize, with onActivityResult forwarding results back to it, and submitAccount validates
 * the form and posts name, ID and WeChat data to getWeixinAccountInfo. The listener and subscriber
 * objects all receive this activity and reach its state through its public fields and static
 * accessors.
 */
package com.ly.qrb.view.activity.cashout;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.cashout.WxEntity;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.dialog.viewholder.RealnameAgreementWindowHolder;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.network.ApiClient;
import app.callback.ThrottledClickListener;
import app.util.PrefsHelper;
import app.util.ParamUtils;
import app.util.ToastUtils;
import app.cashout.callback.WxAccountClickListener;
import app.cashout.callback.WxLoginAuthListener;
import app.cashout.callback.WxUnbindAuthListener;
import app.cashout.callback.WxTextWatcher;
import app.cashout.callback.WxAuthListener;
import app.cashout.callback.WxBindSubscriber;
import app.cashout.callback.WxInfoSubscriber;
import app.dialog.DialogQueue;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXAccountActivity extends BaseActivity {

    @BindView(R.id.ed_real_name)
    public EditText edRealName;

    @BindView(R.id.rl_go)
    public LinearLayout rlGo;
    @BindView(R.id.btn_wx_out)
    public Button btnWxOut;
    @BindView(R.id.tv_qsq)
    public TextView tvQsq;
    @BindView(R.id.img_wxhead)
    public ImageView imgWxHead;
    @BindView(R.id.img_go)
    public ImageView img_go;
    @BindView(R.id.ed_real_idcard)
    public EditText etIdCard;
    @BindView(R.id.tv_tips)
    public TextView tvTips;

    /**
     * Sent as "1" by default. submitAccount switches it to "2" under the edit-account condition,
     * and back to "1" otherwise.
     */
    public String accountType = "1";
    /**
     * Last name and full ID number held on record; submitAccount substitutes savedIdCard for a
     * masked entry and compares both values to choose accountType.
     */
    public String savedRealName;
    public String savedIdCard;

    public static final int REQUEST_CODE = 11;
    public static final int RESULT_CODE = 20;


    /**
     * Set through setResultFlag; a value of 1 makes onBackPressed report RESULT_CODE (20) to the
     * caller, and any other value leaves the result untouched.
     */
    public int resultFlag;

    public WxEntity wxEntity;


    /**
     * One click listener serves both rlGo and btnWxOut, and one text watcher serves both inputs;
     * loginAuthListener and unbindAuthListener are the two callbacks authorize picks between.
     */
    public ThrottledClickListener clickListener = new WxAccountClickListener(this);
    public UMAuthListener authListener = new WxAuthListener(this);
    public UMAuthListener loginAuthListener = new WxLoginAuthListener(this);
    public UMAuthListener unbindAuthListener = new WxUnbindAuthListener(this);
    public TextWatcher textWatcher = new WxTextWatcher(this);

    /**
     * Public static accessors so code outside the class can run the private authorize and read or
     * write savedRealName, savedIdCard and resultFlag; each setter returns the value it stored.
     */
    public static void callAuthorize(WXAccountActivity target, SHARE_MEDIA media) {
        target.authorize(media);
    }

    public static String getSavedIdCard(WXAccountActivity target) {
        return target.savedIdCard;
    }

    public static int setResultFlag(WXAccountActivity target, int resultFlag) {
        target.resultFlag = resultFlag;
        return resultFlag;
    }

    public static String setSavedIdCard(WXAccountActivity target, String idCard) {
        target.savedIdCard = idCard;
        return idCard;
    }

    public static String getSavedRealName(WXAccountActivity target) {
        return target.savedRealName;
    }

    public static String setSavedRealName(WXAccountActivity target, String name) {
        target.savedRealName = name;
        return name;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_acount;
    }

    @Override
    public String getTitleText() {
        return "实名认证";
    }


    /**
     * Builds the query by hand as token=<token>, unlike the other requests here that go through
     * ParamUtils.buildQueryString; WxInfoSubscriber receives the reply on the main thread.
     */
    private void loadWxInfo() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("token=").append(app.getToken());
        ApiClient.getInstance(WXAccountActivity.this).api.getWeixinAccount(buffer.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WxInfoSubscriber(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the activity result to finish an authorization it started, so every
        // result is forwarded after super.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // setResult comes before super.onBackPressed so the result is in place when the activity
        // finishes.
        if (resultFlag == 1) {
            setResult(RESULT_CODE);
        }
        super.onBackPressed();
    }


    @Override
    public void initData() {
        final String idCard = getIntent().getStringExtra("IDCARD_KEY");
        // Masks the last four characters while keeping the length: an 18-character ID keeps its
        // first 14 and shows those plus ****, the suffix submitAccount later checks for.
        if (!TextUtils.isEmpty(idCard)) {
            String idCardPrefix = idCard.substring(0, idCard.length() - 4);
            etIdCard.setText(String.format(Locale.US, "%s****", idCardPrefix));
        }

        edRealName.addTextChangedListener(textWatcher);
        etIdCard.addTextChangedListener(textWatcher);

        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        // Html.fromHtml renders any markup in the tips string resource.
        tvTips.setText(Html.fromHtml(getResources().getString(R.string.tx_weixin_account_tips)));

        showRealNameAgreement();
    }


    @Override
    public void initView() {
        rlGo.setOnClickListener(clickListener);
        btnWxOut.setOnClickListener(clickListener);

        // wxEntity is created right after the request is subscribed; the reply is posted to the
        // main thread, so it cannot be handled before this method finishes and the entity exists.
        loadWxInfo();

        wxEntity = new WxEntity();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: login token, name, ID, ID
     * length, then WeChat authorization.
     */
    public void submitAccount() {
        if (TextUtils.isEmpty(app.getToken())) {
            ToastUtils.showShortText(this, "请登录");
            return;
        }
        String name = edRealName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortText(this, "请输入真实姓名");
            return;
        }
        String idCard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShortText(this, "请输入您的身份证号");
            return;
        }

        //如果是“****”结尾说明当前显示的是脱敏后的身份证，即用户没有修改该数据，所以取上次传入的身份证即可
        if (idCard.endsWith("****")) {
            idCard = savedIdCard;
        }
        // After the swap the ID must be 15 or 18 characters; a masked field with no savedIdCard
        // ends up empty and fails here, and so does a 17-character entry.
        if (TextUtils.isEmpty(idCard) || (idCard.length() != 18 && idCard.length()  != 15)) {
            ToastUtils.showShortText(this, "您输入的身份证号格式不正确");
            return;
        }

        // A visible WeChat head image is what this method takes as proof that authorization
        // happened.
        if (imgWxHead.getVisibility() != View.VISIBLE) {
            ToastUtils.showShortText(this, "请进行微信授权");
            return;
        }
        wxEntity.real_name = name;

        //如果当前账户的openid为空，真实姓名跟上一次的不一致，且身份证是上一次验证的，则走修改账户逻辑
        if (TextUtils.isEmpty(wxEntity.openid) && !TextUtils.equals(savedRealName, name) && TextUtils.equals(idCard, savedIdCard)) {
            accountType = "2";
        } else {
            accountType = "1";
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        // wxEntity is sent as JSON, carrying the real_name just taken from the form.
        params.put("wx_info", ParamUtils.toJson(wxEntity));
        params.put("idCard", idCard);
        params.put("type", accountType);
        String paramstr = ParamUtils.buildQueryString(params);

        ApiClient.getInstance(WXAccountActivity.this).api.getWeixinAccountInfo(paramstr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WxBindSubscriber(this));
    }

    /*
     * 调起微信授权
     */
    private void authorize(SHARE_MEDIA share_media) {
        // Acts as a toggle: an existing authorization is deleted through unbindAuthListener,
        // otherwise a new one starts through loginAuthListener.
        if (UMShareAPI.get(this).isAuthorize(this, share_media)) {
            UMShareAPI.get(this).deleteOauth(this, share_media, unbindAuthListener);
        } else {
            UMShareAPI.get(this).doOauthVerify(this, share_media, loginAuthListener);
        }
    }


    /**
     * 显示实名认证协议
     */
    private void showRealNameAgreement() {
        // The flag defaults to 0, so the dialog shows until the user confirms once and 1 is
        // stored. The dialog cannot be cancelled, pressing cancel finishes the activity, and the
        // callback returns true for every button.
        int isAgree = (Integer) PrefsHelper.getValue(getApplicationContext(), "IS_AGREE_REALNAME", 0);

        if (isAgree == 0) {
            DialogQueue.DialogTask task = new DialogQueue.DialogBuilder(this)
                    .setCancelable(false)
                    .show(new RealnameAgreementWindowHolder(getApplicationContext()), integer -> {
                        if (integer != null) {
                            switch (integer) {
                                case R.id.btn_wondow_realname_agreement_cancel:
                                    finish();
                                    break;
                                case R.id.btn_wondow_realname_agreement_confirm:
                                    PrefsHelper.putValue(getApplicationContext(), "IS_AGREE_REALNAME", 1);
                                    break;
                                default:
                                    break;
                            }
                        }
                        return true;
                    });
            DialogQueue.getInstance().showOrQueue(task, false);
        }
    }
}
