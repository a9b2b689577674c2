/*
 * Handles the reply to binding a WeChat account. On code 0 it sets the activity's result flag to
 * 0, returns the bound account's id, nickname, real name and icon to the caller as extras under
 * result code 11, and finishes the page.
 */
package app.cashout.callback;

import android.content.Intent;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.WxAccountEntity;
import com.ly.qrb.view.activity.cashout.WXAccountActivity;

import app.util.ToastUtils;

import rx.Subscriber;

/**
 * 绑定成功后把微信账号信息返回给上一页
 */
public class WxBindSubscriber extends Subscriber<BaseEntity<WxAccountEntity>> {

    public final WXAccountActivity activity;

    public WxBindSubscriber(WXAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity<WxAccountEntity> baseEntity) {
        if (baseEntity.code == 0) {
            WXAccountActivity.setResultFlag(activity, 0);
            Intent data = new Intent();
            data.putExtra("WX_ID", baseEntity.data.wx_id);
            data.putExtra("WX_NICK", baseEntity.data.wx_name);
            data.putExtra("WX_REAL_NAME", baseEntity.data.real_name);
            data.putExtra("WX_ICON", baseEntity.data.wx_icon);
            // Result code 11 and the four extra keys above are the data handed back to the caller,
            // so a receiver must match both.
            activity.setResult(11, data);
            activity.finish();
        } else {
            // Other codes show the server message and keep the page open. Errors are printed and shown to the user.
            ToastUtils.showShortText(activity, baseEntity.message);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // A transport error leaves the page open and asks the user to check the network.
        throwable.printStackTrace();
        ToastUtils.showShortText(activity, "绑定失败，请检查网络后重试");
    }
}
