package com.ly.qrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.network.ApiClient;
import app.network.ApiService;

import com.ly.qrb.model.ranklist.RankMemberListEntity;
import com.ly.qrb.model.task.ShareTaskEntity;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.sharetask.AdListActivity;
import com.ly.qrb.view.activity.sharetask.ShareTaskActivity;
import com.ly.qrb.view.activity.sharetask.ShareTaskDetialActivity;
import com.ly.qrb.view.activity.taskcenter.H5GameActivity;
import com.ly.qrb.view.activity.wallet.ChoujiangActivity;
import com.ly.qrb.view.activity.wallet.ChoujiangBigImgAdActivity;
import com.ly.qrb.view.activity.wallet.PaiHangActivity;
import com.ly.qrb.view.activity.wallet.ShareErCodeActivity;
import com.ly.qrb.view.adapter.ListUpdatesTest;
import com.ly.qrb.view.adapter.task.MultTaskAdapter;
import com.ly.qrb.view.fragment.TaskCenterFragment;
import com.ly.qrb.view.service.DownLoadService;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tasks tab and the screens it leads to, against the replacement server, for a user signed in
 * by phone: the day's sign-in (its seven days take no tap), the daily share task done on the
 * income poster, a share task and the share-task tabs' analytics events (one per tab chosen), the
 * H5 game's score, the ad task's and the lucky wheel's reward videos and the wheel's big-image ad;
 * the ranks and their next page; a new user's task taken off the list; each row of the game task
 * with its own progress; the direct-ads offer list;
 * the novel tab that the server's settings switch on.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskTabTest {

    static final String SHARE_DETAIL = ShareTaskDetialActivity.class.getName();
    static final String H5_GAME = H5GameActivity.class.getName();
    static final String WHEEL = ChoujiangActivity.class.getName();

    private TaoApplication app;
    private ApiService api;
    private DataEntity login;

    @Before
    public void signIn() {
        AppStart.startFresh();
        app = (TaoApplication) RuntimeEnvironment.getApplication();
        api = ApiClient.getInstance(app).api;
        String phone = SignInTest.newPhone();
        CashOutTest.await(api.sendCaptcha("mobile=" + phone));
        login = CashOutTest.await(api.loginByMobile("mobile=" + phone + "&checkCode=" + LocalServer.lastSmsCode(phone))).data;
        app.saveUserInfo(login.user_info, login.token);
    }

    @Test
    public void signingInPaysOnceADay() throws Exception {
        Fragment center = openTaskTab();
        int before = coins();
        Thread.sleep(1100);
        ((View) field(center, "signButton")).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        // The first day of the round pays sign_rewards[0].
        assertEquals(before + 10, coins());
        assertEquals(before + 10, app.getCurrentUser().getCoin());
        // The seven days take no tap: only a make-up day (remedy 1) does, and there is none.
        RecyclerView days = (RecyclerView) field(center, "signRecyclerView");
        assertEquals(7, days.getChildCount());
        for (int i = 0; i < days.getChildCount(); i++) {
            assertFalse("day " + (i + 1) + " takes a tap", days.getChildAt(i).isClickable());
        }

        Thread.sleep(1100);
        ((View) field(center, "signButton")).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        assertEquals(before + 10, coins());
        assertEquals(108, CashOutTest.await(api.actionSign("token=" + login.token)).code);
    }

    @Test
    public void theIncomePostersShareDoesTheDailyShareTask() throws Exception {
        // The daily task "分享资讯" (30 coins) opens the income poster, whose share is the whole task.
        Fragment center = openTaskTab();
        clickInRow(center, "分享资讯", "去完成");
        Activity poster = started(center.getActivity(), ShareErCodeActivity.class.getName());
        List<String> shown = AppStart.shownTexts(poster);
        assertTrue(shown.toString(), shown.contains("分享"));
        tap(poster.findViewById(R.id.btn_save_ercode));
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        tap(poster.findViewById(R.id.btn_share));
        // Back on the task centre, which refreshes its list on the poster's result.
        poster.onBackPressed();
        shadowOf(center.getActivity()).receiveResult(poster.getIntent(), shadowOf(poster).getResultCode(), null);
        AppStart.idle(Duration.ofSeconds(1));
        int before = coins();
        Thread.sleep(1100);
        clickInRow(center, "分享资讯", "领取");
        assertEquals(before + 30, coins());
        // Claimed: a second claim the same day is refused.
        assertEquals(108, CashOutTest.await(api.confirmTaskReward("token=" + login.token + "&task_id=5")).code);
    }

    @Test
    public void imageSharesSubmitTheirTasksAndTheRecordListsThem() throws Exception {
        List<ShareTaskEntity> tasks = CashOutTest.await(api.getShareTaskList("token=" + login.token)).data.list;
        // The task centre's entry opens the share task list, and the poster task's row its detail.
        Fragment center = openTaskTab();
        clickInRow(center, "分享有奖", "分享有奖");
        Activity shareTasks = started(center.getActivity(), ShareTaskActivity.class.getName());
        View list = find(((FragmentActivity) shareTasks).getSupportFragmentManager().getFragments(), "ShareTaskFragment").getView();
        ShareTaskEntity poster = tasks.get(1);
        assertEquals("分享活动海报", poster.title);
        tap(MeTabTest.withText(list, poster.title));
        Activity detail = started(shareTasks, SHARE_DETAIL);
        int before = coins();

        // The task's page shows above the share bar; 分享 shares the poster with its QR code as a
        // picture, and the share's answer submits the task.
        List<String> shown = AppStart.shownTexts(detail);
        assertTrue(shown.toString(), shown.contains(detail.getString(R.string.share_task_btn_share)));
        tap(detail.findViewById(R.id.btn_share));
        AppStart.idle(Duration.ofSeconds(1));
        assertEquals(detail.getString(R.string.share_task_btn_share_again), ((TextView) detail.findViewById(R.id.btn_share)).getText().toString());
        assertEquals(before + poster.reward_num, coins());
        // Back tells the list, whose row then shows the task shared.
        detail.onBackPressed();
        shadowOf(shareTasks).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        AppStart.idle(Duration.ZERO);
        assertEquals(detail.getString(R.string.share_task_btn_share_again), shareButton(list, poster.title).getText().toString());

        // The list's own 分享 on the other task shares its picture the same way.
        ShareTaskEntity article = tasks.get(0);
        tap(shareButton(list, article.title));
        AppStart.idle(Duration.ofSeconds(1));
        assertEquals(before + poster.reward_num + article.reward_num, coins());

        // 分享记录 lists both.
        ((ViewPager) shareTasks.findViewById(R.id.mViewPager)).setCurrentItem(1);
        AppStart.idle(Duration.ofSeconds(1));
        View record = find(((FragmentActivity) shareTasks).getSupportFragmentManager().getFragments(), "TaskRecordFragment").getView();
        assertNotNull(MeTabTest.withText(record, poster.title));
        assertNotNull(MeTabTest.withText(record, article.title));
    }

    @Test
    public void theShareTaskTabsAreCountedOncePerSelection() throws Exception {
        Fragment center = openTaskTab();
        clickInRow(center, "分享有奖", "分享有奖");
        Activity shareTasks = started(center.getActivity(), ShareTaskActivity.class.getName());
        ViewPager pager = shareTasks.findViewById(R.id.mViewPager);
        // 分享记录, then 分享任务 again: one event for each.
        MobclickAgent.clear();
        pager.setCurrentItem(1);
        AppStart.idle(Duration.ofSeconds(1));
        pager.setCurrentItem(0);
        AppStart.idle(Duration.ofSeconds(1));
        assertEquals(1, events("renwujilutab"));
        assertEquals(1, events("fenxiangrenwutab"));
    }

    @Test
    public void theGamesResultReachesTheScoreSubmission() throws Exception {
        // Stage 2 of the game task needs a score of 500.
        assertEquals(110, CashOutTest.await(api.confirmStageReward("token=" + login.token + "&stage=1")).code);
        Fragment center = openTaskTab();
        clickInRow(center, "小游戏闯关", "去完成");
        Activity game = started(center.getActivity(), H5_GAME);
        assertEquals(LocalServer.baseUrl() + "/h5game/", game.getIntent().getStringExtra("URL"));

        // The game page's bridge call when a round ends: score, best score.
        game.getClass().getMethod("onResult", int.class, int.class).invoke(game, 600, 600);
        AppStart.idle(Duration.ofSeconds(1));

        assertEquals(0, CashOutTest.await(api.confirmStageReward("token=" + login.token + "&stage=1")).code);
    }

    @Test
    public void theLuckyWheelsRewardVideoPays() throws Exception {
        Fragment center = openTaskTab();
        clickInRow(center, "幸运转盘", "幸运转盘");
        Activity wheel = started(center.getActivity(), WHEEL);
        WebView page = wheel.findViewById(R.id.web_view);
        assertEquals(LocalServer.baseUrl() + "/index.php?do=turntable/index&token=" + login.token, shadowOf(page).getLastLoadedUrl());
        int before = coins();

        // The page's bridge call for "watch a video to spin".
        wheel.getClass().getMethod("startRewardVideo").invoke(wheel);
        long deadline = System.currentTimeMillis() + 15000;
        while (shadowOf(page).getLastEvaluatedJavascript() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
        assertEquals("rewardVideoCallback(1)", shadowOf(page).getLastEvaluatedJavascript());

        // What the page's rewardVideoCallback does (no script runs under Robolectric): it claims the prize.
        HttpURLConnection claim = (HttpURLConnection) new URL(LocalServer.baseUrl()
                + "/index.php?do=turntable/reward&token=" + login.token).openConnection();
        try (InputStream in = claim.getInputStream()) {
            assertEquals(200, claim.getResponseCode());
        }
        assertEquals(before + 30, coins());
    }

    @Test
    public void theAdTasksRewardVideoPays() throws Exception {
        Fragment center = openTaskTab();
        int before = coins();
        clickInRow(center, "观看激励视频", "去完成");
        long deadline = System.currentTimeMillis() + 15000;
        while (coins() == before && System.currentTimeMillis() < deadline) {
            AppStart.idle(Duration.ofMillis(200));
        }
        assertEquals(before + 30, coins());
    }

    @Test
    public void theWheelsBigImageAdClosesWhenItsCountdownEnds() throws Exception {
        Fragment center = openTaskTab();
        clickInRow(center, "幸运转盘", "幸运转盘");
        Activity wheel = started(center.getActivity(), WHEEL);
        // The page's bridge call for the big-image ad.
        wheel.getClass().getMethod("startBigAd").invoke(wheel);
        Activity ad = started(wheel, ChoujiangBigImgAdActivity.class.getName());
        // Its countdown has run out by now: the time view is the close button.
        List<String> shown = AppStart.shownTexts(ad);
        assertTrue(shown.toString(), shown.contains("关闭"));
        tap(ad.findViewById(R.id.tv_time));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void theNovelTabShowsTheServersReaderPage() throws Exception {
        String reader = LocalServer.baseUrl() + "/page/novel";
        LocalServer.setNovelSetting(reader);
        try {
            Activity main = startApp();
            assertTrue(AppStart.shownTexts(main).toString(), AppStart.shownTexts(main).contains("小说"));
            AppStart.jumpToTab(main, "小说");
            Fragment novel = find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), "NovelFragment");
            assertNotNull("no novel page on the novel tab", novel);
            assertEquals(reader, shadowOf((WebView) field(novel, "mWebView")).getLastLoadedUrl());
        } finally {
            LocalServer.setNovelSetting(null);
        }
    }

    @Test
    public void theOfferListAnswersTheInstallCheckAndDownloadsAnOffer() throws Exception {
        Fragment center = openTaskTab();
        clickInRow(center, "高额任务", "高额任务");
        AdListActivity offers = (AdListActivity) started(center.getActivity(), AdListActivity.class.getName());
        // The page's bridge calls: is this offer's app installed?
        offers.CheckInstall(offers.getPackageName());
        AppStart.idle(Duration.ZERO);
        assertEquals("javascript:CheckInstall_Return(1)", shadowOf(offers.mWebView).getLastLoadedUrl());
        offers.CheckInstall("com.example.notinstalled");
        AppStart.idle(Duration.ZERO);
        assertEquals("javascript:CheckInstall_Return(0)", shadowOf(offers.mWebView).getLastLoadedUrl());

        // An offer's APK link, confirmed, goes to the download service.
        String apk = LocalServer.baseUrl() + "/download/app.apk";
        // The services that the app's start started are passed over.
        while (shadowOf(app).getNextStartedService() != null) {
        }
        offers.onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(Duration.ZERO);
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals(apk, download.getStringExtra(DownLoadService.EXTRA_URL));
    }

    // ----- helpers -----

    /** How many analytics events of this id the app reported since the last clear. */
    private static int events(String id) {
        int count = 0;
        synchronized (MobclickAgent.EVENTS) {
            for (MobclickAgent.Event event : MobclickAgent.EVENTS) {
                count += id.equals(event.id) ? 1 : 0;
            }
        }
        return count;
    }

    private int coins() {
        return CashOutTest.await(api.getUserMoneyInfo("token=" + login.token)).data.coin;
    }

    /** Starts the app and follows it to the main screen. */
    private static Activity startApp() throws Exception {
        Activity splash = AppStart.launch();
        AppStart.acceptAgreement();
        AppStart.grantPermissions(splash);
        return AppStart.followSplash(splash);
    }

    /** Starts the app, follows it to the main screen and opens the tasks tab (任务). */
    @Test
    public void theRanksListTheServersUsers() throws Exception {
        CashOutTest.await(api.loginAsTourist());
        RankMemberListEntity ranks = CashOutTest.await(api.getMemberRankList("token=" + login.token + "&page=1")).data;
        // The task centre's entry opens the ranks.
        Fragment center = openTaskTab();
        clickInRow(center, "排行榜", "排行榜");
        Activity screen = started(center.getActivity(), PaiHangActivity.class.getName());
        AppStart.idle(Duration.ofSeconds(2));
        List<String> shown = AppStart.shownTexts(screen);
        assertTrue(shown.toString(), shown.contains("排名：" + ranks.my_order_index));
        assertTrue(shown.toString(), shown.contains(ranks.rankList.get(0).nick_name));
        assertTrue(shown.toString(), shown.contains(ranks.rankList.get(1).nick_name));
    }

    @Test
    public void theRanksNextPageComesInBelowTheFirst() throws Exception {
        // More users than one page of 20.
        for (int i = 0; i < 20; i++) {
            CashOutTest.await(api.loginAsTourist());
        }
        Fragment center = openTaskTab();
        clickInRow(center, "排行榜", "排行榜");
        PaiHangActivity screen = (PaiHangActivity) started(center.getActivity(), PaiHangActivity.class.getName());
        int firstPage = screen.adapter.getItemCount();
        ListUpdatesTest.Rows rows = new ListUpdatesTest.Rows(screen.adapter);
        // The list comes to rest at its end: the next page is asked for.
        RecyclerView list = screen.mRecyclerView;
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStart.idle(Duration.ofSeconds(2));
        assertTrue(screen.adapter.getItemCount() > firstPage);
        rows.assertKept();
    }

    @Test
    public void takingANewUsersTaskTellsTheListWhichRowsWentOff() throws Exception {
        // The phone sign-in has done 绑定手机号; taking its reward takes the list's first two entries off.
        Fragment center = openTaskTab();
        ListUpdatesTest.Rows rows = new ListUpdatesTest.Rows(((TaskCenterFragment) center).multTaskAdapter);
        clickInRow(center, "绑定手机号", "领取");
        rows.assertKept();
    }

    @Test
    public void everyRowOfTheGameTaskShowsItsProgress() throws Exception {
        Fragment center = openTaskTab();
        MultTaskAdapter tasks = ((TaskCenterFragment) center).multTaskAdapter;
        RecyclerView list = (RecyclerView) field(center, "recyclerView");
        int game = 0;
        while (tasks.getItemViewType(game) != MultTaskAdapter.TYPE_TASK_GAME) {
            game++;
        }
        // Rows made for it one after another, as recycling and a refresh make them. The second game
        // layout binds the same task fields: its rows follow the task's stages.
        for (int n = 0; n < 2; n++) {
            RecyclerView.ViewHolder row = tasks.createViewHolder(list, MultTaskAdapter.TYPE_TASK_GAME);
            tasks.bindViewHolder(row, game);
            assertEquals(1, ((ViewGroup) row.itemView.findViewById(R.id.ll_progress)).getChildCount());
            row = tasks.createViewHolder(list, MultTaskAdapter.TYPE_TASK_GAME_B);
            tasks.bindViewHolder(row, game);
            assertEquals(3, ((ViewGroup) row.itemView.findViewById(R.id.fl_progress_text)).getChildCount());
        }
    }

    private Fragment openTaskTab() throws Exception {
        Activity main = startApp();
        AppStart.jumpToTab(main, "任务");
        AppStart.idle(Duration.ofSeconds(2));
        Fragment center = find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), "TaskCenterFragment");
        assertNotNull("no task centre on the tasks tab", center);
        // Waits for the task list: more rows than the sign header and the entry footer.
        RecyclerView list = (RecyclerView) field(center, "recyclerView");
        long deadline = System.currentTimeMillis() + 15000;
        while (list.getAdapter().getItemCount() <= 2 && System.currentTimeMillis() < deadline) {
            AppStart.idle(Duration.ofMillis(200));
        }
        return center;
    }

    private static Fragment find(List<Fragment> fragments, String simpleName) {
        for (Fragment fragment : fragments) {
            if (fragment.getClass().getSimpleName().equals(simpleName)) {
                return fragment;
            }
            Fragment child = find(fragment.getChildFragmentManager().getFragments(), simpleName);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static Object field(Object owner, String name) throws Exception {
        return owner.getClass().getField(name).get(owner);
    }

    /** Scrolls the task list to the row that shows the task's name and taps the view in it that shows the label. */
    private static void clickInRow(Fragment center, String taskName, String label) throws Exception {
        RecyclerView list = (RecyclerView) field(center, "recyclerView");
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppStart.idle(Duration.ZERO);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (MeTabTest.withText(row, taskName) != null && MeTabTest.withText(row, label) != null) {
                    tap(MeTabTest.withText(row, label));
                    return;
                }
            }
        }
        throw new AssertionError("no row of " + taskName + " shows " + label + ": " + AppStart.shownTexts(center.getActivity()));
    }

    /** Taps the view, or the row around it that takes the tap, and waits for the answer. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppStart.idle(Duration.ofSeconds(1));
    }

    /** Starts the screen that the last tap started from this one, as the system does. */
    private static Activity started(Activity from, String screen) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && (intent.getComponent() == null || !screen.equals(intent.getComponent().getClassName()))) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(screen + " was not started", intent);
        return AppStart.startFrom(intent);
    }

    /** The 分享 button in the share task list's row of this task. */
    private static TextView shareButton(View list, String title) {
        View row = MeTabTest.withText(list, title);
        while (row.findViewById(R.id.btn_share) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.btn_share);
    }

}
