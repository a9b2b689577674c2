/*
 * Handles the user info response on the welcome screen. Code 0 saves login data, invite and rule
 * links, share text and reward flags, then continues the welcome flow. Codes 109, 142 and 103 log
 * the user out, and other codes show the server message. A request error shows a failure toast.
 */
package app.reward.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.WelComeActivity;

import app.util.PrefsHelper;
import app.util.ToastUtils;
import rx.Subscriber;

public class UserInfoObserver extends Subscriber<BaseEntity<DataEntity>> {
    public final WelComeActivity activity;

    public UserInfoObserver(WelComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showLongText(activity, "数据请求失败,请稍后再试");
    }

    @Override
    public void onNext(BaseEntity<DataEntity> baseEntity) {
        int code = baseEntity.code;
        if(code == 0) {
            activity.app.saveUserInfo(baseEntity.data.user_info,baseEntity.data.token);//保存注册信息
            activity.app.saveInviteUrl(baseEntity.data.invite_url);//保存邀请链接
            activity.app.saveRuleUrl(baseEntity.data.rule_url);//保存规则
            // The defaults apply only when nothing is stored yet; a first server value equal to a
            // default is therefore not written.
            String SHARE_TITLE =(String) PrefsHelper.getValue(activity.activity,"SHARE_TITLE","闲暇时间赚点外快！");
            String SHARE_DESCRIBE =(String) PrefsHelper.getValue(activity.activity,"SHARE_DESCRIBE","看新闻还能赚零钱，赶快试试~");
            String SHARE_TITLE_CURRENTLY = baseEntity.data.share_message.title;
            String SHARE_DESCRIBE_CURRENTLY = baseEntity.data.share_message.describe;
            // When chanceless_article or chanceless_video is 0, the matching stored reward-over
            // time is reset to 0.
            if(baseEntity.data.chanceless_article == 0){
                PrefsHelper.putValue(activity.getApplication(), "ALL_READ_REWARD_OVER_TIME", 0L);
            }
            if(baseEntity.data.chanceless_video == 0){
                PrefsHelper.putValue(activity.getApplication(), "ALL_VIDEO_REWARD_OVER_TIME", 0L);
            }
            // equals is called on the server values, so share_message and its title and describe
            // must be non-null or onNext throws.
            if(!SHARE_TITLE_CURRENTLY.equals(SHARE_TITLE)){
                PrefsHelper.putValue(activity.activity, "SHARE_TITLE", SHARE_TITLE_CURRENTLY);
            }
            if(!SHARE_DESCRIBE_CURRENTLY.equals(SHARE_DESCRIBE)){
                PrefsHelper.putValue(activity.activity, "SHARE_DESCRIBE", SHARE_DESCRIBE_CURRENTLY);
            }
            PrefsHelper.putValue(activity.activity, "SEATCH_REWARD_FLAG", baseEntity.data.search_sdk_flag);
            // The welcome flow continues only after every value above is stored.
            WelComeActivity.onUserInfoLoaded(activity);
        }else if (code == 109 || code == 142 || code == 103){
            activity.app.logoutAll();
        }
        else{
            ToastUtils.showLongText(activity,baseEntity.message );
        }
    }
}
