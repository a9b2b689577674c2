package app.util;

import java.io.IOException;

/** Tells whether the system is Xiaomi's MIUI, from the MIUI keys in build.prop. */
public class MiuiUtils {

    public static boolean isMiui() {
        try {
            BuildProp prop = BuildProp.getInstance();
            return prop.getProperty("ro.miui.ui.version.code") != null
                    || prop.getProperty("ro.miui.ui.version.name") != null
                    || prop.getProperty("ro.miui.internal.storage") != null;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }
}
