/*
 * Turns one init-setting response into stored app configuration. onNext first pushes the server
 * time into TaoApplication, then stops on a non-zero code. On code 0 it records the start time,
 * syncs five cached source lists by version through ConfigStore, asks NewsLoader for today's news,
 * and then writes many flat keys through PrefsHelper, plus a few in-memory values on the
 * application. Most sections are guarded by a null check, while several scalar fields are written
 * on every successful response. onError writes nothing and passes control to
 * TaoApplication.resetInitState.
 */
package app.application;

import android.text.TextUtils;

import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.initsetting.AdRedPacketEntity;
import com.ly.qrb.model.initsetting.ComeIntoConfig;
import com.ly.qrb.model.initsetting.GuestMsgEntity;
import com.ly.qrb.model.initsetting.InitSettingEntity;
import com.ly.qrb.model.initsetting.InviteMsgEntity;
import com.ly.qrb.model.initsetting.MyMsgEntity;
import com.ly.qrb.model.initsetting.NewsRecommendInitEntity;
import com.ly.qrb.model.initsetting.ReadConfigureEntity;
import com.ly.qrb.model.initsetting.SmallVideoInitEntity;
import com.ly.qrb.model.initsetting.VideoListInitEntity;
import com.ly.qrb.model.initsetting.VideoRecommendInitEntity;
import com.ly.qrb.view.TaoApplication;

import app.manager.NewsLoader;
import app.util.JsonUtil;
import app.util.ConfigStore;
import app.util.Logger;
import app.util.PrefsHelper;

import rx.Subscriber;

/**
 * Applies the init-setting response: it writes each config section into PrefsHelper and
 * ConfigStore, and updates TaoApplication. When a section is absent, the values stored
 * earlier for it are kept.
 */
public class InitSettingSubscriber extends Subscriber<BaseEntity<InitSettingEntity>> {
    /**
     * The application is the Context for every PrefsHelper and ConfigStore call. It also receives
     * in-memory values such as server time, help url, course url and switch info. The subscriber
     * keeps no other state.
     */
    public final TaoApplication application;
    public InitSettingSubscriber(TaoApplication application) {
        this.application = application;
    }

    /**
     * Completion adds nothing. Every write happens in onNext, and a failure ends the stream
     * through onError instead.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The stack trace goes only to standard error. The exception is neither rethrown nor
        // passed to resetInitState.
        e.printStackTrace();
        // Hands the failure to TaoApplication.resetInitState. No preferences are written on this
        // path.
        TaoApplication.resetInitState(application);
    }

    /**
     * Steps run in a fixed order: clock, code check, start time, the five source-list slots, the
     * news request, then the flat settings. An exception thrown part way, for example from a
     * dereferenced null section, leaves the earlier writes in place and skips the later ones.
     */
    @Override
    public void onNext(BaseEntity<InitSettingEntity> entity) {
        // Server time and fixed time are refreshed before the code check. This means even a
        // response with a non-zero code corrects the clock.
        application.setServerTime(entity.server_time);
        // Called only after setServerTime, so it runs against an application that already holds
        // this response's server time.
        TaoApplication.updateFixedTime(application);
        // A non-zero code leaves every stored setting and the start time unchanged.
        if(entity.code != 0){
            // Returning here also skips requestTodayNews, so a rejected response starts no news
            // load.
            return;
        }
        // The start time is recorded only for a successful (code 0) response.
        TaoApplication.setStartTime(application,System.currentTimeMillis());
        // A code-0 response must carry data and data.news_setting, because both are dereferenced
        // here without a null check.
        if (entity.data.news_setting.news != null) {
            // String.valueOf turns the stored value into text. A missing key gives the "" default,
            // which counts as a first run. A stored null would become the text "null" and fall to
            // the compare branch instead.
            String ver = String.valueOf(PrefsHelper.getValue(application, "NEWS_LIST_SOURCE_VERSION", ""));
            // The source-list blocks share one rule. When no version is stored yet (first run), or
            // the stored version differs from the server's, the new version is written, the slot
            // is cleared, and then the new list is saved. When the versions are equal, the cached
            // list is left untouched. Slots are 0 news, 1 news recommend, 2 video, 3 video
            // recommend, 4 small video.
            if (TextUtils.isEmpty(ver)) {
                PrefsHelper.putValue(application, "NEWS_LIST_SOURCE_VERSION", entity.data.news_setting.news.ver);
                // Keep delete before save so the slot holds only the list just received.
                ConfigStore.getInstance(application.getApplicationContext()).deleteSourceSettings(0);

                ConfigStore.getInstance(application.getApplicationContext()).saveSourceSettings(entity.data.news_setting.news.source_list, 0);
            } else {
                // Example: stored "3" and server "4" writes "4", clears slot 0 and saves the new
                // list. Stored "4" and server "4" writes nothing, and slot 0 keeps its cached
                // list. TextUtils.equals also counts two nulls as equal.
                if (!TextUtils.equals(ver, entity.data.news_setting.news.ver)) {
                    PrefsHelper.putValue(application, "NEWS_LIST_SOURCE_VERSION", entity.data.news_setting.news.ver);
                    ConfigStore.getInstance(application.getApplicationContext()).deleteSourceSettings(0);

                    ConfigStore.getInstance(application.getApplicationContext()).saveSourceSettings(entity.data.news_setting.news.source_list, 0);
                }
            }

        }
        // A non-null news_recommend must also carry common, because common.list_count is read
        // before the version check.
        if (entity.data.news_setting.news_recommend != null) {

            NewsRecommendInitEntity entityNewsRecommend = entity.data.news_setting.news_recommend;
            // The page count is written on every response, whether or not the source version
            // changed.
            PrefsHelper.putValue(application.getApplicationContext(), "NEWS_RECOMMEND_TOTAL_PAGE_NUM", entityNewsRecommend.common.list_count);
            // Same version rule as slot 0, kept under NEWS_RECOMMEND_SOURCE_VERSION for slot 1.
            String ver = String.valueOf(PrefsHelper.getValue(application.getApplicationContext(), "NEWS_RECOMMEND_SOURCE_VERSION", ""));
            if (TextUtils.isEmpty(ver)) {
                PrefsHelper.putValue(application.getApplicationContext(), "NEWS_RECOMMEND_SOURCE_VERSION", entityNewsRecommend.ver);
                ConfigStore.getInstance(application.getApplicationContext()).deleteSourceSettings(1);
                ConfigStore.getInstance(application.getApplicationContext()).saveSourceSettings(entityNewsRecommend.source_list, 1);

            } else {
                if (!TextUtils.equals(ver, entityNewsRecommend.ver)) {
                    PrefsHelper.putValue(application.getApplicationContext(), "NEWS_RECOMMEND_SOURCE_VERSION", entityNewsRecommend.ver);
                    ConfigStore.getInstance(application.getApplicationContext()).deleteSourceSettings(1);
                    ConfigStore.getInstance(application.getApplicationContext()).saveSourceSettings(entityNewsRecommend.source_list, 1);

                }
            }
        }
        // Slot 2. Unlike the two recommend blocks, the video section writes no page count.
        if (entity.data.news_setting.video != null) {
            String ver = String.valueOf(PrefsHelper.getValue(application.getApplicationContext(), "VIDEO_LIST_SOURCE_VERSION", ""));

            VideoListInitEntity entityVideoList = entity.data.news_setting.video;
            if (TextUtils.isEmpty(ver)) {
                PrefsHelper.putValue(application.getApplicationContext(), "VIDEO_LIST_SOURCE_VERSION", entityVideoList.ver);
                ConfigStore.getInstance(application.getApplicationContext()).deleteSourceSettings(2);

                ConfigStore.getInstance(application.getApplicationContext()).saveSourceSettings(entityVideoList.source_list, 2);

            } else {
                if (!TextUtils.equals(ver, entityVideoList.ver)) {
                    PrefsHelper.putValue(application.getApplicationContext(), "VIDEO_LIST_SOURCE_VERSION", entityVideoList.ver);
                    ConfigStore.getInstance(application.getApplicationContext()).deleteSourceSettings(2);

                    ConfigStore.getInstance(application.getApplicationContext()).saveSourceSettings(entityVideoList.source_list, 2);
                }
            }
        }
        // A non-null video_recommend must carry common, which is read before its version check.
        if (entity.data.news_setting.video_recommend != null) {

            VideoRecommendInitEntity entityVideoRecommend = entity.data.news_setting.video_recommend;
            // As with news recommend, the page count is written regardless of the version check.
            PrefsHelper.putValue(application.getApplicationContext(), "VIDEO_RECOMMEND_TOTAL_PAGE_NUM", entityVideoRecommend.common.list_count);
            String ver = String.valueOf(PrefsHelper.getValue(application.getApplicationContext(), "VIDEO_RECOMMEND_SOURCE_VERSION", ""));

            if (TextUtils.isEmpty(ver)) {
                PrefsHelper.putValue(application.getApplicationContext(), "VIDEO_RECOMMEND_SOURCE_VERSION", entityVideoRecommend.ver);
                ConfigStore.getInstance(application.getApplicationContext()).deleteSourceSettings(3);

                ConfigStore.getInstance(application.getApplicationContext()).saveSourceSettings(entityVideoRecommend.source_list, 3);

            } else {
                if (!TextUtils.equals(ver, entityVideoRecommend.ver)) {
                    PrefsHelper.putValue(application.getApplicationContext(), "VIDEO_RECOMMEND_SOURCE_VERSION", entityVideoRecommend.ver);
                    ConfigStore.getInstance(application.getApplicationContext()).deleteSourceSettings(3);
                    ConfigStore.getInstance(application.getApplicationContext()).saveSourceSettings(entityVideoRecommend.source_list, 3);

                }
            }
        }

        // Slot 4 keeps its version under SMALL_VIDEO_RECOMMEND_SOURCE_VERSION. That key is
        // separate from the slot 3 key, so each slot can be replaced on its own.
        if (entity.data.news_setting.smallVideo != null) {
            SmallVideoInitEntity entitySmallVideo = entity.data.news_setting.smallVideo;
            String ver = String.valueOf(PrefsHelper.getValue(application.getApplicationContext(), "SMALL_VIDEO_RECOMMEND_SOURCE_VERSION", ""));

            if (TextUtils.isEmpty(ver)) {
                PrefsHelper.putValue(application.getApplicationContext(), "SMALL_VIDEO_RECOMMEND_SOURCE_VERSION", entitySmallVideo.ver);
                ConfigStore.getInstance(application.getApplicationContext()).deleteSourceSettings(4);

                ConfigStore.getInstance(application.getApplicationContext()).saveSourceSettings(entitySmallVideo.source_list, 4);

            } else {
                if (!TextUtils.equals(ver, entitySmallVideo.ver)) {
                    PrefsHelper.putValue(application.getApplicationContext(), "SMALL_VIDEO_RECOMMEND_SOURCE_VERSION", entitySmallVideo.ver);
                    ConfigStore.getInstance(application.getApplicationContext()).deleteSourceSettings(4);

                    ConfigStore.getInstance(application.getApplicationContext()).saveSourceSettings(entitySmallVideo.source_list, 4);

                }
            }
        }
        // Runs after all five slots are synced, so the request sees the lists from this response.
        NewsLoader.getInstance(application.getApplicationContext()).requestTodayNews();
        // All fourteen reading, video, small-video and game values come from this one section.
        // When the section is absent, every one of them keeps its earlier value.
        if (entity.data.read_configure != null) {
            ReadConfigureEntity readSetting = entity.data.read_configure;
            PrefsHelper.putValue(application.getApplicationContext(), "READ_LOAD_SEC", readSetting.read_load_sec);
            PrefsHelper.putValue(application.getApplicationContext(), "VIDEO_LOAD_SEC", readSetting.video_load_sec);
            PrefsHelper.putValue(application.getApplicationContext(), "READ_ARTICLE_SPEEDUP_TOTAL_TIMES", readSetting.read_article_speedup_total_times);
            PrefsHelper.putValue(application.getApplicationContext(), "READ_ARTICLE_SPEEDUP_STEP", readSetting.read_article_speedup_step);
            PrefsHelper.putValue(application.getApplicationContext(), "READ_ARTICLE_LATTICE_MAX", readSetting.read_article_lattice_max);
            PrefsHelper.putValue(application.getApplicationContext(), "READ_ARTICLE_LATTICE_MIN", readSetting.read_article_lattice_min);
            PrefsHelper.putValue(application.getApplicationContext(), "DAY_READ_REWARD_TIMES", readSetting.article_day_reward_times);
            PrefsHelper.putValue(application.getApplicationContext(), "SINGLE_READ_REWARD_TIMES", readSetting.article_single_reward_times);
            PrefsHelper.putValue(application.getApplicationContext(), "VIDEO_DAY_REWARD_TIMES", readSetting.video_day_reward_times);
            PrefsHelper.putValue(application.getApplicationContext(), "VIDEO_SINGLE_REWARD_TIMES", readSetting.video_single_reward_times);
            PrefsHelper.putValue(application.getApplicationContext(), "SMALL_LOAD_SEC", readSetting.small_video_load_sec);
            PrefsHelper.putValue(application.getApplicationContext(), "GAME_LOAD_SEC", readSetting.game_load_sec);
            PrefsHelper.putValue(application.getApplicationContext(), "GAME_LATTICE_MIN", readSetting.game_lattice_min);
            PrefsHelper.putValue(application.getApplicationContext(), "GAME_LATTICE_MAX", readSetting.game_lattice_max);

        }
        //双倍
        if (entity.data.double_news_reward != null) {
            // day_times and prob are written as a pair, so both always come from the same
            // response.
            PrefsHelper.putValue(application.getApplicationContext(), "DOUBLE_NEWS_REWARD_DAY_TIMES", entity.data.double_news_reward.day_times);
            PrefsHelper.putValue(application.getApplicationContext(), "DOUBLE_NEWS_REWARD_PROB", entity.data.double_news_reward.prob);
        }
        //红包广告配置
        if (entity.data.redEnvelopAd != null) {
            // Both limits and the jump ids are saved from the same section. jump_ids goes to
            // ConfigStore as received, null included.
            AdRedPacketEntity ad = entity.data.redEnvelopAd;
            PrefsHelper.putValue(application.getApplicationContext(), "AD_REDPACKET_SHOW_TOAST_TIME", ad.show_limit);
            PrefsHelper.putValue(application.getApplicationContext(), "AD_REDPACKET_REWARD_TIME", ad.issue_reward_limit);
            ConfigStore.getInstance(application.getApplicationContext()).saveTwoJumpAd(ad.jump_ids);
        }
        //定时红包
        if (entity.data.new_period_red_envelop != null && !TextUtils.isEmpty(entity.data.new_period_red_envelop.reward)) {
            // The guard requires a non-empty reward. A section with times and takt but no reward
            // writes none of the five keys, and the earlier timed-reward values stay.
            PrefsHelper.putValue(application.getApplicationContext(), "TIME_REWARD_COUNT_NEW", entity.data.new_period_red_envelop.times);
            PrefsHelper.putValue(application.getApplicationContext(), "TIME_REWARD_TIEM_INTERVAL_NEW", entity.data.new_period_red_envelop.takt);
            PrefsHelper.putValue(application.getApplicationContext(), "TIME_REWARD_COIN_NUM_NEW", entity.data.new_period_red_envelop.reward);
            PrefsHelper.putValue(application.getApplicationContext(), "TIME_REWARD_COMING_TEXT_NEW", entity.data.new_period_red_envelop.coming_text);
            PrefsHelper.putValue(application.getApplicationContext(), "TIME_REWARD_FINISH_TEXT_NEW", entity.data.new_period_red_envelop.finish_text);
        }

        // From here several fields are written on every code-0 response without a section check. A
        // missing field is therefore stored or set as received rather than keeping the old value.
        // is_news_open is stored under IS_HIDE_NEWS.
        PrefsHelper.putValue(application.getApplicationContext(), "IS_HIDE_NEWS", entity.data.is_news_open);
        application.setHelpUrl(entity.data.help_url);
        application.setCourseUrl(entity.data.course_url);
        application.setNotLoginPopPic(entity.data.notlogin_pop_pic);
        // The switch info is both persisted through ConfigStore and set on the application,
        // so the stored and in-memory copies match.
        if (entity.data.switch_info != null) {
            ConfigStore.getInstance(application.getApplicationContext()).saveSwitchInfo(entity.data.switch_info);
            application.setSwitchInfo(entity.data.switch_info);
        }
        // switch_login_info is stored as received on every code-0 response.
        PrefsHelper.putValue(application.getApplicationContext(), "SWITCH_LOGIN", entity.data.switch_login_info);
        if (entity.data.invite_msg != null) {
            // Only main_title and vice_title are kept, stored as JSON under INVITE_MSG.
            InviteMsgEntity inviteMsgEntity = new InviteMsgEntity(entity.data.invite_msg.main_title, entity.data.invite_msg.vice_title);
            String json = JsonUtil.toJson(inviteMsgEntity);
            PrefsHelper.putValue(application.getApplicationContext(), "INVITE_MSG", json);
        }
        if (entity.data.my_msg != null) {
            // The my-message texts follow the same rule as the invite message: only main_title and
            // vice_title, stored as JSON under ME_MSG.
            MyMsgEntity mq = new MyMsgEntity(entity.data.my_msg.main_title, entity.data.my_msg.vice_title);
            String json = JsonUtil.toJson(mq);
            PrefsHelper.putValue(application.getApplicationContext(), "ME_MSG", json);
        }
        // unread_flag is saved under CENTER_TIME. Like SYS_DIALOG and SYS_DIALOG_MSGID, it is
        // written on every code-0 response.
        PrefsHelper.putValue(application.getApplicationContext(), "CENTER_TIME", entity.data.unread_flag);
        PrefsHelper.putValue(application.getApplicationContext(), "SYS_DIALOG", entity.data.sys_read_flag);
        // A missing sys_read_open_alter is stored as "off".
        PrefsHelper.putValue(application.getApplicationContext(), "SYS_DIALOG_ALTER", entity.data.sys_read_open_alter == null ? "off" : entity.data.sys_read_open_alter);
        PrefsHelper.putValue(application.getApplicationContext(), "SYS_DIALOG_MSGID", entity.data.sys_id);

        // The guest texts are built fresh on each response. LOGIN_WINDOW_MSG is rewritten even
        // when guest_index_text is absent, and then holds both resource strings.
        GuestMsgEntity mq = new GuestMsgEntity();
        // Each text falls back to its string resource independently. For example, an empty
        // tip_text with button_text "Go" stores the default tip and "Go".
        mq.tip_text = (entity.data.guest_index_text == null || TextUtils.isEmpty(entity.data.guest_index_text.tip_text)) ? application.getResources().getString(R.string.login_window_tip_text) : entity.data.guest_index_text.tip_text;
        mq.button_text = (entity.data.guest_index_text == null || TextUtils.isEmpty(entity.data.guest_index_text.button_text)) ? application.getResources().getString(R.string.login_window_btn_text) : entity.data.guest_index_text.button_text;
        String json_guest = JsonUtil.toJson(mq);

        // The stored value is the JSON of the two texts just chosen, never the raw server object.
        PrefsHelper.putValue(application.getApplicationContext(), "LOGIN_WINDOW_MSG", json_guest);
        // A null or empty host is stored as "".
        PrefsHelper.putValue(application.getApplicationContext(), "ARTICLE_SHARE_HOST", TextUtils.isEmpty(entity.data.article_share_host) ? "" : entity.data.article_share_host);
        if (entity.data.index_top_suspension != null) {
            // ComeIntoConfig is filled field by field rather than storing the received object.
            // COME_INTO_JSON is rewritten only when index_top_suspension is present.
            ComeIntoConfig comeIntoConfig = new ComeIntoConfig();
            // Only content and button_content are normalised to "". The other fields are copied as
            // received, null included.
            comeIntoConfig.button_content = TextUtils.isEmpty(entity.data.index_top_suspension.button_content) ? "" : entity.data.index_top_suspension.button_content;
            comeIntoConfig.content = TextUtils.isEmpty(entity.data.index_top_suspension.content) ? "" : entity.data.index_top_suspension.content;
            comeIntoConfig.type = entity.data.index_top_suspension.type;
            comeIntoConfig.channel_id = entity.data.index_top_suspension.channel_id;
            comeIntoConfig.is_activity = entity.data.index_top_suspension.is_activity;
            comeIntoConfig.url = entity.data.index_top_suspension.url;
            comeIntoConfig.status = entity.data.index_top_suspension.status;
            String config = JsonUtil.toJson(comeIntoConfig);
            PrefsHelper.putValue(application.getApplicationContext(), "COME_INTO_JSON", config);
        }
        // The tab is shown only when the section, its url and switch_flag are all non-null. Only
        // the presence of switch_flag is checked, not its value.
        if (entity.data.novel_setting_info != null && entity.data.novel_setting_info.url != null && entity.data.novel_setting_info.switch_flag != null) {
            // NOVEL_URL is written only on this branch, together with NOVEL_TAB_DISPLAY set to
            // true.
            PrefsHelper.putValue(application.getApplicationContext(), "NOVEL_URL", entity.data.novel_setting_info.url);
            PrefsHelper.putValue(application.getApplicationContext(), "NOVEL_TAB_DISPLAY", true);
        } else {
            // When the tab is hidden, any earlier NOVEL_URL stays stored.
            PrefsHelper.putValue(application.getApplicationContext(), "NOVEL_TAB_DISPLAY", false);
        }
        // The debug line logs invite_pic under the TaoApplication class name. String concatenation
        // prints a null as "null", so this line is safe to reach when the field is absent.
        Logger.debug(TaoApplication.class.getName(), "===========" + entity.data.invite_pic);
        if (entity.data.invite_pic != null) {
            // The invite pictures are stored as a JSON string and must be parsed back when read.
            PrefsHelper.putValue(application.getApplicationContext(), "INVITE_PICS", JsonUtil.toJson(entity.data.invite_pic));
        }
        if (entity.data.opening_app_advertising != null) {
            // The splash ad stay and prob are written only together, and only when
            // opening_app_advertising is present.
            PrefsHelper.putValue(application.getApplicationContext(), "SPLASH_AD_TIME", entity.data.opening_app_advertising.stay);
            PrefsHelper.putValue(application.getApplicationContext(), "SPLASH_AD_PROBABILITY", entity.data.opening_app_advertising.prob);
        }

        // weixin_merch is stored under WEIXIN_MERCE on every code-0 response, with no null check.
        PrefsHelper.putValue(application.getApplicationContext(),"WEIXIN_MERCE",entity.data.weixin_merch);

        if (entity.data.hot_configure != null) {
            // The three hot-word values (start, end and chance) are written only when
            // hot_configure is present. Otherwise all three keep their earlier values.
            PrefsHelper.putValue(application.getApplicationContext(), "HOT_WORD_INTERVAL_START", entity.data.hot_configure.hot_start);
            PrefsHelper.putValue(application.getApplicationContext(), "HOT_WORD_INTERVAL_END", entity.data.hot_configure.hot_end);
            PrefsHelper.putValue(application.getApplicationContext(), "HOT_WORD_INTERVAL_PRO", entity.data.hot_configure.hot_chance);
        }

        //广告配置
        if (entity.data.ad_display_control!=null){
            //开屏广告是否展示
            PrefsHelper.putValue(application.getApplicationContext(), "SPLASH_AD_IS_SHOW", entity.data.ad_display_control.screen);
            //弹窗广告是否展示
            PrefsHelper.putValue(application.getApplicationContext(), "DIALOG_AD_IS_SHOW", entity.data.ad_display_control.popup);
        }

        //小视频替补广告
        if (entity.data.small_video_patch != null){
            //是否播放替补广告
            PrefsHelper.putValue(application.getApplicationContext(), "SMALL_VIDEO_PLAY", entity.data.small_video_patch.play);
            //是否弹窗替补广告
            PrefsHelper.putValue(application.getApplicationContext(), "SMALL_VIDEO_POPUP", entity.data.small_video_patch.popup);
        }


    }
}
