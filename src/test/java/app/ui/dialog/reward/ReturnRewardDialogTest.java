package app.ui.dialog.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.network.ApiClient;
import app.network.ApiService;
import app.reward.FrameAnimator;

import com.ly.qrb.CashOutTest;
import com.ly.qrb.R;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The returning-user red packet against the replacement server: the main screen offers it to a
 * returning user; opening it pays the reward into the cached user once, and the next start offers
 * it no more. Its opening frames, paused, go on when resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnRewardDialogTest {

    @Test
    public void returnRewardPaysOnce() {
        LocalServer.start();
        TaoApplication app = (TaoApplication) RuntimeEnvironment.getApplication();
        ApiService api = ApiClient.getInstance(app).api;
        String mobile = "13900000417";
        CashOutTest.await(api.sendCaptcha("mobile=" + mobile));
        DataEntity login = CashOutTest.await(api.loginByMobile("mobile=" + mobile + "&checkCode=" + LocalServer.lastSmsCode(mobile))).data;
        app.saveUserInfo(login.user_info, login.token);

        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The start's own answers have set the cached coins to the server's by now.
        int coins = CashOutTest.await(api.getUserMoneyInfo("token=" + login.token)).data.coin;
        assertEquals(coins, app.getCurrentUser().coin);
        Dialog packet = returnRewardDialog();
        assertNotNull("the main screen offers no return reward", packet);
        packet.findViewById(R.id.btn_return_sure).performClick();
        settle();
        assertEquals(coins + 100, app.getCurrentUser().coin);
        assertEquals(coins + 100, CashOutTest.await(api.getUserMoneyInfo("token=" + login.token)).data.coin);
        assertEquals(View.VISIBLE, packet.findViewById(R.id.tv_return_text).getVisibility());

        packet.findViewById(R.id.img_return_close).performClick();

        // The next start of the main screen offers it no more.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertNull(returnRewardDialog());
        assertEquals(coins + 100, CashOutTest.await(api.getUserMoneyInfo("token=" + login.token)).data.coin);
    }

    /** The packet's opening frames, paused on the way, go on to their last one once resumed. */
    @Test
    public void pausedOpeningAnimationResumes() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView image = new ImageView(screen);
        // A view posts its frames only once it is in a window.
        screen.setContentView(image);
        int[] frames = {R.mipmap.bg_return_reward_0, R.mipmap.bg_return_reward_1, R.mipmap.bg_return_reward_2};
        AtomicInteger ended = new AtomicInteger();
        FrameAnimator animator = new FrameAnimator(image, frames, 50, false);
        animator.setListener(new FrameAnimator.FrameListener() {
            @Override
            public void onLoopStart() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onPause() {
                // A one-shot run reports its last frame here.
                ended.incrementAndGet();
            }
        });
        animator.setReady();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(0, ended.get());
        animator.resume();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(1, ended.get());
    }

    /** The return reward dialog among those showing, or null. */
    private static Dialog returnRewardDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_return_sure) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Lets the open animation end and the claim come back from the server. */
    private static void settle() {
        // The server answers on its own thread while the main looper's clock moves on in steps,
        // so delayed posts made after the answer run too.
        long deadline = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
