/*
 * Robolectric tests of the me tab and the screens it opens, run against LocalServer. Before each
 * test the app starts fresh and a newly numbered phone user signs in through the API with the SMS
 * code that LocalServer recorded; the user and token are saved into the application, so screens
 * start signed in. The tap helper clears pending started intents, clicks a view found by id or
 * text, and starts the activity that the click asked for, so a path through several screens is a
 * chain of tap calls. Results are checked on screen (toasts, dialogs, view text) and on the server
 * through ApiService, awaited with CashOutTest.await.
 */
package com.ly.qrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.UpdateDialog;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.ConfigStore;
import app.util.PrefsHelper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.ly.qrb.model.MessageEntity;
import com.ly.qrb.model.cashout.AlipayInfoEntity;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.model.user.UserCoinAndCoshEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.wallet.ErCodeActivity;
import com.ly.qrb.view.fragment.MeFragmentRecycle;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoListFragment;
import com.ly.qrb.widget.SmallVideoJzvdStd;
import com.robinhood.ticker.TickerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The me tab and the screens it leads to, against the replacement server, for a user signed in by
 * phone: the header's money, feedback, a published update from the settings to the installer, the
 * message read mark (the system notice kept as seen), binding a phone (for a user signed in by
 * WeChat), binding Alipay, the invite poster, cancelling the account, and the watch history.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {


    private TaoApplication app;
    private ApiService api;
    /**
     * The login response whose token the server queries use; the phone-binding test replaces it
     * with its own sign-in.
     */
    private DataEntity login;
    /**
     * The signed-in phone, which the bind and unbind tests also build into their openid strings.
     */
    private String phone;

    @Before
    public void signIn() {
        // Runs first, so the application and API client read next belong to the fresh start.
        AppStart.startFresh();
        app = (TaoApplication) RuntimeEnvironment.getApplication();
        // The client comes from ApiClient's singleton; the unbind test clears that singleton, but
        // this field keeps the service fetched here.
        api = ApiClient.getInstance(app).api;
        phone = SignInTest.newPhone();
        // The code has to be sent before the login, because the login reads it back from
        // LocalServer.
        CashOutTest.await(api.sendCaptcha("mobile=" + phone));
        login = CashOutTest.await(api.loginByMobile("mobile=" + phone + "&checkCode=" + LocalServer.lastSmsCode(phone))).data;
        // Saving the user and token into the application is what lets the screens opened later
        // start signed in.
        app.saveUserInfo(login.user_info, login.token);
    }

    @After
    public void resetVideoGroup() {
        // The history test switches to group 2; resetting here, which JUnit does even after a
        // failure, keeps group 1 for the next test.
        LocalServer.setSmallVideoGroup(1);
    }

    @Test
    public void headerShowsTheServersCoinsAndCash() throws Exception {
        // Paid before launch, so the header's first fetch already includes these amounts.
        earn("coin", 120);
        earn("cash", 3);
        Activity splash = AppStart.launch();
        AppStart.acceptAgreement();
        AppStart.grantPermissions(splash);
        Activity main = AppStart.followSplash(splash);
        AppStart.jumpToTab(main, "我的");

        // The header is compared with the server's totals, not with the earned amounts, because
        // the account may already hold more than earn paid; the check before it only asserts that
        // both payouts arrived.
        UserCoinAndCoshEntity money = CashOutTest.await(api.getUserMoneyInfo("token=" + login.token)).data;
        assertTrue(money.coin >= 120 && money.cash >= 3);
        View me = fragment(main, "MeFragmentRecycle").getView();
        assertEquals(String.valueOf(money.coin), ((TickerView) me.findViewById(R.id.tv_scroll_coin)).getText());
        // Cash is shown with two decimals, so a cash of 3 is shown as "3.00". Locale.US keeps the
        // dot as the separator whatever the default locale is.
        assertEquals(String.format(Locale.US, "%.2f", money.cash), ((TickerView) me.findViewById(R.id.tv_scroll_cash)).getText());
    }

    @Test
    public void emptyFeedbackIsRefusedAndAWrittenOneIsSent() throws Exception {
        // Counted first, so the test can show that the refused submit adds no message and the sent
        // one adds exactly one.
        int before = messages().size();
        Activity feedback = tap(tap(mainScreen(), "系统设置"), "问题反馈");
        SignInTest.click(feedback, R.id.btn_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, messages().size());

        SignInTest.type(feedback, R.id.et_problem_feedback, "文章页面的字太小");
        SignInTest.click(feedback, R.id.btn_submit);
        assertEquals("您的反馈已提交!", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, messages().size());
        // The server answers a feedback with a message of its own.
        assertEquals("反馈已收到", messages().get(0).title);
    }

    @Test
    public void aPublishedUpdateShowsItsDialogFromTheSettings() throws Exception {
        Activity settings = tap(mainScreen(), "系统设置");
        // Before anything is published, the version row reports that the app is up to date.
        SignInTest.click(settings, R.id.rl_app_ver);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // Clearing the published version in finally keeps later tests free of the update.
        LocalServer.publishVersion(app.getPackageName(), null, "新版本：阅读更流畅");
        try {
            SignInTest.click(settings, R.id.rl_app_ver);
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update instanceof UpdateDialog && update.isShowing());
            assertEquals("新版本：阅读更流畅", ((TextView) update.findViewById(R.id.tv_new_version_msg)).getText().toString());

            // 立即升级 downloads the published package, the download service bound in this process as the
            // system would bind it, and the finished download opens the installer.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // The intent only supplies the component name under which the service's binder is
            // registered, so a later bindService to that component connects to this in-process
            // instance.
            Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
            FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
            TextView upgrade = update.findViewById(R.id.btn_upgrade);
            assertEquals("立即升级", upgrade.getText().toString());
            upgrade.performClick();
            Intent install = null;
            // Polls up to 50 times with 100 ms of idle time each, about five seconds in all, and
            // drains every started activity each round. Only an ACTION_VIEW intent is taken as the
            // installer; all others are passed over.
            for (int i = 0; i < 50 && install == null; i++) {
                AppStart.idle(Duration.ofMillis(100));
                for (Intent started = shadowOf(app).getNextStartedActivity(); started != null && install == null; started = shadowOf(app).getNextStartedActivity()) {
                    install = Intent.ACTION_VIEW.equals(started.getAction()) ? started : null;
                }
            }
            assertNotNull("no install screen", install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The authority shows that the package is offered through the app's file provider, and
            // the path shows that it is the downloaded file.
            assertEquals("com.ly.qrb.fileProvider", install.getData().getAuthority());
            assertTrue(install.getData().getPath().endsWith("/com.ly.qrb.apk"));
        } finally {
            LocalServer.publishVersion(app.getPackageName(), null, null);
        }
    }

    @Test
    public void tappingAMessageMarksItRead() throws Exception {
        // The server answers this feedback with a message of its own, so an unread message heads
        // the list.
        CashOutTest.await(api.addFeedback("token=" + login.token + "&content=hello"));
        assertFalse(messages().get(0).read_flag);
        Activity screen = tap(mainScreen(), "消息中心");
        // The start's system notice, not opened from its pop-up, is kept as seen.
        long notice = (Long) PrefsHelper.getValue(app, "SYS_DIALOG_MSGID", 0L);
        assertNotNull("the notice is not kept", ConfigStore.getInstance(app).getSystemMessageById(notice));
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Idling two seconds lets the page at index 1 load its list from the server.
        AppStart.idle(Duration.ofSeconds(2));

        // The first row is taken to be the same message as messages().get(0).
        RecyclerView list = fragment(screen, "MessageCenterFragment").getView().findViewById(R.id.mRecyclerView);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_read_new).getVisibility());
        row.findViewById(R.id.rl_msg).performClick();
        AppStart.idle(Duration.ofSeconds(1));

        assertTrue(messages().get(0).read_flag);
        // The row is read again from the list rather than reused, because the list may have
        // rebound it after the read.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_read_new).getVisibility());
    }

    @Test
    public void bindingAPhoneTakesTheRightCodeOnly() throws Exception {
        // A user signed in by WeChat has no phone: the account page's phone row leads to binding one.
        DataEntity wx = CashOutTest.await(api.loginByWeixin("wxInfo={\"openid\":\"wx-bind-" + phone + "\"}")).data;
        // The account switches to the WeChat user, and login follows it so that the token queries
        // below check the new account.
        app.saveUserInfo(wx.user_info, wx.token);
        login = wx;
        String other = SignInTest.newPhone();
        Activity bind = tap(tap(tap(mainScreen(), "系统设置"), "账号管理"), "手机号");
        SignInTest.type(bind, R.id.et_mobile, other);
        SignInTest.click(bind, R.id.btn_get_code);
        String code = LocalServer.lastSmsCode(other);
        assertNotNull("the server sent no code", code);

        // Picks a code certain to differ from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        SignInTest.type(bind, R.id.et_checkcode, code.equals("000000") ? "111111" : "000000");
        SignInTest.click(bind, R.id.btn_bind_mobile);
        // A refused code keeps the page open and leaves the server's phone empty.
        assertFalse(bind.isFinishing());
        assertTrue(TextUtils.isEmpty(CashOutTest.await(api.getAccountInfo("token=" + login.token)).data.mobile));

        SignInTest.type(bind, R.id.et_checkcode, code);
        SignInTest.click(bind, R.id.btn_bind_mobile);
        assertTrue(bind.isFinishing());
        assertEquals(other, CashOutTest.await(api.getAccountInfo("token=" + login.token)).data.mobile);
        // The application's cached user is updated as well, not only the server.
        assertEquals(other, app.getCurrentUser().mobile);
    }

    @Test
    public void bindingAlipaySavesTheAccountOnceTheNameIsGiven() throws Exception {
        // Text and id lookups can be mixed within one chain of taps.
        Activity bind = tap(tap(tap(mainScreen(), "系统设置"), R.id.rl_account_manager), R.id.rl_alipay);
        SignInTest.type(bind, R.id.et_ali_account, "13912345678");
        SignInTest.click(bind, R.id.btn_save);
        // An account number without a real name is refused before anything is sent to the server.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
        assertTrue(TextUtils.isEmpty(CashOutTest.await(api.getAlipayInfo("token=" + login.token)).data.account));

        SignInTest.type(bind, R.id.et_realname, "何晓云");
        SignInTest.click(bind, R.id.btn_save);
        assertEquals("支付宝绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        AlipayInfoEntity saved = CashOutTest.await(api.getAlipayInfo("token=" + login.token)).data;
        assertEquals("13912345678", saved.account);
        assertEquals("何晓云", saved.real_name);
    }

    @Test
    public void aBoundWechatAccountIsUnboundFromTheAccountPage() throws Exception {
        String wx = "{\"openid\":\"wx-unbind-" + phone + "\",\"name\":\"微信读者\"}";
        // Binding through the API, where code 0 means success, so the account page has a name to
        // show.
        assertEquals(0, CashOutTest.await(api.bindWeixin("token=" + login.token + "&wxInfo=" + wx)).code);
        Activity account = tap(tap(mainScreen(), "系统设置"), "账号管理");
        TextView wechat = account.findViewById(R.id.tv_wchat);
        assertEquals("微信读者", wechat.getText().toString());

        // The server answers with an error (no such path): the page says so and keeps the account.
        Field client = ApiClient.class.getDeclaredField("instance");
        // Clearing the ApiClient singleton's instance field makes the next getInstance build a new
        // client, which reads the server property that is now aimed at a path LocalServer does not
        // serve.
        client.setAccessible(true);
        client.set(null, null);
        System.setProperty(ApiClient.SERVER_PROPERTY, LocalServer.baseUrl() + "/gone");
        try {
            SignInTest.tap(account, "微信");
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
            AppStart.idle(Duration.ofSeconds(1));
        } finally {
            // The singleton is cleared again even on failure, so no later call keeps the client
            // built for the broken path; LocalServer.start is run again afterwards.
            client.set(null, null);
            LocalServer.start();
        }
        assertEquals("微信解绑失败", ShadowToast.getTextOfLatestToast());
        // After the failed unbind the page still shows the bound name.
        assertEquals("微信读者", wechat.getText().toString());

        // The same steps against the working server now unbind the account.
        SignInTest.tap(account, "微信");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        AppStart.idle(Duration.ofSeconds(1));

        assertEquals("", wechat.getText().toString());
        // With the text empty, the hint is what the row shows.
        assertEquals("待绑定", wechat.getHint().toString());
        assertEquals(0, CashOutTest.await(api.getAccountInfo("token=" + login.token)).data.weixin.is_auth);
    }

    @Test
    public void invitePosterHoldsTheInviteCodeAsAQrCode() throws Exception {
        // The invite entry is reached by id from the main screen, and the poster by its QR button.
        Activity poster = tap(tap(mainScreen(), R.id.rl_invi), R.id.btn_mdm_ercode);
        Bitmap qr = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.img_er_code)).getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with a stride of the width. RGBLuminanceSource
        // turns them into luminance, HybridBinarizer thresholds that, and QRCodeReader reads back
        // the encoded text.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();

        // Only the code parameter is compared, so the host or other parameters of the two URLs may
        // differ.
        String code = Uri.parse(login.invite_url).getQueryParameter("code");
        assertNotNull(code);
        assertEquals(code, Uri.parse(text).getQueryParameter("code"));
    }

    @Test
    public void cancellingTheAccountSignsTheUserOut() throws Exception {
        Activity cancel = tap(tap(tap(mainScreen(), "系统设置"), "安全中心"), R.id.v_cancel_account);
        // The agreement box has to be ticked before the confirm button opens the verification
        // page.
        cancel.findViewById(R.id.cb_agreement).performClick();
        Activity verify = tap(cancel, R.id.btn_confirm_cancel_account);
        // The page shows the signed-in user's phone.
        assertEquals(phone, ((TextView) verify.findViewById(R.id.et_mobile_login_mobile)).getText().toString());
        SignInTest.click(verify, R.id.btn_mobile_login_get_authcode);
        String code = LocalServer.lastSmsCode(phone);
        // A wrong code: the server refuses and its message shows; the account stays.
        SignInTest.type(verify, R.id.et_mobile_login_authcode, code.equals("000000") ? "111111" : "000000");
        // Both buttons share one listener, which ignores a second tap within two seconds.
        Thread.sleep(1000);
        SignInTest.click(verify, R.id.btn_continue_cancel);
        // Each submit first asks for confirmation in a dialog, whose button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        // The toast uses a view of its own, so its text is read from the android.R.id.message view
        // inside it.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("验证码错误", toast.getText().toString());
        assertTrue(app.isLogin());

        SignInTest.type(verify, R.id.et_mobile_login_authcode, code);
        SignInTest.click(verify, R.id.btn_continue_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        // A second dialog follows a successful cancel, and confirming it signs the user out.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppStart.idle(Duration.ofSeconds(1));

        assertFalse(app.isLogin());
        assertNull(app.getCurrentUser());
        assertEquals(SignInTest.LOGIN, shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        // The old token no longer gets code 0 back from the server.
        assertEquals(142, CashOutTest.await(api.getAccountInfo("token=" + login.token)).code);
    }

    @Test
    public void historyListsTheSmallVideoJustWatched() throws Exception {
        // The history (观看历史) keeps the small videos that played; the app records no article read there.
        // The grid group's video tab opens the tapped video on the small-video screen.
        LocalServer.setSmallVideoGroup(2);
        app.initDataTime();
        AppStart.idle(Duration.ofSeconds(1));
        Activity splash = AppStart.launch();
        AppStart.acceptAgreement();
        AppStart.grantPermissions(splash);
        Activity main = AppStart.followSplash(splash);
        AppStart.jumpToTab(main, "视频");
        // The video tab's current page is the small-video grid whose first item is tapped.
        RecyclerView grid = ((SmallVideoListFragment) MainActivity.getPagerAdapter((MainActivity) main).getCurrentFragment()).mRecyclerView;
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_item).performClick();
        // The screen that the grid tap asked for is started as the system would start it.
        Activity videos = AppStart.startFrom(shadowOf(main).getNextStartedActivity());
        // Takes the first player that is actually shown, since other players in the tree may be
        // hidden.
        SmallVideoJzvdStd player = first(videos.getWindow().getDecorView(), SmallVideoJzvdStd.class);
        assertNotNull("no video is showing", player);
        String title = player.tvTitle.getText().toString();
        Activity before = tap(main, "浏览记录");
        // Before playback the history does not list the title, so the later check proves that
        // playing added it.
        assertFalse(AppStart.shownTexts(before).contains(title));

        // The player's own state change when its video starts.
        player.onStatePlaying();
        // Idling for zero time runs the tasks already queued on the main looper without moving the
        // clock.
        AppStart.idle(Duration.ZERO);

        Activity history = tap(main, "浏览记录");
        assertTrue(AppStart.shownTexts(history).toString(), AppStart.shownTexts(history).contains(title));
    }

    /** The main screen, started for the signed-in user. */
    private Activity mainScreen() throws Exception {
        // Main is started directly for the user saved in setup, without the splash.
        return AppStart.startFrom(new Intent(app, MainActivity.class));
    }

    /**
     * Taps the view with this id, or the word on the screen (on the main screen the me tab's item
     * with this title, the me tab opened and its list scrolled to the item), and starts the screen
     * that the tap opens.
     */
    static Activity tap(Activity screen, Object view) throws Exception {
        // Empties the queue, so that the getNextStartedActivity call after the click returns the
        // activity this tap started.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // what the screen started before is not this tap's
        }
        // On the main screen, the me tab is opened first so that its list exists.
        if (screen instanceof MainActivity) {
            AppStart.jumpToTab(screen, "我的");
        }
        // An Integer is looked up as an id. Any type other than Integer or String leaves target
        // null, and the assertion below fails.
        View target = view instanceof Integer ? screen.findViewById((Integer) view) : null;
        if (view instanceof String && !(screen instanceof MainActivity)) {
            target = SignInTest.labelled(screen, (String) view);
        } else if (view instanceof String) {
            // The RecyclerView holds views only for rows near the screen, so each position is
            // scrolled to and laid out before its rows are searched; the loop stops at the first
            // match.
            RecyclerView menu = ((MeFragmentRecycle) fragment(screen, "MeFragmentRecycle")).mRecyclerView;
            for (int i = 0; target == null && i < menu.getAdapter().getItemCount(); i++) {
                menu.scrollToPosition(i);
                AppStart.idle(Duration.ZERO);
                target = withText(menu, (String) view);
            }
        }
        assertNotNull("no " + view + " on " + screen, target);
        target.performClick();
        // One second of idle time lets the click's work, and any network reply, finish before the
        // started intent is read.
        AppStart.idle(Duration.ofSeconds(1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(view + " opened nothing", next);
        return AppStart.startFrom(next);
    }

    /**
     * A depth-first search that returns the first TextView, subclasses such as Button included,
     * whose trimmed text equals the word. Hidden views can match.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pays coins or cash the way the feed's ad card does. */
    private void earn(String type, int amount) {
        // Sets the reward that the server pays for its ad card, then sets it back to coin 50 once
        // the reward is claimed.
        LocalServer.setAdCardReward(type, amount);
        // Fetches the card, reports the click on it, then claims its reward, which must answer
        // with code 0.
        int id = CashOutTest.await(api.getNewsFeedCard("token=" + login.token)).data.id;
        CashOutTest.await(api.postAdCardClick("token=" + login.token + "&id=" + id));
        assertEquals(0, CashOutTest.await(api.getAdCardReward("token=" + login.token + "&id=" + id)).code);
        LocalServer.setAdCardReward("coin", 50);
    }

    /** The user's own messages on the server (the message centre's list). */
    private List<MessageEntity> messages() {
        // The list of type 2 is the one the feedback and read-mark tests count and index.
        return CashOutTest.await(api.fetchNotices("token=" + login.token + "&type=2")).data.list;
    }

    /**
     * Depth-first, so the first shown match in tree order is returned. isShown is false if the
     * view or any ancestor is not visible.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only the activity's top-level support fragments are searched, matched by simple name. An
     * absent fragment throws instead of returning null.
     */
    private static Fragment fragment(Activity activity, String simpleName) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals(simpleName)) {
                return fragment;
            }
        }
        throw new IllegalStateException("no " + simpleName + " on " + activity);
    }
}
