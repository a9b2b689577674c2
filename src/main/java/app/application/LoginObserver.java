/*
 * Handles the login response from an Rx stream. Every response first updates the server time. Only
 * code 0 stores the user info, token, URLs and share text on TaoApplication and in preferences,
 * then posts a UserInfoUpdate on the default EventBus. onCompleted and onError both call
 * onLoginFinished, so the application hears that login ended whether or not it succeeded.
 */
package app.application;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.view.TaoApplication;

import app.util.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class LoginObserver extends Subscriber<BaseEntity<DataEntity>> {
    public final TaoApplication application;

    public LoginObserver(TaoApplication application) {
        this.application = application;
    }

    @Override
    public void onCompleted() {
        application.onLoginFinished();
    }

    @Override
    public void onError(Throwable e) {
        application.onLoginFinished();
    }

    @Override
    public void onNext(BaseEntity<DataEntity> entityBaseEntity) {
        application.setServerTime(entityBaseEntity.server_time);
        // Success here is code 0, unlike the access-key response, which uses 200.
        if (entityBaseEntity.code == 0) {
            PrefsHelper.putValue(application.getApplicationContext(), "LOGIN_MODE", false);
            application.setUserInfo(entityBaseEntity.data.user_info, entityBaseEntity.data.token);
            application.setFormalUser(entityBaseEntity.data.is_formal_user);
            application.setInviteUrl(entityBaseEntity.data.invite_url);
            application.setRuleUrl(entityBaseEntity.data.rule_url);
            PrefsHelper.putValue(application.getApplicationContext(), "SHARE_TITLE", entityBaseEntity.data.share_message.title);
            PrefsHelper.putValue(application.getApplicationContext(), "SHARE_DESCRIBE", entityBaseEntity.data.share_message.describe);
            PrefsHelper.putValue(application.getApplicationContext(), "LOGIN_SUCCESS", true);
            // The login time is stored in seconds, not milliseconds: 1,700,000,000,000 ms becomes
            // 1,700,000,000.
            PrefsHelper.putValue(application.getApplicationContext(), "LOGIN_TIME", (System.currentTimeMillis() / 1000L));
            // When chanceless_article or chanceless_video is 0, the matching stored over-time
            // value is reset to 0L. Otherwise the stored value is left untouched.
            if (entityBaseEntity.data.chanceless_article == 0) {
                PrefsHelper.putValue(application.getApplicationContext(), "ALL_READ_REWARD_OVER_TIME", 0L);
            }
            if (entityBaseEntity.data.chanceless_video == 0) {
                PrefsHelper.putValue(application.getApplicationContext(), "ALL_VIDEO_REWARD_OVER_TIME", 0L);
            }
            // Only a has_device of 0 writes these three values. The same test chooses "cash"
            // instead of "0" as the event's second argument below.
            if (entityBaseEntity.data.has_device==0){
                PrefsHelper.putValue(application.getApplicationContext(),"has_device",entityBaseEntity.data.has_device);
                PrefsHelper.putValue(application.getApplicationContext(),"reward_cash",entityBaseEntity.data.reward_cash);
                PrefsHelper.putValue(application.getApplicationContext(),"WHAT_IS_SHOUTU",1);
            }
            EventBus.getDefault().post(new UserInfoUpdate(true,entityBaseEntity.data.has_device==0?"cash":"0"));
            PrefsHelper.putValue(application.getApplicationContext(),"SEATCH_REWARD_FLAG",entityBaseEntity.data.search_sdk_flag);
        }
    }
}
