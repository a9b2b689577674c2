package app.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Leaving the app, and the run-time permission request of the start screen. */
public class ExitHelper {

    public interface PermissionGrantCallback {
        void onHasPermission();
    }

    public interface PermissionCallback {
        void onHasPermission();

        /** Some were refused; asking again may still show the system dialog. */
        void onUserHasAlreadyTurnedDown(String... permission);

        /** Some were refused with "don't ask again": only the settings screen can grant them. */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    /** Closes every screen of the task and ends the process. */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Calls back at once when everything is granted, else asks the system for what is missing. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode,
                                          PermissionGrantCallback callback) {
        List<String> denied = deniedOf(activity, permissions);
        if (denied.isEmpty()) {
            callback.onHasPermission();
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /** Sorts the answer to a request into granted, refused, and refused for good. */
    public static void handlePermissionResult(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> denied = deniedOf(activity, permissions);
        if (denied.isEmpty()) {
            callback.onHasPermission();
            return;
        }
        List<String> askable = new ArrayList<>();
        for (String permission : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                askable.add(permission);
            }
        }
        if (askable.isEmpty()) {
            callback.onUserHasAlreadyTurnedDownAndDontAsk(denied.toArray(new String[0]));
        } else {
            callback.onUserHasAlreadyTurnedDown(askable.toArray(new String[0]));
        }
    }

    private static List<String> deniedOf(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissions == null) {
            return denied;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
