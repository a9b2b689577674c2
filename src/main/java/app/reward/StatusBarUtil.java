/*
 * Static helpers for the status bar. setStatusBarColor colors the bar according to the API level,
 * and getStatusBarHeight reads the platform height resource. The dark-mode methods switch status
 * bar icons between dark and light through vendor window flags found by reflection. On 5.0 and
 * later the window colors the bar itself, while on 4.4 a view as tall as the bar is added to the
 * content view or reused. Dark mode is tried only on 4.4 and later, and only when MiuiUtils or
 * FlymeUtils reports a match.
 */
package app.reward;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.util.FlymeUtils;
import app.util.MiuiUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    /**
     * NO_COLOR leaves the bar unchanged on 5.0 and later and gives the default scrim on 4.4;
     * opaque white is also -1 as an int, so it takes the same path.
     */
    public static final int NO_COLOR = -1;
    public static final int DEFAULT_SCRIM_COLOR = Color.parseColor("#10000000");

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            if (color != NO_COLOR) {
                Window window = activity.getWindow();
                // setStatusBarColor only has an effect while the window draws system bar
                // backgrounds, so this flag is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4-5.0
            if (color == NO_COLOR) color = DEFAULT_SCRIM_COLOR;
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            // On an empty content view getChildAt(-1) returns null, which sends the code to the
            // branch that adds a new view.
            View decorView = contentView.getChildAt(contentView.getChildCount() - 1);
            // A last child exactly as tall as the status bar is taken as a bar view from an
            // earlier call and recolored, so repeat calls do not stack views.
            if (decorView != null && decorView.getMeasuredHeight() == getStatusBarHeight(activity)) {
                decorView.setBackgroundColor(color);
            } else {
                // The new view spans the full width and is as tall as the status bar; it is
                // appended as the last child so a later call can find it.
                View statusBarView = new View(activity);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
                statusBarView.setBackgroundColor(color);
                contentView.addView(statusBarView, layoutParams);
            }
        }//4.4以下 不处理
    }

    /**
     * Looks up the platform dimen named status_bar_height; getIdentifier returns 0 when it is
     * absent, and the result is then 0 pixels.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Always requests dark icons; the MiuiUtils check runs first, so setMeizuStatusBarDarkMode is
     * tried only when that check is false.
     */
    public static void setStatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4及以上
            if (MiuiUtils.isMiui()) {//小米
                setMiuiStatusBarDarkMode(activity, true);
            } else if (FlymeUtils.isFlyme()) {//魅族
                setMeizuStatusBarDarkMode(activity, true);
            }
        }
    }

    /**
     * Like setStatusBarDarkMode, with the mode given: true for dark icons, false for light.
     */
    public static void setDarkMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (MiuiUtils.isMiui()) {
                setMiuiStatusBarDarkMode(activity, dark);
            } else if (FlymeUtils.isFlyme()) {
                setMeizuStatusBarDarkMode(activity, dark);
            }
        }
    }

    /**
     * 设置魅族状态栏亮色模式，状态栏字体、图标会变成黑色
     */
    public static boolean setMeizuStatusBarDarkMode(Activity activity, boolean dark) {
        // Returns false for a null activity or when any reflective step throws, and the exception
        // is swallowed.
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, so it is read with a null instance, while the flags
                // field is read from this window's attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Example: with flags 0b0100 and bit 0b0010, dark gives 0b0110, and clearing on
                // 0b0110 gives 0b0100; other bits are left unchanged.
                if (dark) {
                    meizuFlags.setInt(lp, value | bit);
                } else {
                    meizuFlags.setInt(lp, value & ~bit);
                }
                // The changed attributes are written back so the window applies the new flags.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 小米状态栏字体、图标变色
     * 通过反射调用setExtraFlags，设置MiuiWindowManager.LayoutParams中的EXTRA_FLAG_STATUS_BAR_DARK_MODE
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        boolean result = false;
        // activity must not be null, because its window is read before the try and a null activity
        // throws instead of returning false.
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // On systems without this class the lookup throws, the stack trace is printed and
            // false is returned.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // Passes the flag to turn dark mode on, or 0 to turn it off, with the flag itself as
            // the second argument in both cases.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0x0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
