/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation. Each method
 * maps to one request and returns an RxJava 1 Observable that sends it on subscription, once per
 * subscriber. Most are POSTs whose single String body holds the whole payload, and most replies
 * come wrapped in BaseEntity; getLogToken and the two @Url video GETs use other types. Relative
 * paths resolve against the base URL, but a path starting with '/' replaces the base path: with
 * base path /api/, '/data/videoCount/' resolves to /data/videoCount/ on the same host. The
 * url_name:video header tags the GET group under collection/ and data/.
 */
package app.network;

import com.ly.qrb.model.AcceletorCardEntity;
import com.ly.qrb.model.ActiveRewardEntity;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.DeviceCountEntity;
import com.ly.qrb.model.DeviceInfoEntity;
import com.ly.qrb.model.FirstSearchRewardEntity;
import com.ly.qrb.model.HotWordsRewardEntity;
import com.ly.qrb.model.IncomeEntity;
import com.ly.qrb.model.InviteRewardEntity;
import com.ly.qrb.model.LogTokenEntity;
import com.ly.qrb.model.MessageListEntity;
import com.ly.qrb.model.NewRewardEntity;
import com.ly.qrb.model.ReturnRewardEntity;
import com.ly.qrb.model.RewardEntity;
import com.ly.qrb.model.RewardNumEntity;
import com.ly.qrb.model.SearchRewardStatusEntity;
import com.ly.qrb.model.SharePyqMsgEntity;
import com.ly.qrb.model.SignCalendarListEntity;
import com.ly.qrb.model.UserUnionInfoEntity;
import com.ly.qrb.model.WalletBannerEntity;
import com.ly.qrb.model.active.CashInfoEntity;
import com.ly.qrb.model.cashout.AlipayInfoEntity;
import com.ly.qrb.model.cashout.CashCategoryEntity;
import com.ly.qrb.model.cashout.CashOutEntity;
import com.ly.qrb.model.cashout.CashResultEntity;
import com.ly.qrb.model.cashout.OnYuanTaskEntity;
import com.ly.qrb.model.cashout.TxRecordListEntity;
import com.ly.qrb.model.cashout.WxAccountEntity;
import com.ly.qrb.model.cashout.WxCashMainEntity;
import com.ly.qrb.model.huodong.FloatIconEntity;
import com.ly.qrb.model.huodong.GlobalModalEntity;
import com.ly.qrb.model.initsetting.AdRedPacketSettingEntity;
import com.ly.qrb.model.initsetting.InitSettingEntity;
import com.ly.qrb.model.initsetting.InviteShareConfigEntity;
import com.ly.qrb.model.news.AdCardClickEntity;
import com.ly.qrb.model.news.AdCardEntity;
import com.ly.qrb.model.news.AdCardRewardEntity;
import com.ly.qrb.model.news.CategoryListEntity;
import com.ly.qrb.model.news.NotityNewsListEntity;
import com.ly.qrb.model.ranklist.RankMemberListEntity;
import com.ly.qrb.model.ranklist.RankTuDiListEntity;
import com.ly.qrb.model.rewardlog.RewardLogEntity;
import com.ly.qrb.model.sharenews.NewsCoinStatus;
import com.ly.qrb.model.sharenews.ShareNewsReward;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.model.task.ShareTaskListEntity;
import com.ly.qrb.model.task.TaskCenterEntity;
import com.ly.qrb.model.task.TaskInfoEntity;
import com.ly.qrb.model.task.TaskRewardEntity;
import com.ly.qrb.model.timereward.TakeRewardEntity;
import com.ly.qrb.model.timereward.TimeRewardEntity;
import com.ly.qrb.model.user.AccountManagerEntity;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.model.user.UserCoinAndCoshEntity;
import com.ly.qrb.model.version.UpdateRewardEntity;
import com.ly.qrb.model.version.UpdateVersionEntity;
import com.ly.qrb.model.videos.VideoBaseEntity;
import com.ly.qrb.model.videos.VideoChannelEntity;
import com.ly.qrb.model.videos.VideoItemEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit checks a method's annotations when that method is first used, or all at once if eager
 * validation is on. So a malformed path, or a parameter without an annotation, fails at runtime on
 * that call rather than at compile time. Returning rx.Observable requires an RxJava 1 call adapter
 * registered with the Retrofit instance.
 */
public interface ApiService {


    /**
     * Takes no parameter, so Retrofit sends this POST with an empty body. A non-2xx HTTP status
     * reaches the subscriber as an HttpException error, not as a BaseEntity.
     */
    @POST("user/user/focusList")
    Observable<BaseEntity<WalletBannerEntity>> getWalletBanners();

    /**
     * 获取用户金币和现金信息
     */
    @POST("user/user/usermoneyinfo")
    Observable<BaseEntity<UserCoinAndCoshEntity>> getUserMoneyInfo(
            @Body String form
    );

    /**
     * 获取阅读报告
     */
    @POST("user/user/getReadReport")
    Observable<BaseEntity<IncomeEntity>> getReadReport(
            @Body String info
    );

    /**
     * 用户双倍卡信息
     */
    @POST("user/doubleCard/info")
    Observable<BaseEntity<AcceletorCardEntity>> getDoubleCardInfo(
            @Body String info
    );


    /***************************** 新闻信息流接口 ******************************/

    /**
     * 获取分类栏目
     */
    @POST("read/newsapi/newscategory")
    Observable<BaseEntity<CategoryListEntity>> getNewsCategories();

    /**
     * 获取视频分类栏目
     */
    @POST("read/newsapi/videocategory")
    Observable<BaseEntity<CategoryListEntity>> getVideoCategories();

    /**
     * 获取常驻资讯
     */
    @POST("read/news/getPermanentNews")
    Observable<BaseEntity<NotityNewsListEntity>> getPermanentNews();


    /***************************** 登录注册接口 ******************************/

    /**
     * 游客登陆
     */
    @POST("auth/login/tourist")
    Observable<BaseEntity<DataEntity>> loginAsTourist();

    /**
     * 用户登陆
     */
    @POST("auth/login/mobile")
    Observable<BaseEntity<DataEntity>> loginByMobile(
            @Body String form
    );

    /**
     * 用户登陆
     */
    @POST("auth/login/weixin")
    Observable<BaseEntity<DataEntity>> loginByWeixin(
            @Body String form
    );

    /**
     * 用户登陆
     */
    @POST("auth/login/token")
    Observable<BaseEntity<DataEntity>> loginByToken(
            @Body String form
    );

    /**
     * 邀请码
     */
    @POST("auth/invite/code")
    Observable<BaseEntity<InviteRewardEntity>> getInviteCode(
            @Body String response);

    /**
     * 保存邀请订单
     */
    @POST("activity/invite/saveOrder")
    Observable<BaseEntity> saveInviteOrder(@Body String response);

    /**
     * 邀请提现信息
     */
    @POST("activity/invite/cashinfo")
    Observable<BaseEntity<CashInfoEntity>> getInviteCashInfo(@Body String info);

    /**
     * 获取广告奖励
     */
    @POST("read/ad/ad/adReward")
    Observable<BaseEntity<RewardEntity>> getAdReward(
            @Body String form
    );

    /**
     * 发送验证码
     */
    @POST("auth/login/sendCaptcha")
    Observable<BaseEntity> sendCaptcha(
            @Body String form
    );

    /**
     * 获取设备信息
     */
    @POST("auth/device/info")
    Observable<BaseEntity<DeviceInfoEntity>> getDeviceInfo();

    /**
     * 获取设备id
     */
    @POST("system/device/getId")
    Observable<BaseEntity<Map<String, Integer>>> getDeviceId();


    /**
     * 获取设备数量
     */
    @POST("auth/device/count")
    Observable<BaseEntity<DeviceCountEntity>> getDeviceCount();

    /**
     * 获取初始化配置
     */
    @POST("init/main/index")
    Observable<BaseEntity<InitSettingEntity>> getInitSetting();

    /******************************* 提现接口 ****************************************/

    /**
     * 确认任务奖励
     */
    @POST("task/lucky/confirmTaskReward")
    Observable<BaseEntity<TaskRewardEntity>> confirmTaskReward(@Body String response);

    /**
     * Takes the same String body and gives the same TaskRewardEntity reply as confirmTaskReward
     * above and confirmIndexReward below. It shares the task/lucky prefix with syncLuckyScore, and
     * callers can handle the results of all three confirmations with one code path.
     */
    @POST("task/lucky/confirmStageReward")
    Observable<BaseEntity<TaskRewardEntity>> confirmStageReward(@Body String response);

    /**
     * 同步分数
     */
    @POST("task/lucky/syncScore")
    Observable<BaseEntity> syncLuckyScore(
            @Body String info
    );

    /**
     * 获取福利提现页面
     */
    @POST("cash/cashout/getCashout")
    Observable<BaseEntity<WxCashMainEntity>> getCashOut(
            @Body String info
    );

    /**
     * 提现
     */
    @POST("cash/cash/Action")
    Observable<BaseEntity<CashResultEntity>> cashAction(
            @Body String info
    );

    /**
     * 获取支付宝信息
     */
    @POST("auth/account/alipay")
    Observable<BaseEntity<AlipayInfoEntity>> getAlipayInfo(
            @Body String info
    );

    /**
     * 获取微信账户信息
     */
    @POST("auth/account/weixin")
    Observable<BaseEntity<WxAccountEntity>> getWeixinAccount(
            @Body String info
    );

    /**
     * 获取账户信息
     */
    @POST("auth/binding/info")
    Observable<BaseEntity<AccountManagerEntity>> getAccountInfo(@Body String info);

    /**
     * 微信绑定
     */
    @POST("auth/binding/weixin")
    Observable<BaseEntity> bindWeixin(
            @Body String info
    );

    /**
     * 微信解绑
     */
    @POST("auth/binding/unbindWeiXin")
    Observable<BaseEntity> unbindWeixin(
            @Body String info
    );

    /**
     * 支付宝绑定
     */
    @POST("auth/binding/alipay")
    Observable<BaseEntity> bindAlipay(
            @Body String info
    );

    /**
     * 身份证真实绑定
     */
    @POST("auth/binding/idCard")
    Observable<BaseEntity> bindIdCard(@Body String response);

    /**
     * 手机号绑定
     */
    @POST("auth/binding/mobile")
    Observable<BaseEntity<Map<String, Object>>> bindMobile(
            @Body String response
    );

    /**
     * 更改提现微信号
     */
    @POST("auth/weixinAccount/account")
    Observable<BaseEntity<WxAccountEntity>> getWeixinAccountInfo(
            @Body String info
    );

    /**
     * 获取签到数据
     */
    @POST("task/sign/info")
    Observable<BaseEntity<SignCalendarListEntity>> getSignInfo(
            @Body String info
    );

    /**
     * 获取任务数据
     */
    @POST("task/lists/taskList")
    Observable<BaseEntity<TaskCenterEntity>> getTaskCenter(
            @Body String info
    );

    /**
     * 首次搜索奖励
     */
    @POST("search/main/firstReward")
    Observable<BaseEntity<FirstSearchRewardEntity>> getFirstSearchReward(
            @Body String info
    );

    /**
     * 获取搜索奖励状态
     */
    @POST("search/main/info")
    Observable<BaseEntity<SearchRewardStatusEntity>> getSearchRewardStatus(
            @Body String info
    );

    /**
     * 时间宝箱
     */
    @POST("redEnvelop/Period/takeInfo")
    Observable<BaseEntity<TimeRewardEntity>> getTimeReward(
            @Body String info
    );

    /**
     * 时间宝箱
     */
    @POST("redEnvelop/Period/takeInfoNew")
    Observable<BaseEntity<TimeRewardEntity>> getNewTimeReward(
            @Body String info
    );

    /**
     * 时间宝箱
     */
    @POST("redEnvelop/Period/take")
    Observable<BaseEntity<TakeRewardEntity>> takeReward(
            @Body String info
    );

    /**
     * 获取签到的奖励
     */
    @POST("task/sign/action")
    Observable<BaseEntity<RewardEntity>> actionSign(
            @Body String info
    );

    /**
     * 签到补签
     */
    @POST("task/sign/actionRemedy")
    Observable<BaseEntity<RewardEntity>> actionSignRemedy(
            @Body String info
    );


    /**
     * 检查APP更新
     */
    @POST("version/main/updateVersion")
    Observable<BaseEntity<UpdateVersionEntity>> updateVersion(
            @Body String info
    );

    /**
     * 获取版本更新奖励
     * */
    @POST("version/reward/upgrade")
    Observable<BaseEntity<UpdateRewardEntity>> getUpgradeReward(
            @Body String info
    );


    /**
     * 获取消息列表
     */
    @POST("user/notice/fetch")
    Observable<BaseEntity<MessageListEntity>> fetchNotices(
            @Body String info
    );

    /**
     * 标记为已读
     */
    @POST("user/notice/read")
    Observable<BaseEntity> markNoticeRead(
            @Body String info);

    /**
     * 分享资讯奖励
     */
    @POST("task/news/shareNewsReward")
    Observable<BaseEntity<ShareNewsReward>> getShareNewsReward(@Body String info);

    /**
     * 获取分享任务列表
     */
    @POST("task/cpw/shareTaskList")
    Observable<BaseEntity<ShareTaskListEntity>> getShareTaskList(
            @Body String info);

    /**
     * 获取分享任务记录
     */
    @POST("task/cpw/shareTaskLog")
    Observable<BaseEntity<ShareTaskListEntity>> getShareTaskLog(
            @Body String info);

    /**
     * 完成任务
     */
    @POST("task/cpw/actionShareTask")
    Observable<BaseEntity> actionShareTask(@Body String info);


    /**
     * 获取活跃奖励
     */
    @POST("task/drop/active")
    Observable<BaseEntity<ActiveRewardEntity>> getActiveReward(
            @Body String info);

    /**
     * 确认任务奖励
     */
    @POST("task/index/confirm")
    Observable<BaseEntity<TaskRewardEntity>> confirmIndexReward(
            @Body String info
    );


    /**
     * 上传PLAYTKD
     */
    @POST("task/index/playtkd")
    Observable<BaseEntity> reportPlayTkd(
            @Body String info);

    /**
     * 任务倍投
     */
    @POST("task/index/incite")
    Observable<BaseEntity> inciteTask(
            @Body String info
    );

    /**
     * 分享余额任务
     */
    @POST("task/shareBalanceTask")
    Observable<BaseEntity> shareBalanceTask(@Body String info);




    /**
     * 获取签到奖励
     */
    @POST("task/sign/getSignReward")
    Observable<BaseEntity<Map<String, Integer>>> getSignReward(@Body String info);


    /**
     * 提现主页信息
     */
    @POST("cash/cash/main")
    Observable<BaseEntity<CashOutEntity>> getCashMain(
            @Body String info
    );


    /**
     * 获取分享文案
     */
    @POST("user/share/shareCopyWriter")
    Observable<BaseEntity<SharePyqMsgEntity>> getShareCopyWriter(
            @Body String info
    );

    /**
     * 获取分享资讯奖励状态
     */
    @POST("task/news/getShareNewsRewardStatus")
    Observable<BaseEntity<NewsCoinStatus>> getShareNewsRewardStatus(@Body String info);

    /**
     * 资讯阅读上报
     */
    @POST("read/news/readReport")
    Observable<BaseEntity<RewardEntity>> postReadReport(@Body String info);


    /**
     * 获取新奖励
     */
    @POST("read/newreward/index")
    Observable<BaseEntity<NewRewardEntity>> getNewReward(@Body String info);

    /**
     * 获取积分提现的类目
     */
    @POST("cash/cash/category")
    Observable<BaseEntity<CashCategoryEntity>> getCashCategory(@Body String info);



    /**
     * 微信活动金额奖励
     */
    @POST("weixin/wxActivityReward")
    Observable<BaseEntity> getWxActivityReward(@Body String info);

    /**
     * 获取邀请最新配置
     */
    @POST("init/main/init_config")
    Observable<BaseEntity<InviteShareConfigEntity>> getInviteShareConfig();

    /**
     * 还原订单接口
     */
    @POST("cash/cash/restoreOrder")
    Observable<BaseEntity> restoreCashOrder(@Body String info);




    /**
     * 获取日志的 aliyun token
     */
    @POST("/aliyunSts/sts.php")
    Observable<LogTokenEntity> getLogToken();


    /**
     * 获取奖励日志
     */
    @POST("user/reward/getLog")
    Observable<BaseEntity<RewardLogEntity>> getRewardLog(@Body String info);

    /**
     * 意见反馈
     */
    @POST("user/feedback/add")
    Observable<BaseEntity> addFeedback(@Body String info);

    /**
     * 退出登录
     */
    @POST("auth/account/offAuth")
    Observable<BaseEntity> revokeAuth(@Body String info);

    /**
     * 注销账户
     */
    @POST("auth/account/logOff")
    Observable<BaseEntity> logOff(@Body String info);


    /**
     * 信息流广告卡片点击
     */
    @POST("read/ad/newsFeedCardClick")
    Observable<BaseEntity<AdCardClickEntity>> postAdCardClick(@Body String info);

    /**
     * 信息流广告卡片奖励
     */
    @POST("read/ad/newsFeedCardReward")
    Observable<BaseEntity<AdCardRewardEntity>> getAdCardReward(@Body String info);

    /**
     * 获取信息流广告卡片
     */
    @POST("read/ad/getNewsFeedCard")
    Observable<BaseEntity<AdCardEntity>> getNewsFeedCard(@Body String info);

    /**
     * 一元快速提现
     */
    @POST("cash/cashQuick/oneYuan")
    Observable<BaseEntity> requestOneYuanCash(@Body String info);

    /**
     * 五元快速提现
     */
    @POST("cash/cashQuick/fiveYuan")
    Observable<BaseEntity> requestFiveYuanCash(@Body String info);

    //获取红包 规则
    @POST("read/ad/getRedEnvelopProb")
    Observable<BaseEntity<List<AdRedPacketSettingEntity>>> getRedEnvelopProb();

    /**
     * The String body goes to whatever converter the Retrofit instance uses for String, so the
     * caller passes payload text that is already built. This call, getUnionRankList and
     * takeUnionReward share the union/user prefix.
     */
    @POST("union/user/userUnionList")
    Observable<BaseEntity<UserUnionInfoEntity>> getUserUnionInfo(@Body String info);

    /**
     * Paired with getUserUnionInfo under union/user. The reply parses into RankTuDiListEntity,
     * which is a different type from the RankMemberListEntity that getMemberRankList returns.
     */
    @POST("union/user/unionRankList")
    Observable<BaseEntity<RankTuDiListEntity>> getUnionRankList(@Body String info);

    /**
     * Reads from the cash/cashout prefix like getCashOut, but returns TxRecordListEntity rather
     * than WxCashMainEntity.
     */
    @POST("cash/cashout/cashoutList")
    Observable<BaseEntity<TxRecordListEntity>> getTxRecordList(@Body String info);

    /**
     * Sits under redEnvelop like the time-reward calls, but returns its own HotWordsRewardEntity.
     * Each subscription issues a new POST, so resubscribing sends the request to the server again.
     */
    @POST("redEnvelop/hotwords/index")
    Observable<BaseEntity<HotWordsRewardEntity>> getHotWordsReward(@Body String info);


    /**
     * Returns RewardNumEntity, whereas takeReward and takeNewReward return TakeRewardEntity. As
     * with every call here, one subscription means one POST, so a retry operator would send it
     * again.
     */
    @POST("union/user/unionTakeReward")
    Observable<BaseEntity<RewardNumEntity>> takeUnionReward(@Body String info);

    /**
     * 获取用户的掉落任务
     */
    @POST("task/drop/getTaskByuser")
    Observable<BaseEntity<TaskInfoEntity>> getDropTask(
            @Body String info);

    /**
     * Shares the user/reward prefix with getRewardLog but yields ReturnRewardEntity. The request
     * content is whatever String the caller passes; no per-field parameters are declared.
     */
    @POST("user/reward/takeReturning")
    Observable<BaseEntity<ReturnRewardEntity>> takeReturnReward(@Body String info);


    /**
     * The path weixin/activity/oneYuan is separate from requestOneYuanCash's
     * cash/cashQuick/oneYuan. This call returns typed OnYuanTaskEntity data, while that one
     * returns a bare BaseEntity.
     */
    @POST("weixin/activity/oneYuan")
    Observable<BaseEntity<OnYuanTaskEntity>> getOneYuanTask(@Body String info);

    /**
     * Pairs with takeReward the way getNewTimeReward pairs with getTimeReward: same
     * redEnvelop/Period prefix and same TakeRewardEntity reply, with only the last path segment
     * differing.
     */
    @POST("redEnvelop/Period/takeNew")
    Observable<BaseEntity<TakeRewardEntity>> takeNewReward(@Body String info);

    /**
     * The path starts at rankList with no module segment, unlike the rank call under union/user.
     * It still resolves relative to the base URL, because it has no leading slash.
     */
    @POST("rankList/memberRankList")
    Observable<BaseEntity<RankMemberListEntity>> getMemberRankList(@Body String info);


    //弹窗
    @POST("static/activity/globalModal")
    Observable<BaseEntity<GlobalModalEntity>> getGlobalModal();

    /**
     * Takes no parameter, like getGlobalModal above, so the POST goes out with an empty body and
     * the FloatIconEntity in the reply is the only data.
     */
    @POST("static/activity/floatIcon")
    Observable<BaseEntity<FloatIconEntity>> getFloatIcon();


    /**
     * 获取所有视频频道
     */
    @GET
    Observable<VideoBaseEntity<VideoChannelEntity>> getVideoChannels(
            @Url String relativePath
    );

    /**
     * 根据频道获取视频列表
     */
    @GET
    Observable<VideoBaseEntity<VideoItemEntity>> getVideoItems(
            @Url String relativePath
    );

    /**
     * 视频收藏
     */
    @POST("collection/main/lookup")
    Observable<BaseEntity<List<VideoEntity>>> getLookupVideos(
            @QueryMap Map<String, String> maps);

    /**
     * 视频收藏数量
     */
    @POST("collection/main/videoCount")
    Observable<BaseEntity> getVideoCount(@QueryMap Map<String, String> maps);

    /**
     * 视频收藏数量
     */
    @GET("/data/videoCount/")
    @Headers({"url_name:video"})
    Observable<BaseEntity> getVideoCountData(@QueryMap Map<String, String> maps);

    /**
     * 添加视频收藏
     */
    @POST("collection/main/add")
    Observable<BaseEntity> addCollection(
            @QueryMap Map<String, String> maps);

    /**
     * 删除视频收藏
     */
    @POST("collection/main/del")
    Observable<BaseEntity> deleteCollection(@QueryMap Map<String, String> maps);

    /**
     * 删除视频收藏
     */
    @GET("collection/del/")
    @Headers({"url_name:video"})
    Observable<BaseEntity> removeCollection(@QueryMap Map<String, String> maps);

    @POST("collection/main/clear")
    Observable<BaseEntity> clearCollection(@QueryMap Map<String, String> maps);

    /**
     * GET counterpart of addCollection. It uses a trailing-slash path under collection/ and
     * carries the url_name:video header. The map is again sent only as query parameters, so {id=5}
     * gives collection/add/?id=5.
     */
    @GET("collection/add/")
    @Headers({"url_name:video"})
    Observable<BaseEntity> addVideoToCollection(@QueryMap Map<String, String> maps);

    /**
     * GET counterpart of clearCollection, with the same url_name:video header and trailing-slash
     * path as addVideoToCollection and removeCollection.
     */
    @GET("collection/clear/")
    @Headers({"url_name:video"})
    Observable<BaseEntity> clearVideoCollection(@QueryMap Map<String, String> maps);

    /**
     * The relative 'data/video/' resolves under the base path, whereas getVideoCountData's
     * '/data/videoCount/' starts at the host root. The payload is parsed as a list of VideoEntity,
     * the same shape getLookupVideos returns.
     */
    @GET("data/video/")
    @Headers({"url_name:video"})
    Observable<BaseEntity<List<VideoEntity>>> getVideoList(@QueryMap Map<String, String> maps);

    /**
     * Sends log values as query parameters of a GET, so there is no body and every value is
     * URL-encoded into the request URL. The raw BaseEntity reply has no declared payload type.
     */
    @GET("data/log/")
    @Headers({"url_name:video"})
    Observable<BaseEntity> postVideoLog(@QueryMap Map<String, String> maps);
}
