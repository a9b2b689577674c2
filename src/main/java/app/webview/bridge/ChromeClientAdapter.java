/*
 * A WebChromeClient base in which most callbacks are empty no-ops. A few callbacks give fixed
 * answers instead: JavaScript dialogs, new windows and file choosers are left to WebView's default
 * handling. Long scripts are stopped, every permission request is denied, and storage quotas are
 * kept at their current size. The modern console callback is routed into the deprecated
 * three-argument overload, so a subclass can override either one.
 */
package app.webview.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

public class ChromeClientAdapter extends WebChromeClient {
    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
    }

    @Override
    public void onHideCustomView() {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning false lets WebView apply its default alert handling; the beforeunload, confirm
        // and prompt overrides below return false for the same reason.
        return false;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return false;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    @Override
    @Deprecated
    public boolean onJsTimeout() {
        // Returning true asks WebView to stop a script that has run past its timeout rather than
        // letting it continue.
        return true;
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    }

    @Override
    public void onRequestFocus(WebView view) {
    }

    @Override
    @RequiresApi(api = 21)
    public void onPermissionRequest(PermissionRequest request) {
        // Every page permission request, such as for camera or microphone access, is refused
        // unless a subclass overrides this method.
        request.deny();
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Returning false tells WebView that no new window will be created for the page's request.
        return false;
    }

    @Override
    public void onCloseWindow(WebView window) {
    }

    @Override
    @Deprecated
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
    }

    @Override
    @Deprecated
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Answering with the current quota keeps the database limit unchanged instead of raising
        // it toward the estimated size.
        quotaUpdater.updateQuota(currentQuota);
    }

    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        // Keeps the app cache limit at the existing quota rather than growing it to the required
        // storage.
        quotaUpdater.updateQuota(quota);
    }

    @Override
    public View getVideoLoadingProgressView() {
        return null;
    }

    @Override
    @Deprecated
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning false tells WebView that this class does not handle the file chooser request.
        return false;
    }

    @Deprecated
    public void openFileChooserLegacy(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Passing null answers the upload callback with no file chosen.
        uploadMsg.onReceiveValue(null);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Forwards the message fields to the three-argument overload, so a subclass that overrides
        // only that overload still receives console messages; returning false leaves default
        // console handling in place.
        onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
        return false;
    }

    /**
     * Not a WebChromeClient callback; an empty hook that subclasses may fill in.
     */
    public void handleMessage(Message msg) {
    }
}
