/*
 * Watches the news web view's load progress. At 100 percent it hides the loading view and, if the
 * app holds a non-empty token, runs the double-reward check.
 */
package app.reward.callback;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ly.qrb.view.activity.NewsDetialTempActivity;

public class NewsWebChromeClient extends WebChromeClient {

	public final NewsDetialTempActivity activity;

	public NewsWebChromeClient(NewsDetialTempActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// 新进度百分比
		if (newProgress == 100) {
			activity.mLoadView.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(activity.app.getToken())) {
				NewsDetialTempActivity.checkDoubleReward(activity);
			}
		}
	}
}
