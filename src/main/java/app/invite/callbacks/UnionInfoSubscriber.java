/*
 * Fills the invite screen from the user's union info reply. On code 0 with data it shows both
 * banner lists, stores the invite code, formats the friend count, income and invite code as HTML
 * and schedules RewardStateRunnable 200 ms later; code 142 logs everything out and shows the
 * server message, and other codes reset the count and income to zero. Errors reset the same two
 * labels and, unless content is already showing, switch the status view to empty or error;
 * completion shows content.
 */
package app.invite.callbacks;

import android.text.Html;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.UserUnionInfoEntity;
import com.ly.qrb.view.fragment.task.InviteFriendsFragment;

import app.util.ToastUtils;

import java.util.Locale;

import rx.Subscriber;

public class UnionInfoSubscriber extends Subscriber<BaseEntity<UserUnionInfoEntity>> {
    public final InviteFriendsFragment fragment;

    public UnionInfoSubscriber(InviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        fragment.mMultipleStatusView.showContent();
    }

    @Override
    public void onError(final Throwable e) {
        // Same zero text as the default branch of onNext, so a failed load shows no friends and
        // 0.00 income.
        fragment.tvConCnt.setText(Html.fromHtml(String.format(Locale.US, "我的好友<br/><big><big><font color='#FF0000'>%d人>></font></big></big>", 0)));
        fragment.tvUnionNum.setText(Html.fromHtml(String.format(Locale.US, "邀请收入<br/><big><big><font color='#2A2A2A'>%.2f元</font></big></big>", 0.d)));
        // 0 is the content status
        if (fragment.mMultipleStatusView.getViewStatus() != 0) {
            // Only the exact message "data empty" picks the empty view; any other error, a null
            // message included, shows the error view.
            if ("data empty".equals(e.getMessage())) {
                fragment.mMultipleStatusView.showEmpty();
            } else {
                fragment.mMultipleStatusView.showError();
            }
        }
    }

    @Override
    public void onNext(BaseEntity<UserUnionInfoEntity> result) {
        // Server time is synced before the code is checked, so every reply updates it, failures
        // included.
        fragment.app.syncServerTime(result.server_time);
        switch (result.code) {
            case 0:
                final UserUnionInfoEntity data = result.data;
                if (data != null) {
                    fragment.showBanners(data.focus_list_1);
                    InviteFriendsFragment.showRewardRules(fragment, data.focus_list_2);
                    InviteFriendsFragment.setInviteCode(fragment, data.invite_code);
                    fragment.tvConCnt.setText(Html.fromHtml(String.format(Locale.US, "我的好友<br/><big><big><font color='#FF0000'>%d人>></font></big></big>", data.son_cnt)));
                    fragment.tvUnionNum.setText(Html.fromHtml(String.format(Locale.US, "邀请收入<br/><big><big><font color='#2A2A2A'>%.2f元</font></big></big>", data.num)));
                    fragment.tvInviteCode.setText(Html.fromHtml(String.format(Locale.US, "<big><big><font color='#2A2A2A'>我的邀请码：</font><font color='#FF7200'>%s</font></big></big><br/>点击复制，告知好友登录时填写", data.invite_code)));
                    fragment.ivUnionReward.postDelayed(new RewardStateRunnable(this, data), 200);
                }
                break;
            case 142:
                fragment.app.logoutAll();
                ToastUtils.showLongText(fragment.activity, result.message);
                break;
            default:
                fragment.tvConCnt.setText(Html.fromHtml(String.format(Locale.US, "我的好友<br/><big><big><font color='#FF0000'>%d人>></font></big></big>", 0)));
                fragment.tvUnionNum.setText(Html.fromHtml(String.format(Locale.US, "邀请收入<br/><big><big><font color='#2A2A2A'>%.2f元</font></big></big>", 0.d)));
                break;
        }
    }
}
