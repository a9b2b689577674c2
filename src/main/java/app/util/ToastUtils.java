/*
 * Shows toasts through Toast and, when NotificationManagerCompat reports notifications disabled,
 * first swaps Toast's private static sService for a dynamic INotificationManager proxy backed by
 * ToastServiceHandler, then shows. The original service object is kept in sService, and its being
 * non-null marks the proxy as installed, so installation runs once per process. The static toast
 * field holds the last toast created by showText or showResText, which is all cancel() can reach.
 */
package app.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 通知权限关闭时通过代理 INotificationManager 仍然显示 Toast
 */
@SuppressWarnings("rawtypes")
public class ToastUtils {

    public static Object sService;
    public static Toast toast;

    public static Object getService() {
        return sService;
    }

    public static void showShortText(Context context, String text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongText(Context context, String text) {
        showText(context, text, Toast.LENGTH_LONG);
    }

    public static void showShortRes(Context context, int id) {
        showResText(context, id, Toast.LENGTH_SHORT);
    }

    public static void showLongRes(Context context, int id) {
        showResText(context, id, Toast.LENGTH_LONG);
    }


    /**
     * 取消Toast
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public static void showText(Context context, String text, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Replaces the shared reference before showing, so an earlier toast still on screen can no
        // longer be cancelled via cancel().
        toast = Toast.makeText(context, text, duration);
        toast.setText(text);
        if (isNotificationEnabled(context)) {
            toast.show();
        } else {
            showWithServiceHook(toast);
        }
    }

    public static void showResText(Context context, int resId, int duration) {
        if (resId <= 0) {
            return;
        }
        // Text is null at creation and set from the resource afterwards; ids of 0 or below were
        // already rejected.
        toast = Toast.makeText(context, null, duration);
        toast.setText(resId);
        if (isNotificationEnabled(context)) {
            toast.show();
        } else {
            showWithServiceHook(toast);
        }
    }

    /**
     * @param context  Any context will do, preferably the UI context of the application
     * @param layout   The view to show as a toast.
     * @param duration How long to display the message.either {@link Toast#LENGTH_SHORT} or
     *                 {@link Toast#LENGTH_LONG}
     */
    public static Toast makeCustomToast(Context context, View layout, int duration, int gravity, int x, int y) {
        // A null layout returns null with nothing shown; otherwise the toast is shown before being
        // returned, and it isn't stored in the static toast field.
        if (layout == null) return null;
        Toast result = new Toast(context);
        result.setView(layout);
        result.setDuration(duration);
        result.setGravity(gravity, x, y);
        if (isNotificationEnabled(context)) {
            result.show();
        } else {
            showWithServiceHook(result);
        }
        return result;
    }

    public static void showWithServiceHook(Toast toast) {
        try {
            Method method = Toast.class.getDeclaredMethod("getService");
            method.setAccessible(true);
            // Runs only on the first hooked show; sService then holds the real service returned by
            // the hidden getService.
            if (sService == null) {
                sService = method.invoke(null);
                final Class<?> iNotiMngCls = Class.forName("android.app.INotificationManager");

                Object serviceProxy = Proxy.newProxyInstance(toast.getClass().getClassLoader(),
                        new Class[]{iNotiMngCls},
                        new ToastServiceHandler());

                Field sServiceFiled = Toast.class.getDeclaredField("sService");
                sServiceFiled.setAccessible(true);
                sServiceFiled.set(null, serviceProxy);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

}
