/*
 * Copies the invite/share and A/B settings from a server response into preferences, then tells an
 * optional callback that loading is done.
 */
package app.application;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.initsetting.InviteShareConfigEntity;
import com.ly.qrb.view.TaoApplication;

import app.callback.DoneCallback;
import app.util.PrefsHelper;

import rx.Subscriber;

public class InviteShareSubscriber extends Subscriber<BaseEntity<InviteShareConfigEntity>> {

    public final TaoApplication application;
    /**
     * This may be null, and both onNext and onError check it before calling it.
     */
    public final DoneCallback listener;

    public InviteShareSubscriber(TaoApplication application, DoneCallback listener) {
        this.application = application;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable e) {
        // A failed request writes no preferences but still calls the callback, so whoever waits on
        // it can continue with the values already stored.
        if (listener != null) {
            listener.onDone();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(BaseEntity<InviteShareConfigEntity> listBashEntity) {
        // The server time is saved before the code check, so a response with a non-zero code still
        // updates it.
        application.setServerTime(listBashEntity.server_time);
        // Only code 0 writes preferences, and any other code leaves the earlier stored values as
        // they were.
        if (listBashEntity.code == 0) {
            PrefsHelper.putValue(application, "WEIXIN_CIRCLE_SHARE", listBashEntity.data.wx_friend);
            PrefsHelper.putValue(application, "WEIXIN_SHARE", listBashEntity.data.moments);
            PrefsHelper.putValue(application, "QQ_SHATE", listBashEntity.data.qq_friend);
            PrefsHelper.putValue(application, "QZONE_SHARE", listBashEntity.data.qzone);
            //下载地址类型
            PrefsHelper.putValue(application, "DOWNLOAD_TYPE", listBashEntity.data.download_type);
            //下载地址链接
            PrefsHelper.putValue(application, "DOWNLOAD_URL_TYPE", listBashEntity.data.url);
            //快手小视频来源
            PrefsHelper.putValue(application, "KUAI_VIDEO_SOURCE", listBashEntity.data.kuai_video_source);
            //小视频A/B测试
            PrefsHelper.putValue(application, "AB_SMALL_VIDEO", listBashEntity.data.ab_small_video);
            //小游戏A/B测试
            PrefsHelper.putValue(application, "AB_MINIGAME", listBashEntity.data.ab_minigame);
            //任务游戏A/B测试
            PrefsHelper.putValue(application, "AB_TASKGAME", listBashEntity.data.ab_taskgame);

            //小游戏tab A/B测试
            PrefsHelper.putValue(application, "AB_MINIGAME_TAB", listBashEntity.data.ab_minigame_tab);
            //list广告A的间隔
            PrefsHelper.putValue(application, "LIST_AD_SMALL_A_INTERVAL", listBashEntity.data.list_ad_small_a_interval);
            //list广告B的间隔
            PrefsHelper.putValue(application, "LIST_AD_SMALL_B_INTERVAL", listBashEntity.data.list_ad_small_b_interval);
            //list广告C的间隔
            PrefsHelper.putValue(application, "LIST_AD_SMALL_C_INTERVAL", listBashEntity.data.list_ad_small_c_interval);
            //信息流广告屏数
            PrefsHelper.putValue(application, "NEWS_FEED_SCREEN_PAGE", listBashEntity.data.news_feed_screen_page);
            //信息流概率
            PrefsHelper.putValue(application, "NEWS_FEED_PROB", listBashEntity.data.news_feed_prob);
            //小游戏A/B测试样式
            PrefsHelper.putValue(application, "ab_minigame_style", listBashEntity.data.ab_minigame_style);

        }
        // The callback runs after all the writes above, so code it triggers reads the new values,
        // and it runs whatever the response code was.
        if (listener != null) {
            listener.onDone();
        }
    }
}
