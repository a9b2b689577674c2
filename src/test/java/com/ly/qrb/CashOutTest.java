/*
 * Robolectric tests of cash-out that run against the local server. Before each test, a new phone
 * user signs in through the API, and the token is passed as a form field on every later call.
 * earnCash adds cash on the server by setting the feed ad card's reward to cash and then clicking
 * and claiming the card; the @After method sets the reward back to 50 coins. await turns each API
 * Observable into a plain value by pumping the main looper, so balances and records can be checked
 * straight from the server while the screens are driven by clicks.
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
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.network.ApiClient;
import app.network.ApiService;

import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.cashout.AlipayAccountActivity;
import com.ly.qrb.view.activity.cashout.WxOneYuanActivity;

import java.time.Duration;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

/**
 * Alipay cash-out through the cash-out screen against the replacement server, for a user signed in
 * by phone: with no Alipay account bound the account screen comes first, and once its form is saved
 * the 5 yuan good is taken from the balance and listed in the record; over the balance nothing is
 * ordered. The main
 * screen's WeChat one-yuan popup leads to the one-yuan page, whose cash-out makes an order.
 */
@RunWith(RobolectricTestRunner.class)
public class CashOutTest {

    /**
     * Compared against the component of the intent that the cash-out button starts.
     */
    static final String ALIPAY_ACCOUNT = AlipayAccountActivity.class.getName();
    /** The Alipay tab: the server's second cash category. */
    static final int ALIPAY_PAGE = 1;

    private TaoApplication app;
    private ApiService api;
    /**
     * Taken from the login response; every API call sends it as "token=...".
     */
    private String token;

    @Before
    public void signIn() {
        // The app is reset before the application object and API client are read.
        AppStart.startFresh();
        app = (TaoApplication) RuntimeEnvironment.getApplication();
        api = ApiClient.getInstance(app).api;
        String phone = SignInTest.newPhone();
        await(api.sendCaptcha("mobile=" + phone));
        // The SMS code is read back from the local server, so signing in needs no real phone.
        DataEntity login = await(api.loginByMobile("mobile=" + phone + "&checkCode=" + LocalServer.lastSmsCode(phone))).data;
        token = login.token;
        // Saving the user info lets the screens opened later see a signed-in user.
        app.saveUserInfo(login.user_info, login.token);
    }

    @After
    public void resetCard() {
        // api is null only if signIn failed before reaching it; otherwise the card reward changed
        // by earnCash is restored for the next test.
        if (api != null) {
            LocalServer.setAdCardReward("coin", 50);
        }
    }

    @Test
    public void unboundAccountIsSavedOnTheAccountPageThenTheCashOutMakesAnOrder() throws Exception {
        // 5 yuan matches the first good, so the balance is exactly enough.
        earnCash(5);
        Activity screen = alipayTab();
        press(screen, R.id.btn_tx_go);
        // With no account bound, the cash-out button starts the account screen instead of making
        // an order.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(ALIPAY_ACCOUNT, asked.getComponent().getClassName());
        Activity account = AppStart.startFrom(asked);
        // The real-name agreement dialog must be confirmed before the form is filled in.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wondow_realname_agreement_confirm).performClick();
        SignInTest.type(account, R.id.ed_real_name, "林小舟");
        SignInTest.type(account, R.id.ed_real_idcard, "330102199203154321");
        // An account that is neither a phone number nor an email is refused on the page.
        SignInTest.type(account, R.id.ed_account, "linxiaozhou");
        SignInTest.click(account, R.id.btn_alipay_save);
        assertEquals("您输入的支付宝账号格式有误", ShadowToast.getTextOfLatestToast());
        assertFalse(account.isFinishing());
        // The refused save leaves the server balance untouched.
        assertEquals(5f, cash(), 0.001f);

        SignInTest.type(account, R.id.ed_account, "linxiaozhou@example.com");
        SignInTest.click(account, R.id.btn_alipay_save);
        assertTrue(account.isFinishing());
        assertEquals("linxiaozhou@example.com", await(api.getAlipayInfo("token=" + token)).data.getAccount());
        // Hands the account screen's result back to the cash-out screen, as returning from it
        // would, so the tab reloads the bound account.
        shadowOf(screen).receiveResult(asked, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals("linxiaozhou@example.com", ((TextView) tab(screen).findViewById(R.id.tv_alipay_account)).getText().toString());

        // The cash-out that waited on the account goes on: the small-amount confirmation, then the order.
        press(screen, R.id.btn_tx_go);
        // The cash-out needs this confirmation dialog to be accepted before it orders.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cash_success_confirm).performClick();
        AppStart.idle(Duration.ofSeconds(3));

        // 5 yuan earned minus the 5 yuan good leaves 0.
        assertEquals(0f, cash(), 0.001f);
        Activity record = MeTabTest.tap(screen, R.id.img_txjl);
        // The shown texts are the failure message, so a missing record prints what the screen did
        // show.
        assertTrue(AppStart.shownTexts(record).toString(), AppStart.shownTexts(record).contains("5元"));
    }

    @Test
    public void cashOutOverTheBalanceIsRefused() throws Exception {
        // 1 yuan is below the 5 yuan good, so the button should show the insufficient-balance
        // label.
        earnCash(1);
        Activity screen = alipayTab();
        assertEquals(screen.getString(R.string.tx_status_yuebuzu), ((TextView) tab(screen).findViewById(R.id.btn_tx_go)).getText().toString());
        press(screen, R.id.btn_tx_go);

        // Over the balance, nothing is started, no cash is taken and no record is made.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(1f, cash(), 0.001f);
        assertTrue(await(api.getTxRecordList("token=" + token)).data.list.isEmpty());
    }

    @Test
    public void mainScreensOneYuanPopupLeadsToTheOneYuanCashOut() throws Exception {
        earnCash(1);
        // The openid includes the token so each signed-in user binds a different WeChat identity;
        // code 0 means the bind succeeded.
        assertEquals(0, await(api.bindWeixin("token=" + token + "&wxInfo={\"openid\":\"wx-one-" + token + "\"}")).code);
        Activity main = AppStart.startFrom(new Intent(app, MainActivity.class));
        // The money info turns the WeChat one-yuan popup on (once a day); its WeChat image leads on.
        Dialog popup = null;
        // The last showing dialog that contains the WeChat one-yuan image is kept; any other
        // dialog is ignored.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.img_weixin_one) != null) {
                popup = shown;
            }
        }
        assertNotNull("the main screen showed no one-yuan popup", popup);
        popup.findViewById(R.id.img_weixin_one).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WxOneYuanActivity.class.getName(), next.getComponent().getClassName());

        Activity oneYuan = AppStart.startFrom(next);
        RecyclerView tasks = oneYuan.findViewById(R.id.mRecyclerView);
        // The first task row's cash-out button orders the one-yuan cash-out.
        tasks.getChildAt(0).findViewById(R.id.btn_oneyuan_out).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        // 1 yuan earned minus 1 yuan leaves 0, and exactly one record appears.
        assertEquals(0f, cash(), 0.001f);
        assertEquals(1, await(api.getTxRecordList("token=" + token)).data.list.size());
    }

    /** Adds cash the way the feed's ad card pays it. */
    private void earnCash(int yuan) {
        // The card now pays cash; resetCard switches it back to coins after the test.
        LocalServer.setAdCardReward("cash", yuan);
        // The reward is claimed for the card id the feed returned, after a click on that card is
        // recorded.
        int id = await(api.getNewsFeedCard("token=" + token)).data.id;
        await(api.postAdCardClick("token=" + token + "&id=" + id));
        assertEquals(0, await(api.getAdCardReward("token=" + token + "&id=" + id)).code);
    }

    private float cash() {
        // Reads the balance from the server, not from a screen.
        return await(api.getUserMoneyInfo("token=" + token)).data.cash;
    }

    /** Opens the cash-out screen from the me tab, on the Alipay tab, and selects its first good (5 yuan). */
    private Activity alipayTab() throws Exception {
        // Opens the main screen, then the cash-out screen through the me tab's "提现" entry.
        Activity screen = MeTabTest.tap(AppStart.startFrom(new Intent(app, MainActivity.class)), "提现");
        ((ViewPager) screen.findViewById(R.id.vp_cash_out)).setCurrentItem(ALIPAY_PAGE);
        AppStart.idle(Duration.ofSeconds(2));
        RecyclerView goods = tab(screen).findViewById(R.id.recycler_cashgood_list);
        // The first row is clicked after the page switch has had time to load the goods.
        goods.getChildAt(0).performClick();
        AppStart.idle(Duration.ZERO);
        return screen;
    }

    /**
     * The Alipay tab is found by its fragment's simple class name; if no fragment matches, this
     * throws.
     */
    private static View tab(Activity screen) {
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("CashOutFragment_231")) {
                return fragment.getView();
            }
        }
        throw new IllegalStateException("no Alipay tab");
    }

    /**
     * Each press waits a second so network replies and result dialogs arrive before the next
     * check.
     */
    private static void press(Activity screen, int id) {
        tab(screen).findViewById(id).performClick();
        AppStart.idle(Duration.ofSeconds(1));
    }

    public static <T> T await(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        // Results are observed on the main thread, so they arrive only while the loop below idles
        // the main looper.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        // Polls every 20 ms for up to 10 seconds until the Observable completes or fails.
        long deadline = System.currentTimeMillis() + 10000;
        while (subscriber.getCompletions() == 0 && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop still ends on completion, error or the
                // deadline.
                Thread.currentThread().interrupt();
            }
        }
        // A timeout shows up as a failed assertCompleted, and a server error as a failed
        // assertNoErrors.
        subscriber.assertNoErrors();
        subscriber.assertCompleted();
        // Only the first emitted item is returned; a completion with no items throws here.
        return subscriber.getOnNextEvents().get(0);
    }
}
