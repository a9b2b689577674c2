package app.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stands between Toast and the system notification service (ToastUtils.showWithServiceHook): each
 * call goes on to the real service kept in ToastUtils.sService; a toast is queued under the system
 * package, so that it shows even when the app's notifications are turned off.
 */
public class ToastServiceHandler implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if ("enqueueToast".equals(method.getName()) && args != null && args.length > 0) {
            args[0] = "android";
        }
        try {
            return method.invoke(ToastUtils.sService, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
