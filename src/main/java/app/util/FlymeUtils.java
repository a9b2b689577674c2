package app.util;

import android.os.Build;

/** Tells whether the system is Meizu's Flyme, whose build display id names it. */
public class FlymeUtils {

    public static boolean isFlyme() {
        String display = Build.DISPLAY;
        return display != null && display.toLowerCase(java.util.Locale.US).contains("flyme");
    }
}
