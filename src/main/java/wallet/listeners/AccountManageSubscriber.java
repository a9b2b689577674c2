/*
 * Handles the server's reply to a login started from the account management screen, as an RxJava
 * subscriber. Reply code 0 fills the account labels and stores the user, token, URLs and
 * preference flags through the activity and PrefsHelper. It then posts a UserInfoUpdate on the
 * default EventBus and logs a login event. Other codes show a toast or an error dialog. Both
 * onCompleted and onError close the activity's loading dialog.
 */
package wallet.listeners;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.WxEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.view.activity.wallet.AccountManageActivity;

import org.greenrobot.eventbus.EventBus;

import app.util.AnalyticsLogger;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import rx.Subscriber;

public class AccountManageSubscriber extends Subscriber<BaseEntity<DataEntity>> {

    public final AccountManageActivity activity;
    /**
     * Only its name is read, and only on success, to fill tvWchat.
     */
    public final WxEntity entity;

    public AccountManageSubscriber(AccountManageActivity activity, WxEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onCompleted() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed on the error path as well as on completion, so a failed request
        // does not leave it showing.
        activity.dismissLoadingDialog();
        e.printStackTrace();
        // The failure goes no further than this fixed toast; the subscriber does not rethrow it.
        ToastUtils.showShortText(activity, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }

    @Override
    public void onNext(BaseEntity<DataEntity> data) {
        // Server time is recorded before the code is checked, so it also updates when the reply
        // carries an error code.
        activity.app.setServerTime(data.server_time);
        switch (data.code) {
            case 0:
                // LOGIN_MODE is false on this path; BindMobileLoginSubscriber writes true.
                PrefsHelper.putValue(activity, "LOGIN_MODE", false);
                activity.tvWchat.setText(entity.name);
                activity.tvPhone.setText(data.data.user_info.mobile);
                activity.app.saveUserInfo(data.data.user_info, data.data.token);
                activity.app.setFormalUser(data.data.is_formal_user);
                activity.app.setInviteUrl(data.data.invite_url);
                activity.app.setRuleUrl(data.data.rule_url);
                // Each of these writes uses a context returned by a static getter on the activity,
                // not the activity itself.
                PrefsHelper.putValue(AccountManageActivity.getShareTitleContext(activity), "SHARE_TITLE", data.data.share_message.title);
                PrefsHelper.putValue(AccountManageActivity.getShareDescribeContext(activity), "SHARE_DESCRIBE", data.data.share_message.describe);
                PrefsHelper.putValue(AccountManageActivity.getLoginSuccessContext(activity), "LOGIN_SUCCESS", true);
                PrefsHelper.putValue(AccountManageActivity.getIsUpdateContext(activity), "IS_UPDATE", true);
                // Stored in whole seconds; the integer division drops the remainder, e.g. 12,345
                // ms becomes 12.
                PrefsHelper.putValue(AccountManageActivity.getLoginTimeContext(activity), "LOGIN_TIME", System.currentTimeMillis() / 1000);
                PrefsHelper.putValue(AccountManageActivity.getUpdateTaskCenterContext(activity), "UPDATE_TASK_CENTER", true);
                // A count of 0 resets the matching over-time stamp to the long 0L; any other count
                // leaves the stored stamp as it was.
                if (data.data.chanceless_article == 0) {
                    PrefsHelper.putValue(activity, "ALL_READ_REWARD_OVER_TIME", 0L);
                }
                if (data.data.chanceless_video == 0) {
                    PrefsHelper.putValue(activity, "ALL_VIDEO_REWARD_OVER_TIME", 0L);
                }
                // has_device and reward_cash are written only when has_device is 0, so a nonzero
                // value keeps the values stored earlier.
                if (data.data.has_device == 0) {
                    PrefsHelper.putValue(AccountManageActivity.getHasDeviceContext(activity), "has_device", data.data.has_device);
                    PrefsHelper.putValue(AccountManageActivity.getRewardCashContext(activity), "reward_cash", data.data.reward_cash);
                }
                // The event tag is "cash" when has_device is 0 and "0" for any other value, e.g.
                // has_device 1 posts "0".
                EventBus.getDefault().post(new UserInfoUpdate(true, data.data.has_device == 0 ? "cash" : "0"));
                PrefsHelper.putValue(AccountManageActivity.getSearchRewardFlagContext(activity), "SEATCH_REWARD_FLAG", data.data.search_sdk_flag);
                // This path logs login type 1; the mobile login path logs type 2.
                AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "login", 1, "-1", -1);
                break;
            case 104:
                ToastUtils.showShortText(activity, "\u60a8\u8f93\u5165\u7684\u624b\u673a\u53f7\u683c\u5f0f\u6709\u8bef");
                break;
            case 106:
                ToastUtils.showShortText(activity, "\u60a8\u8f93\u5165\u7684\u9a8c\u8bc1\u7801\u6709\u8bef,\u8bf7\u91cd\u65b0\u83b7\u53d6");
                break;
            case 142:
                // Code 142 shows the server's message in a dialog rather than a toast.
                AccountManageActivity.showErrorDialog(activity, data.message);
                break;
            default:
                ToastUtils.showShortText(activity, data.message);
                break;
        }
    }
}
