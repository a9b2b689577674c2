/*
 * Operations to show, update and hide a loading indicator and to go back.
 */
package app.webview.bridge;

public interface NavigationController {
    void showLoading();

    void setProgress(int progress);

    void hideLoading();

    void goBack();
}
