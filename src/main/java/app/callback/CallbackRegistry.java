/*
 * Keeps one process-wide string listener in a static field; setListener replaces it, and
 * getListener returns it, or null until one is set.
 */
package app.callback;

public class CallbackRegistry {
    // 当前监听器
    public static StringCallback listener;

    // 设置监听器
    public static void setListener(StringCallback l) {
        listener = l;
    }

    // 获取监听器
    public static StringCallback getListener() {
        return listener;
    }

    // 定义回调接口
    public interface StringCallback {
        void onValue(String value);
    }
}
