/*
 * Robolectric tests that drive the app's background paths and check which screens they start. Push
 * payloads are built by message() and fed to the push activity or to the push agent's click
 * handler. The screen-off test and the news-notification test check static fields:
 * SplashAdManager.justLaunched, and KeepLiveService.newsQueue, whose head is opened on each tap.
 * Intents started on an activity are read from that activity's shadow. Intents started elsewhere
 * are read from the application's queue through next().
 */
package com.ly.qrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.ly.qrb.model.news.NotifyNewsEntity;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.ly.qrb.view.activity.NotificationContentActivity;
import com.ly.qrb.view.activity.PushActivity;
import com.ly.qrb.view.activity.WebViewActivity;
import com.ly.qrb.view.activity.active.ActiveCashActivity;
import com.ly.qrb.view.activity.active.ActivieActivity;
import com.ly.qrb.view.service.KeepLiveService;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.time.Duration;

import app.application.SplashAdManager;
import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The jobs that run beside the screens: a clicked push message opens its page (through the
 * notify-click activity over the main screen, and through the app's click handler); the screen
 * turning off reaches the receiver the application registers; the keep-alive
 * service's news notification opens the news item when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * Set in setUp; next() reads activities started through this application rather than through
     * one activity.
     */
    private Application app;

    @Before
    public void setUp() {
        // Each test starts the local server and enables clicks before it reads the application, so
        // requests made during the test reach that server.
        LocalServer.start();
        AppStart.enableClicks();
        app = RuntimeEnvironment.getApplication();
    }

    /** The custom payload of a push message of this type. */
    private static JSONObject message(int type, String url, String activityUrl) throws Exception {
        // A null url or activityUrl drops that key, because JSONObject.put with a null value
        // removes the mapping; message(3, null, null) gives a custom of {"type":3}.
        JSONObject custom = new JSONObject().put("type", type).put("url", url).put("activity_url", activityUrl);
        // Only type 4 carries a news entity, and its title is what the type-4 branch later reads
        // back from the News parcelable.
        if (type == 4) {
            custom.put("newsEntity", new JSONObject().put("id", "n-7").put("title", "推送资讯"));
        }
        // custom is stored as a JSON string, not a nested object, so whoever reads the body must
        // parse it a second time.
        return new JSONObject().put("body", new JSONObject().put("title", "t").put("text", "x").put("custom", custom.toString()));
    }

    /**
     * Returns null once the queue is empty, which the unreadable-payload case relies on.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Gives null for a null intent, so a missing start fails as an assertion and not as a
     * NullPointerException.
     */
    private static String nameOf(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void pushMessageOfEachTypeOpensItsPageOverTheMainScreen() throws Exception {
        // Indexed by type - 1: types 1 and 5 expect the web page, 2 the activity page, 3 the main
        // screen and 4 the news page.
        Class<?>[] pages = {WebViewActivity.class, ActivieActivity.class, MainActivity.class, NewsDetialTempActivity.class, WebViewActivity.class};
        for (int type = 1; type <= 5; type++) {
            Intent intent = new Intent(app, PushActivity.class)
                    .putExtra("body", message(type, "http://127.0.0.1:9/no-app", "http://127.0.0.1:9/act/" + type).toString());
            // setup() runs the whole create-start-resume sequence, so the push activity has
            // already dispatched the message and finished by the next line.
            Activity push = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
            assertTrue(push.isFinishing());
            // The last started comes first: the page, then the main screen beneath it.
            Intent page = shadowOf(push).getNextStartedActivity();
            // For type 3 the page itself is MainActivity, so the main screen is expected twice in
            // a row.
            assertEquals("type " + type, pages[type - 1].getName(), nameOf(page));
            assertEquals(MainActivity.class.getName(), nameOf(shadowOf(push).getNextStartedActivity()));
            switch (type) {
                case 1:
                    // Type 1 takes its link from url, while types 2 and 5 take it from
                    // activity_url.
                    assertEquals("http://127.0.0.1:9/no-app", page.getStringExtra("URL"));
                    break;
                case 2:
                case 5:
                    // Type 5 falls back to the web page when no app takes its url.
                    assertEquals("http://127.0.0.1:9/act/" + type, page.getStringExtra("URL"));
                    break;
                case 3:
                    // Type 3 has no url; it names the tab to open through JUMP_TYPE.
                    assertEquals("我的", page.getStringExtra("JUMP_TYPE"));
                    break;
                default:
                    // In this loop the default branch is reached only by type 4; the News
                    // parcelable sits inside the NEWSENTITY bundle.
                    assertEquals("推送资讯", ((com.ly.qrb.model.news.News) page.getBundleExtra("NEWSENTITY")
                            .getParcelable("NEWS_URL_KEY")).title);
            }
        }
        // A type 5 url that an app of this device opens goes there instead; an unknown type opens nothing.
        Intent link = new Intent(app, PushActivity.class).putExtra("body", message(5, "myapp://com.ly/active_cash", "x").toString());
        // The custom scheme resolves to an activity declared in the manifest.
        Activity push = Robolectric.buildActivity(PushActivity.class, link).setup().get();
        Intent opened = shadowOf(push).getNextStartedActivity();
        assertEquals("myapp://com.ly/active_cash", opened.getDataString());
        // Resolving through the package manager shows where the link would go, even though the
        // started intent only carries data.
        assertEquals(ActiveCashActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        // For this link no main screen is started beneath the page.
        assertNull(shadowOf(push).getNextStartedActivity());
        // Type 9 is outside the handled range 1 to 5.
        Intent unknown = new Intent(app, PushActivity.class).putExtra("body", message(9, "u", "a").toString());
        push = Robolectric.buildActivity(PushActivity.class, unknown).setup().get();
        assertNull(shadowOf(push).getNextStartedActivity());
        assertTrue(push.isFinishing());
    }

    @Test
    public void pushAgentHandsAClickedMessageToTheAppsHandler() throws Exception {
        // The application registered its click handler at start.
        PushAgent agent = PushAgent.getInstance(app);
        // deliver is expected to return true even for a payload that opens nothing, as the last
        // case shows.
        assertTrue(agent.deliver(new UMessage(message(3, null, null))));
        Intent main = next();
        assertEquals(MainActivity.class.getName(), nameOf(main));
        assertEquals("我的", main.getStringExtra("JUMP_TYPE"));
        // With url null, the activity page gets its link from activity_url.
        assertTrue(agent.deliver(new UMessage(message(2, null, "http://127.0.0.1:9/act"))));
        Intent page = next();
        assertEquals(ActivieActivity.class.getName(), nameOf(page));
        assertEquals("http://127.0.0.1:9/act", page.getStringExtra("URL"));
        assertTrue(agent.deliver(new UMessage(message(4, null, null))));
        // Only the target screen is checked here; the news content is covered by the first test.
        assertEquals(NewsDetialTempActivity.class.getName(), nameOf(next()));
        // A payload that is not JSON opens nothing.
        assertTrue(agent.deliver(new UMessage(new JSONObject().put("custom", "打开我的页面"))));
        assertNull(next());
    }

    @Test
    public void screenTurningOffSkipsTheNextHotStartSplash() {
        // Cleared first, so the assertion passes only if the screen-off receiver sets the flag
        // again.
        SplashAdManager.justLaunched = false;
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppStart.idle(Duration.ZERO);
        assertTrue(SplashAdManager.justLaunched);
    }

    @Test
    public void tappedNewsNotificationOpensTheNewsItem() throws Exception {
        // The queue is static and survives between tests, so it is emptied to count only this
        // run's news.
        KeepLiveService.newsQueue.clear();
        // The main screen starts the service; it is created as the system would create it.
        Activity main = Robolectric.buildActivity(MainActivity.class).create().get();
        Intent started = shadowOf(main).getNextStartedService();
        // The main screen may start other services first; this skips them until the keep-alive one
        // or the end of the queue.
        while (started != null && !KeepLiveService.class.getName().equals(nameOf(started))) {
            started = shadowOf(main).getNextStartedService();
        }
        assertNotNull("the main screen did not start the news service", started);
        // Built from the intent the main screen sent, so the service sees the same extras as on a
        // device.
        KeepLiveService service = Robolectric.buildService(KeepLiveService.class, started).create().get();
        // Gives the service a second to fetch news from the local server and post its foreground
        // notification.
        AppStart.idle(Duration.ofSeconds(1));
        assertFalse("the server sent no news", KeepLiveService.newsQueue.isEmpty());
        // The head and size are read before the tap, because a tap removes the head from the
        // queue.
        NotifyNewsEntity head = KeepLiveService.newsQueue.get(0);
        int queued = KeepLiveService.newsQueue.size();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);

        // Fires the notification's PendingIntent as a tap would.
        notification.contentIntent.send();
        AppStart.idle(Duration.ZERO);
        Intent news = next();
        assertEquals(NotificationContentActivity.class.getName(), nameOf(news));
        // The news screen comes off the queue first and the main screen second, the same order as
        // for push messages.
        assertEquals(MainActivity.class.getName(), nameOf(next()));
        NotifyNewsEntity opened = news.getParcelableExtra("NOTIFICATION_URL");
        assertEquals(head.id, opened.id);
        assertEquals(head.url, opened.url);
        assertNotNull(news.getParcelableExtra("READ_CONFIGURE"));
        // The next tap opens the next item.
        assertEquals(queued - 1, KeepLiveService.newsQueue.size());
    }
}
