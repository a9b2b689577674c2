/*
 * setUp starts LocalServer, keeping its base address for the raw call, and takes the api from the
 * ApiClient singleton. Each test chains calls through await, which subscribes on the io scheduler,
 * observes on the main looper and pumps that looper until the call completes or fails, then
 * returns the first value.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.manager.ResponseCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ly.qrb.model.AcceletorCardEntity;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.model.videos.VideoBaseEntity;
import com.ly.qrb.model.videos.VideoChannelEntity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

/**
 * ApiClient against the replacement server (stubs/localserver), through the same
 * subscribeOn(io) / observeOn(main thread) chain that the screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Static, so it keeps counting across test instances and each test signs in with a number not
     * used before in the run, e.g. 1000 gives 13800001000.
     */
    private static int phone = 1000;

    private String server;
    private ApiService api;

    @Before
    public void setUp() {
        server = LocalServer.start();
        api = ApiClient.getInstance(RuntimeEnvironment.getApplication()).api;
    }

    @Test
    public void phoneLoginPostsStringBodies() {
        String mobile = "1380000" + (phone++);
        BaseEntity sent = await(api.sendCaptcha("mobile=" + mobile));
        assertEquals(0, sent.code);

        BaseEntity<DataEntity> login = await(api.loginByMobile(
                "mobile=" + mobile + "&checkCode=" + LocalServer.lastSmsCode(mobile)));
        assertEquals(0, login.code);
        assertFalse(login.data.token.isEmpty());

        BaseEntity<AcceletorCardEntity> card = await(api.getDoubleCardInfo("token=" + login.data.token));
        assertEquals(0, card.code);
        assertNotNull(card.data);
    }

    @Test
    public void wrongCodeAndWrongTokenGetTheirErrorCodes() {
        String mobile = "1380000" + (phone++);
        await(api.sendCaptcha("mobile=" + mobile));
        // With the captcha sent, only the check code "x" is wrong, and the answer carries 106.
        assertEquals(106, await(api.loginByMobile("mobile=" + mobile + "&checkCode=x")).code);
        // 142 is the code on which the app logs the user out.
        assertEquals(142, await(api.getDoubleCardInfo("token=unknown")).code);
    }

    @Test
    public void videoHostCallsGoUnderVideoAndQueryMapsCarryTheParameters() {
        Map<String, String> query = new HashMap<>();
        query.put("page", "1");
        BaseEntity<List<VideoEntity>> videos = await(api.getVideoList(query));
        assertEquals(0, videos.code);
        String vid = videos.data.get(0).id;

        // A tourist login gives a fresh token, so this user's collection holds only what is added
        // below.
        String token = await(api.loginAsTourist()).data.token;
        Map<String, String> like = new HashMap<>();
        like.put("token", token);
        like.put("vid", vid);
        like.put("type", "1");
        assertEquals(0, await(api.addCollection(like)).code);

        Map<String, String> lookup = new HashMap<>();
        lookup.put("token", token);
        lookup.put("type", "1");
        List<VideoEntity> liked = await(api.getLookupVideos(lookup)).data;
        // Exactly one entry: the collection made above, looked up with the same token and type.
        assertEquals(1, liked.size());
        assertEquals(vid, liked.get(0).id);
    }

    @Test
    public void urlCallsResolveAgainstTheBase() {
        // The path is relative; the answer is a VideoBaseEntity, whose code is a string rather
        // than a number.
        VideoBaseEntity<VideoChannelEntity> channels = await(api.getVideoChannels("video/channels"));
        assertEquals("A00000", channels.code);
        assertFalse(channels.data.isEmpty());
    }

    @Test
    public void fetchAsyncAddsTheMapToTheQueryAndAnswersOnTheMainThread() throws IOException {
        // One-element arrays let the anonymous callback hand back its thread and response.
        final Response[] answer = new Response[1];
        final Thread[] thread = new Thread[1];
        Map<String, String> query = new HashMap<>();
        query.put("page", "1");
        query.put("limit", "1");
        // The full URL is built from the server address, and the map supplies page and limit as
        // query parameters.
        ApiClient.getInstance(RuntimeEnvironment.getApplication()).fetchAsync(server + "/video/data/video/", query,
                new ResponseCallback() {
                    @Override
                    public void onFailure() {
                        thread[0] = Thread.currentThread();
                    }

                    @Override
                    public void onResponse(Response response) {
                        thread[0] = Thread.currentThread();
                        answer[0] = response;
                    }
                });
        long deadline = System.currentTimeMillis() + 10000;
        // Either callback sets thread[0], so the loop ends on success or failure, or after ten
        // seconds.
        while (thread[0] == null && System.currentTimeMillis() < deadline) {
            idle();
        }
        // Both callbacks record their thread, so this checks delivery on the main looper's thread
        // whichever one ran.
        assertSame(Looper.getMainLooper().getThread(), thread[0]);
        assertNotNull(answer[0]);
        // The body is read once here as a string and parsed with an anonymous TypeToken to keep
        // the generic type.
        BaseEntity<List<VideoEntity>> videos = new Gson().fromJson(answer[0].body().string(),
                new TypeToken<BaseEntity<List<VideoEntity>>>() {
                }.getType());
        assertEquals(1, videos.data.size());
    }

    /**
     * Runs what is queued on the main looper, then sleeps 5 ms so background threads can post
     * more.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static <T> T await(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        long deadline = System.currentTimeMillis() + 10000;
        // Stops on completion, on an error event, or after ten seconds, whichever comes first.
        while (subscriber.getCompletions() == 0 && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < deadline) {
            idle();
        }
        // assertNoErrors comes first so a failure shows the error, and assertCompleted catches a
        // timeout, before the first onNext value is returned.
        subscriber.assertNoErrors();
        subscriber.assertCompleted();
        return subscriber.getOnNextEvents().get(0);
    }
}
