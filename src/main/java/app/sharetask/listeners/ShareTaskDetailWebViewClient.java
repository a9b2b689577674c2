package app.sharetask.listeners;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ly.qrb.view.activity.sharetask.ShareTaskDetialActivity;

public class ShareTaskDetailWebViewClient extends WebViewClient {
    /**
     * 外部宿主
     */
    private final ShareTaskDetialActivity activity;

    public ShareTaskDetailWebViewClient(ShareTaskDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            // 非网页链接交给系统处理
            try {
                uri = Uri.parse(url);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(uri);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        // Loading the URL by hand and returning true keeps web links inside this WebView.
        view.loadUrl(url);
        return true;
    }
}
