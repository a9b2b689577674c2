/*
 * Applies a login response for a temporary session. onNext records the server time first. On code
 * 0 it stores the user, token, URLs, share text and reward flags under LOGIN_MODE true and posts a
 * UserInfoUpdate. It then either sends a new user to the invite-code page or finishes and opens
 * the page picked by the activity's loginType. Compared with FormalLoginSubscriber, this class
 * writes no formal-user flag, logs 2 instead of 1, shares through ShareUtil.share, and toasts a
 * failure message on error.
 */
package app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.active.ActivieActivity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.activity.costdetail.CostDetailActivity;
import com.ly.qrb.view.activity.login.InviteCodeActivity;
import com.ly.qrb.view.activity.login.InviteCodeTaskActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.activity.sharetask.AdListActivity;
import com.ly.qrb.view.activity.sharetask.ShareTaskActivity;
import com.ly.qrb.view.activity.wallet.AccountManageActivity;
import com.ly.qrb.view.activity.wallet.BindMobileActivity;
import com.ly.qrb.view.activity.wallet.ChoujiangActivity;
import com.ly.qrb.view.activity.wallet.ErCodeActivity;
import com.ly.qrb.view.activity.wallet.GoldCoinActivity;
import com.ly.qrb.view.activity.wallet.InviteFriendsActivity;
import com.ly.qrb.view.activity.wallet.PaiHangActivity;
import com.ly.qrb.view.activity.wallet.ProblemFeedbackActivity;
import com.ly.qrb.view.activity.wallet.SettingsActivity;
import com.ly.qrb.view.activity.wallet.ShareErCodeActivity;
import com.sdk.searchsdk.SearchActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import app.util.AnalyticsLogger;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.util.ShareUtil;

import rx.Subscriber;

// Handles the login response with LOGIN_MODE set to true, then opens the page for the activity's login type
public class TempLoginSubscriber extends Subscriber<BaseEntity<DataEntity>> {

    /**
     * Login screen whose app, loginType and activityUrl drive the handling and which receives all
     * navigation and dialog calls.
     */
    public final WChatLoginActivity activity;

    public TempLoginSubscriber(WChatLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the loading dialog after normal completion; onError below covers the failure path,
     * and RxJava calls only one of the two.
     */
    @Override
    public void onCompleted() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onNext(BaseEntity<DataEntity> resObj) {
        // Set for every response code, including error codes, because it runs before the switch.
        activity.app.setServerTime(resObj.server_time);
        switch (resObj.code) {
            case 0://请求成功
                // The session data in this branch is written before navigation so the opened page
                // reads the new login.
                PrefsHelper.putValue(activity, "LOGIN_MODE", true);
                activity.app.saveUserInfo(resObj.data.user_info, resObj.data.token);
                activity.app.setInviteAddress(resObj.data.invite_url);
                activity.app.setRuleUrl(resObj.data.rule_url);
                PrefsHelper.putValue(activity, "SHARE_TITLE", resObj.data.share_message.title);
                PrefsHelper.putValue(activity, "SHARE_DESCRIBE", resObj.data.share_message.describe);
                PrefsHelper.putValue(activity, "LOGIN_SUCCESS", true);
                PrefsHelper.putValue(activity, "IS_UPDATE", true);
                // Whole seconds by integer division: 12,345 ms is stored as 12.
                PrefsHelper.putValue(activity, "LOGIN_TIME", System.currentTimeMillis() / 1000);
                PrefsHelper.putValue(activity, "UPDATE_TASK_CENTER", true);
                // Zero remaining article or video chances resets the matching reward end time to
                // 0L; other values leave it as it was.
                if (resObj.data.chanceless_article == 0) {
                    PrefsHelper.putValue(activity, "ALL_READ_REWARD_OVER_TIME", 0L);
                }
                if (resObj.data.chanceless_video == 0) {
                    PrefsHelper.putValue(activity, "ALL_VIDEO_REWARD_OVER_TIME", 0L);
                }
                // Stored only when has_device is 0; the event below uses the same test to send
                // "cash", otherwise "0".
                if (resObj.data.has_device == 0) {
                    PrefsHelper.putValue(activity, "has_device", resObj.data.has_device);
                    PrefsHelper.putValue(activity, "reward_cash", resObj.data.reward_cash);
                }
                EventBus.getDefault().post(new UserInfoUpdate(true, resObj.data.has_device == 0 ? "cash" : "0"));
                PrefsHelper.putValue(activity, "SEATCH_REWARD_FLAG", resObj.data.search_sdk_flag);
                // New users (is_new_user 1) always get the invite-code page whatever the
                // loginType, logged as "signin" with 2.
                if (resObj.data.is_new_user == 1) {
                    AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "signin", 2, "-1", -1);
                    activity.openActivity(InviteCodeActivity.class);
                    activity.finish();
                } else {
                    AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "login", 2, "-1", -1);
                    // Result 13 is set ahead of finish so the calling screen receives it; case 3
                    // below sets it again.
                    if (activity.loginType == 3) {
                        activity.setResult(13);
                    }
                    // Finishing first still lets the switch run, since finish only schedules the
                    // close; the target page opens on top of that close.
                    activity.finish();
                    String title, describe;
                    // Share text stored a few lines above, with built-in defaults when no value is
                    // found; used only by case 21.
                    title = (String) PrefsHelper.getValue(activity, "SHARE_TITLE", "闲暇时间赚点外快！");
                    describe = (String) PrefsHelper.getValue(activity, "SHARE_DESCRIBE", "看新闻还能赚零钱，赶快试试~");

                    // Values with no case, such as 0, 19, 20 or 23, leave only the finish above.
                    switch (activity.loginType) {
                        case 1:
                            activity.openActivity(InviteFriendsActivity.class);
                            break;
                        case 2:
                            activity.openActivity(GoldCoinActivity.class);
                            break;
                        case 3:
                            activity.setResult(13);
                            break;
                        case 4://提现
                            activity.openActivity(CashOutActivity.class);
                            break;
                        case 5://问题反馈
                            activity.openActivity(ProblemFeedbackActivity.class);
                            break;
                        case 6://设置
                            activity.openActivity(SettingsActivity.class);
                            break;
                        case 7://现金收入明细
                            // Cases 7 and 8 share CostDetailActivity and differ only in the
                            // COST_TYPE extra, "cash" or "coin".
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("COST_TYPE", "cash");
                            activity.openActivityWithBundle(CostDetailActivity.class, bundle4);
                            break;
                        case 8://金币收入明细
                            Bundle bundle8 = new Bundle();
                            bundle8.putString("COST_TYPE", "coin");
                            activity.openActivityWithBundle(CostDetailActivity.class, bundle8);
                            break;
                        case 9:
                            activity.openActivity(PaiHangActivity.class);
                            break;
                        case 10:
                            // Skipped when activityUrl is null or empty, so nothing opens for that
                            // loginType.
                            if (!TextUtils.isEmpty(activity.activityUrl)) {
                                Intent intent = new Intent(activity, ActivieActivity.class);
                                intent.putExtra("URL", activity.activityUrl);
                                activity.startActivity(intent);
                            }
                            break;
                        case 11://登录后跳转至邀请码
                            // A nonzero f_user_id in the saved user_info opens nothing; zero opens
                            // InviteCodeTaskActivity.
                            if (resObj.data.user_info.f_user_id != 0) {//已填写过介绍人，则关闭界面
                                activity.finish();
                            } else {
                                activity.openActivity(InviteCodeTaskActivity.class);
                            }
                            break;
                        case 12://我的二维码
                            activity.openActivity(ShareErCodeActivity.class);
                            break;
                        case 13://搜索页
                            activity.openActivity(SearchActivity.class);
                            break;
                        case 14:
                            activity.openActivity(MainActivity.class);
                            break;
                        case 15://视频tab
                            // Cases 15 and 25 start MainActivity from the application context with
                            // NEW_TASK and differ only in the JUMP_TYPE text.
                            Intent intent1 = new Intent(activity.getApplicationContext(), MainActivity.class);
                            intent1.putExtra("JUMP_TYPE", "视频");
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent1);
                            break;
                        case 16:
                            activity.openActivity(ShareTaskActivity.class);
                            break;
                        case 17://直投广告
                            activity.openActivity(AdListActivity.class);
                            break;
                        case 18:
                            activity.openActivity(ErCodeActivity.class);
                            break;
                        case 21://微信分享
                            // Passes the WeChat app id string, this response's invite_url, then
                            // the stored title and description, with null last.
                            ShareUtil.share(activity, SHARE_MEDIA.WEIXIN, "YOUR_WECHAT_APP_ID", resObj.data.invite_url, title, describe, null);
                            break;
                        case 22://绑定手机
                            activity.openActivity(BindMobileActivity.class);
                            break;
                        case 24:
                            activity.openActivity(AccountManageActivity.class);
                            break;
                        case 25://任务列表
                            Intent intent2 = new Intent(activity.getApplicationContext(), MainActivity.class);
                            intent2.putExtra("JUMP_TYPE", "任务");
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent2);
                            break;
                        case 26://抽奖
                            activity.openActivity(ChoujiangActivity.class);
                            break;
                    }
                }
                break;
            // 104 and 106 toast fixed local messages, 142 shows the server message in a warning
            // dialog, 143 opens the cancelled-account dialog, and any other code toasts the server
            // message.
            case 104:
                ToastUtils.showShortText(activity, "您输入的手机号格式有误");
                break;
            case 106:
                ToastUtils.showShortText(activity, "您输入的验证码有误,请重新获取");
                break;
            case 142://显示警告框
                activity.showAccountWarning(resObj.message);
                break;
            case 143:
                activity.showAccountCancelledDialog();
                break;
            default:
                ToastUtils.showShortText(activity, resObj.message);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed first, then the trace is printed and a fixed failure toast is
        // shown; no login data is stored on this path.
        activity.dismissLoadingDialog();
        e.printStackTrace();
        ToastUtils.showShortText(activity, "数据请求失败,请稍后再试");
    }
}
