/*
 * Handles the reply to a mobile-number login on the bind mobile screen. onCompleted and onError
 * close the loading dialog, and onNext branches on the reply code. Code 0 stores the user, token,
 * URLs and preference flags, marks the user formal, posts UserInfoUpdate and logs a login event,
 * then sets result 100 and finishes. Code 143 hands over to handleAccountConflict, and other codes
 * show a toast or an error dialog.
 */
package wallet.listeners;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.view.activity.wallet.BindMobileActivity;

import org.greenrobot.eventbus.EventBus;

import app.util.AnalyticsLogger;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import rx.Subscriber;

public class BindMobileLoginSubscriber extends Subscriber<BaseEntity<DataEntity>> {

    public final BindMobileActivity activity;

    public BindMobileLoginSubscriber(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
        e.printStackTrace();
        ToastUtils.showShortText(activity, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }

    @Override
    public void onNext(BaseEntity<DataEntity> data) {
        // Set before the switch, so it updates whatever code comes back.
        activity.app.setServerTime(data.server_time);
        switch (data.code) {

            case 0:
                // LOGIN_MODE is true here and false on the account management path.
                PrefsHelper.putValue(activity, "LOGIN_MODE", true);
                // The user and token are saved before any of the flags below are written.
                activity.app.saveUserInfo(data.data.user_info, data.data.token);
                activity.app.setInviteUrl(data.data.invite_url);
                activity.app.setRuleUrl(data.data.rule_url);
                PrefsHelper.putValue(BindMobileActivity.getShareTitleContext(activity), "SHARE_TITLE", data.data.share_message.title);
                PrefsHelper.putValue(BindMobileActivity.getShareDescribeContext(activity), "SHARE_DESCRIBE", data.data.share_message.describe);
                PrefsHelper.putValue(BindMobileActivity.getLoginSuccessContext(activity), "LOGIN_SUCCESS", true);
                PrefsHelper.putValue(BindMobileActivity.getIsUpdateContext(activity), "IS_UPDATE", true);
                // Whole seconds: 12,345 ms is stored as 12.
                PrefsHelper.putValue(BindMobileActivity.getLoginTimeContext(activity), "LOGIN_TIME", System.currentTimeMillis() / 1000);
                PrefsHelper.putValue(BindMobileActivity.getUpdateTaskCenterContext(activity), "UPDATE_TASK_CENTER", true);
                // A count of 0 resets the matching over-time stamp to 0L; nonzero counts keep it.
                if (data.data.chanceless_article == 0) {
                    PrefsHelper.putValue(activity, "ALL_READ_REWARD_OVER_TIME", 0L);
                }
                if (data.data.chanceless_video == 0) {
                    PrefsHelper.putValue(activity, "ALL_VIDEO_REWARD_OVER_TIME", 0L);
                }
                // Written only when has_device is 0, so a nonzero value leaves earlier stored
                // values in place.
                if (data.data.has_device == 0) {
                    PrefsHelper.putValue(BindMobileActivity.getHasDeviceContext(activity), "has_device", data.data.has_device);
                    PrefsHelper.putValue(BindMobileActivity.getRewardCashContext(activity), "reward_cash", data.data.reward_cash);
                }
                // The formal flag is forced to 1 here instead of being taken from the reply.
                activity.app.setFormalUser(1);
                // The tag is "cash" for has_device 0 and "0" otherwise.
                EventBus.getDefault().post(new UserInfoUpdate(true, data.data.has_device == 0 ? "cash" : "0"));
                PrefsHelper.putValue(BindMobileActivity.getSearchRewardFlagContext(activity), "SEATCH_REWARD_FLAG", data.data.search_sdk_flag);
                // Login type 2 marks this path in the analytics log.
                AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "login", 2, "-1", -1);
                // The result must be set before finish to reach the caller.
                activity.setResult(100);
                activity.finish();
                break;
            case 104:
                ToastUtils.showShortText(activity, "\u60a8\u8f93\u5165\u7684\u624b\u673a\u53f7\u683c\u5f0f\u6709\u8bef");
                break;
            case 106:
                ToastUtils.showShortText(activity, "\u60a8\u8f93\u5165\u7684\u9a8c\u8bc1\u7801\u6709\u8bef,\u8bf7\u91cd\u65b0\u83b7\u53d6");
                break;
            case 142:
                BindMobileActivity.showErrorDialog(activity, data.message);
                break;
            case 143:
                // Code 143 is handed to the activity, which decides how to resolve the conflict.
                activity.handleAccountConflict();
                break;
            default:
                ToastUtils.showShortText(activity, data.message);
                break;
        }
    }
}
