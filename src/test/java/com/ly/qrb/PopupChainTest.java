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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.wallet.MessageActivity;

import app.dialog.RewardTipDialog;
import app.network.ApiClient;
import app.network.ApiService;
import app.reward.LoadingDialog;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The first steps of the popup chain on a cold start: a new user's reward cash, kept at sign-in,
 * shows at the next start and only then; without it the server's system notice shows until it is
 * opened. A signed-in user's next start offers the first-search reward, whose loading closes when
 * no hot word comes. Leaving the main screen unsigned offers the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupChainTest {

    @Before
    public void setUp() {
        AppStart.startFresh();
    }

    @Test
    public void newUsersRewardCashShowsOnceAtTheNextStart() throws Exception {
        coldStart(true);
        String phone = SignInTest.newPhone();
        Activity login = SignInTest.open(SignInTest.LOGIN, new Intent());
        SignInTest.tap(login, "手机号登录");
        SignInTest.type(login, R.id.et_user_phone, phone);
        SignInTest.click(login, R.id.btn_get_code);
        SignInTest.type(login, R.id.et_user_yzm, LocalServer.lastSmsCode(phone));
        SignInTest.tap(login, "登录");

        Dialog reward = coldStart(false).get(R.id.tv_newplayer_reward);
        assertNotNull("no reward cash at the start after sign-in", reward);
        assertEquals("0.30元", ((TextView) reward.findViewById(R.id.tv_newplayer_reward)).getText().toString());
        // A tap anywhere closes it.
        ((ViewGroup) reward.findViewById(android.R.id.content)).getChildAt(0).performClick();
        AppStart.idle(Duration.ofSeconds(1));

        assertNull("the reward cash shows again", coldStart(false).get(R.id.tv_newplayer_reward));
    }

    @Test
    public void systemNoticeShowsUntilItIsOpened() throws Exception {
        Shown first = coldStart(true);
        Dialog notice = first.get(R.id.tv_sys_ljck);
        assertNotNull("no system notice at the start", notice);
        while (shadowOf(first.main).getNextStartedActivity() != null) {
            // screens the start asked for are not followed here
        }
        notice.findViewById(R.id.tv_sys_ljck).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        Intent next = shadowOf(first.main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());

        assertNull("the opened notice shows again", coldStart(false).get(R.id.tv_sys_ljck));
    }

    @Test
    public void theSearchRewardsLoadingClosesWhenNoHotWordComes() throws Exception {
        TaoApplication app = (TaoApplication) RuntimeEnvironment.getApplication();
        ApiService api = ApiClient.getInstance(app).api;
        String phone = SignInTest.newPhone();
        CashOutTest.await(api.sendCaptcha("mobile=" + phone));
        DataEntity login = CashOutTest.await(api.loginByMobile("mobile=" + phone + "&checkCode=" + LocalServer.lastSmsCode(phone))).data;
        app.saveUserInfo(login.user_info, login.token);
        // The first start's system notice, opened; the next start offers the first-search reward.
        coldStart(true).get(R.id.tv_sys_ljck).findViewById(R.id.tv_sys_ljck).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        Dialog offer = coldStart(false).get(R.id.btn_sure);
        assertTrue("no search reward offer", offer instanceof RewardTipDialog);

        // The hot words cannot be had: the search server does not answer.
        String server = System.getProperty(LocalServer.PROPERTY);
        System.setProperty(LocalServer.PROPERTY, "http://127.0.0.1:1");
        try {
            offer.findViewById(R.id.btn_sure).performClick();
        } finally {
            System.setProperty(LocalServer.PROPERTY, server);
        }
        AppStart.idle(Duration.ofSeconds(1));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("the loading stays", dialog instanceof LoadingDialog && dialog.isShowing());
        }
    }

    @Test
    public void leavingUnsignedIsOfferedTheSignIn() throws Exception {
        Activity main = coldStart(true).main;
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the start asked for are not followed here
        }
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        main.onBackPressed();
        AppStart.idle(Duration.ZERO);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertFalse(before.contains(exit));
        assertFalse(main.isFinishing());
        exit.findViewById(R.id.btn_no_user_login_go).performClick();
        AppStart.idle(Duration.ZERO);
        assertEquals(SignInTest.LOGIN, shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onBackPressed();
        AppStart.idle(Duration.ZERO);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no_user_login_leave).performClick();
        assertTrue(main.isFinishing());
    }

    /** Launches the app as a user does and follows the splash to the main screen. */
    private static Shown coldStart(boolean firstStart) throws Exception {
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        Activity splash = AppStart.launch();
        if (firstStart) {
            AppStart.acceptAgreement();
        }
        AppStart.grantPermissions(splash);
        Activity main = AppStart.followSplash(splash);
        assertEquals(MainActivity.class, main.getClass());
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !before.contains(dialog)) {
                shown.add(dialog);
            }
        }
        return new Shown(main, shown);
    }

    /** The main screen of one start and the dialogs that this start shows. */
    private static final class Shown {
        final Activity main;
        final List<Dialog> dialogs;

        Shown(Activity main, List<Dialog> dialogs) {
            this.main = main;
            this.dialogs = dialogs;
        }

        /** The showing dialog that holds this view, or null. */
        Dialog get(int id) {
            for (Dialog dialog : dialogs) {
                View view = dialog.findViewById(id);
                if (view != null) {
                    return dialog;
                }
            }
            return null;
        }
    }
}
