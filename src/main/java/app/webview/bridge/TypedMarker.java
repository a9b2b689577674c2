/*
 * Empty generic marker interface; the pendingCallbacks map holds values of this type.
 */
package app.webview.bridge;

public interface TypedMarker<T> {
}
