/*
 * Contract of three no-argument notifications that a caller delivers to one implementer.
 */
package app.callback;

public interface ActionCallback {
    void onFirst();
    void onSecond();
    void onThird();
}
