/*
 * Signs users in through the sign-in screen against LocalServer, which is started before each
 * test. Users sign in with a phone and the SMS code the server logged, or with WeChat, whose
 * identity comes from the qrb.wechat.* system properties, either directly or through a WeChat
 * client answer delivered to WXEntryActivity. New users then reach the invite-code screen, and
 * both ways out of it lead to the main screen's tasks tab. The static helpers (open, tap, type,
 * click, labelled, newPhone) drive screens as a finger would and are also called from
 * PopupChainTest.
 */
package com.ly.qrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiClient;
import app.network.ApiService;

import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.login.InviteCodeActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in through the sign-in screen against the replacement server: a phone and the SMS code the
 * server sent, or WeChat through the sign-in stand-in (with the WeChat client on the device, its
 * answer comes back through the app's WXEntryActivity); a new user then binds an invite code, or
 * leaves that screen by its back icon, and goes on to the tasks tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Compared against the class names of started intents, since Robolectric records a started
     * activity instead of launching it.
     */
    static final String LOGIN = WChatLoginActivity.class.getName();
    static final String INVITE = InviteCodeActivity.class.getName();
    /**
     * Shared by every test in the JVM, so each phone number and WeChat openid is new and the
     * server always sees a first-time user.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    private TaoApplication app;

    @Before
    public void setUp() {
        // The server must be up before any screen is built, because screens call it while they
        // start.
        LocalServer.start();
        AppStart.enableClicks();
        app = (TaoApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void clearIdentity() {
        // Without this, a later test would inherit an authorised WeChat identity and its first
        // WeChat tap would sign in.
        System.clearProperty("qrb.wechat.openid");
        System.clearProperty("qrb.wechat.name");
    }

    @Test
    public void phoneSignInTakesTheLoggedCodeAndRefusesAWrongOne() throws Exception {
        String phone = newPhone();
        Activity login = open(LOGIN, new Intent());
        tap(login, "手机号登录");
        type(login, R.id.et_user_phone, phone);
        click(login, R.id.btn_get_code);
        String code = LocalServer.lastSmsCode(phone);
        assertNotNull("the server sent no code", code);

        // Chooses a code that can never equal the real one: if the server sent 000000, 111111 is
        // typed, otherwise 000000.
        type(login, R.id.et_user_yzm, code.equals("000000") ? "111111" : "000000");
        tap(login, "登录");
        assertEquals("您输入的验证码有误,请重新获取", ShadowToast.getTextOfLatestToast());
        assertFalse(app.isLogin());

        type(login, R.id.et_user_yzm, code);
        tap(login, "登录");
        assertTrue(app.isLogin());
        assertEquals(phone, app.getCurrentUser().mobile);
        // A new user is sent on to the invite code page.
        assertEquals(INVITE, shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatSignInNeedsTheAuthorisedIdentity() throws Exception {
        Activity login = open(LOGIN, new Intent());
        // With no identity properties set, the tap must neither sign in nor open another screen.
        tap(login, "微信登录");
        assertFalse(app.isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());

        // incrementAndGet makes the openid unused in this JVM, so the sign-in is a new user's and
        // leads to the invite screen.
        System.setProperty("qrb.wechat.openid", "wx-open-" + PHONES.incrementAndGet());
        System.setProperty("qrb.wechat.name", "微信读者");
        tap(login, "微信登录");
        assertTrue(app.isLogin());
        assertEquals("微信读者", app.getCurrentUser().nick_name);
        assertEquals(INVITE, shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatClientsAnswerAtTheCallbackScreenSignsIn() throws Exception {
        // A bare PackageInfo whose applicationInfo carries the same package name is enough for the
        // shadow package manager to report the client as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(app.getPackageManager()).installPackage(weChat);
        System.setProperty("qrb.wechat.openid", "wx-open-" + PHONES.incrementAndGet());
        System.setProperty("qrb.wechat.name", "微信读者");
        Activity login = open(LOGIN, new Intent());
        tap(login, "微信登录");
        // The authorisation went to the WeChat client, which answers at the app's callback screen.
        assertFalse(app.isLogin());

        // Builds the client's success answer and serializes it with the SDK's own toBundle, so the
        // app reads it as it would a real one.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code-1";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = answer;
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        // The wrapper reports the client's package name, so the message goes out as if the client
        // had sent it.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return weChat.packageName;
            }
        }, args);
        // The send starts an activity in the app's package; the shadow application records that
        // intent, and the test launches it next.
        Intent callback = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), callback.getComponent().getClassName());
        // The client marks its answers with the SDK's token.
        callback.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // Runs the callback screen through its lifecycle with the recorded intent; idling then
        // lets the code exchange and sign-in finish.
        Robolectric.buildActivity(WXEntryActivity.class, callback).setup();
        AppStart.idle(Duration.ofSeconds(1));

        assertTrue(app.isLogin());
        assertEquals("微信读者", app.getCurrentUser().nick_name);
        assertEquals(INVITE, shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newUserBindsAnInviteCodeAndGoesOnToTheTasksTab() throws Exception {
        ApiService api = ApiClient.getInstance(app).api;
        // A tourist account is the inviter; its invite code is the code query parameter of its
        // invite_url.
        DataEntity inviter = CashOutTest.await(api.loginAsTourist()).data;
        String code = Uri.parse(inviter.invite_url).getQueryParameter("code");
        // Read before binding, because the test needs the inviter's cash to rise strictly once the
        // code is bound.
        float inviterCash = CashOutTest.await(api.getUserMoneyInfo("token=" + inviter.token)).data.cash;

        Activity invite = inviteScreenOfANewPhone();

        type(invite, R.id.et_invite_code, code);
        click(invite, R.id.btn_login);
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(AppStart.MAIN_ACTIVITY, next.getComponent().getClassName());
        // The JUMP_TYPE extra picks the tab that the main screen opens on.
        assertEquals("任务", next.getStringExtra("JUMP_TYPE"));
        assertTrue(CashOutTest.await(api.getUserMoneyInfo("token=" + inviter.token)).data.cash > inviterCash);
    }

    @Test
    public void newUserLeavesTheInviteCodeByTheBackIconForTheTasksTab() throws Exception {
        Activity invite = inviteScreenOfANewPhone();
        assertTrue(invite.findViewById(R.id.im_item_back).isShown());
        click(invite, R.id.im_item_back);
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(AppStart.MAIN_ACTIVITY, next.getComponent().getClassName());
        assertEquals("任务", next.getStringExtra("JUMP_TYPE"));
        assertTrue(invite.isFinishing());
    }

    /** Signs a new phone number in by its SMS code, which leads to the invite-code screen. */
    private static Activity inviteScreenOfANewPhone() throws Exception {
        String phone = newPhone();
        Activity login = open(LOGIN, new Intent());
        tap(login, "手机号登录");
        type(login, R.id.et_user_phone, phone);
        click(login, R.id.btn_get_code);
        type(login, R.id.et_user_yzm, LocalServer.lastSmsCode(phone));
        tap(login, "登录");
        // The login screen only asked for the invite screen; startFrom actually builds it from
        // that recorded intent.
        return AppStart.startFrom(shadowOf(login).getNextStartedActivity());
    }

    static String newPhone() {
        // The step of 7919 is larger than the jitter range of 0 to 999, so calls in one JVM never
        // collide; for example, a counter of 1 and a jitter of 345 give 13900000000 + 7919 + 345 =
        // 13900008264.
        return String.valueOf(13900000000L + PHONES.incrementAndGet() * 7919L + System.nanoTime() % 1000);
    }

    static Activity open(String screen, Intent intent) throws Exception {
        // Binds the intent to this app's screen by class name, so callers can pass LOGIN or INVITE
        // strings.
        intent.setClassName(RuntimeEnvironment.getApplication(), screen);
        return AppStart.startFrom(intent);
    }

    /** Types into the field, which shows on the screen. */
    static void type(Activity activity, int id, String text) {
        View field = activity.findViewById(id);
        // getGlobalVisibleRect is false for a view clipped entirely off the screen, so typing into
        // a hidden field fails here instead of passing unseen.
        assertTrue("the field does not show", field.isShown() && field.getGlobalVisibleRect(new Rect()));
        ((EditText) field).setText(text);
    }

    /** Taps the word on the screen (the view that shows it, or the row that holds it), then waits for the answer. */
    static void tap(Activity activity, String word) throws InterruptedException {
        View view = labelled(activity, word);
        // Waits the same 1.1 s as click, so two taps in a row are never dropped as a quick repeat.
        Thread.sleep(1100);
        view.performClick();
        AppStart.idle(Duration.ofSeconds(1));
    }

    /** What a finger on the word reaches: the shown view with this text, or the clickable row around it. */
    static View labelled(Activity activity, String word) {
        // Only the activity's own window is searched; text inside a dialog's window is not found.
        View view = withText(activity.getWindow().getDecorView(), word);
        assertNotNull("no " + word + " on the screen", view);
        // Climbs to the nearest clickable ancestor and stops at the root, whose parent is not a
        // View.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View withText(View view, String word) {
        // Prunes a hidden or clipped subtree, so text that sits only under a hidden container
        // never matches.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        // Needs the whole text to match exactly; the first match in depth-first child order wins.
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check in the condition makes a plain view skip the loop and return null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view a second after the last tap (the screens ignore quicker repeats), then waits for the answer. */
    static void click(Activity activity, int id) throws InterruptedException {
        // The sleep keeps each tap more than a second after the one before, in a test or across
        // helpers.
        Thread.sleep(1100);
        activity.findViewById(id).performClick();
        // Gives the screen up to a second of main-looper time to handle the server's answer before
        // the test checks it.
        AppStart.idle(Duration.ofSeconds(1));
    }
}
