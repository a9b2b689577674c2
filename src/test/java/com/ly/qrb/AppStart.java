package com.ly.qrb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its host does, for the launcher and the start tests: the launcher activity
 * from the manifest, the agreement accepted and the permissions granted as a new user does, then
 * the splash followed to the main screen.
 */
final class AppStart {

    static final String MAIN_ACTIVITY = "com.ly.qrb.view.activity.MainActivity";

    private AppStart() {
    }

    static boolean built(String className) {
        try {
            Class.forName(className, false, AppStart.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The manifest's launcher, created and shown. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launcher).setup().visible();
        idle(Duration.ZERO);
        return controller.get();
    }

    /** Presses the agreement dialog's agree button, as a new user does. */
    static void acceptAgreement() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            throw new IllegalStateException("no agreement dialog is showing");
        }
        View agree = dialog.findViewById(R.id.btn_wondow_agreement);
        agree.performClick();
        idle(Duration.ZERO);
    }

    /** Grants what the splash asks for and hands it the answer. */
    static void grantPermissions(Activity splash) {
        String[] asked = shadowOf(splash).getLastRequestedPermission() == null
                ? new String[0] : shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        if (asked.length > 0) {
            int[] results = new int[asked.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = PackageManager.PERMISSION_GRANTED;
            }
            splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, results);
        }
        idle(Duration.ZERO);
    }

    /** Waits out the splash and builds the activity it started, shown. */
    @SuppressWarnings("unchecked")
    static Activity followSplash(Activity splash) throws Exception {
        idle(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            throw new IllegalStateException("the splash started no activity");
        }
        return startFrom(next);
    }

    @SuppressWarnings("unchecked")
    static Activity startFrom(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle(Duration.ofSeconds(2));
        return activity;
    }

    /**
     * Butterknife's click debounce is one static switch, turned back on by a post to the clicked
     * view; a test that ends before that post runs leaves every later click ignored. Each test
     * starts with it on, as a fresh process does.
     */
    static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, then waits for background answers and runs it again. */
    static void idle(Duration time) {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(time);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What each app-start test does first: the replacement server up, clicks on, and the
     * process-wide stores started again, since each test has a new application and database.
     */
    static void startFresh() {
        localserver.LocalServer.start();
        enableClicks();
        app.util.ConfigStore.instance = null;
        app.manager.SourceSelector.instance = null;
        app.manager.NewsLoader.instance = null;
    }

    /** Calls MainActivity.jumpToTab(title). */
    static void jumpToTab(Activity main, String title) throws Exception {
        main.getClass().getMethod("jumpToTab", String.class).invoke(main, title);
        idle(Duration.ofSeconds(1));
    }

    static int currentPage(Activity main) throws Exception {
        return (Integer) main.getClass().getMethod("getCurrentPage").invoke(main);
    }

    /** The texts of the text views that show on this activity's window. */
    static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts of the dialog showing last (the agreement on a first start). */
    static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Pages kept beside the current one are laid out off screen: only what is on screen counts.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    static File savePng(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
