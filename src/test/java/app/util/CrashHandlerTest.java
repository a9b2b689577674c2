package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

import localserver.CrashLogApi;
import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The crash report: the application's start installs CrashHandler, an uncaught exception on any
 * thread is saved as a report, and the next start uploads it to the crash-log server and clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void anUncaughtCrashIsSavedAndUploadedAtTheNextStart() throws Exception {
        LocalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("workerFailed");
            }
        });
        worker.start();
        worker.join();

        SharedPreferences crashInfo = app.getSharedPreferences("CRASH_INFO", Context.MODE_PRIVATE);
        String saved = crashInfo.getString(CrashHandler.LOG_CONTENT_KEY, "");
        assertTrue(saved, saved.contains("workerFailed") && saved.contains("&appid=" + app.getPackageName()));

        // The next start makes the same call as the application's onCreate.
        CrashHandler.initCrashReport(app, "QRB", "test");
        List<Map<String, String>> reports = CrashLogApi.reports();
        for (int i = 0; i < 200 && reports.isEmpty(); i++) {
            Thread.sleep(50);
            reports = CrashLogApi.reports();
        }
        assertEquals(1, reports.size());
        Map<String, String> report = reports.get(0);
        assertTrue(report.get("log"), report.get("log").startsWith("workerFailed\r\njava.lang.IllegalStateException: workerFailed"));
        assertEquals(app.getPackageName(), report.get("appid"));
        assertEquals("", crashInfo.getString(CrashHandler.LOG_CONTENT_KEY, ""));
    }
}
