/*
 * Routes navigation inside the activity page's WebView. The myapp scheme and other non-web schemes
 * are handed to external apps, the invite link opens the share dialog, and http or https links
 * load in place. It also clears back history whenever the activity's loaded flag is set, resetting
 * the flag so each set triggers only one clear.
 */
package app.ui.active;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ly.qrb.view.activity.active.ActivieActivity;

import app.util.Logger;

public class ActivityWebViewClient extends WebViewClient {
    public final ActivieActivity activity;

    public ActivityWebViewClient(ActivieActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        // Clearing after the visit is recorded leaves the newly visited page as the current entry
        // with no back history. The flag is reset first, so later navigations keep their history.
        if (com.ly.qrb.view.activity.active.ActivieActivity.getWebView(activity) != null) {
            if (com.ly.qrb.view.activity.active.ActivieActivity.isLoaded(activity)) {
                com.ly.qrb.view.activity.active.ActivieActivity.setLoaded(activity, false);
                com.ly.qrb.view.activity.active.ActivieActivity.getWebView(activity).clearHistory();
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.log(ActivieActivity.class.getName(), "===================shouldOverrideUrlLoading====="+url);
        Uri uri = Uri.parse(url);
        if (TextUtils.equals("myapp", uri.getScheme())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
            return true;
        } else if (TextUtils.equals(url, "qrb://com.ly/active_invite")) {
            // Invite link opens the share board
            ActivieActivity.performShowShareDialog(activity);

            return true;
        } else if (url.startsWith("https://") || url.startsWith("http://")) {
            view.loadUrl(url);
        } else {
            // Any other scheme, e.g. tel:, is offered to browsable apps; failures such as having
            // no handler are printed and ignored.
            try {
                uri = Uri.parse(url);
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(uri);
                activity.startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
