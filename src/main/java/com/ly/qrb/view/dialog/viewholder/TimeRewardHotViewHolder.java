/*
 * Sets the title of a timed-reward view built on BaseHotRewardViewHolder. It formats title and
 * name into red HTML and chooses the coin icon only when name matches the time_reward_title_type_1
 * string.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;

import java.util.Locale;

public class TimeRewardHotViewHolder extends BaseHotRewardViewHolder {
	@BindView(R.id.tv_title)
	public TextView tv_title;

	public TimeRewardHotViewHolder(View itemView, Context context) {
		super(itemView, context);
	}

	@SuppressWarnings("deprecation")
	public void showRewardTitle(String title, String name) {
		Spanned spanned;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			spanned = Html.fromHtml(String.format(Locale.US,
					"恭喜获得<font color=\"#ff0000\">%s%s</font>", title, name),
					Html.FROM_HTML_MODE_LEGACY);
		} else {
			spanned = Html.fromHtml(String.format(Locale.US,
					"恭喜获得<font color=\"#ff0000\">%s%s</font>", title, name));
		}
		tv_title.setText(spanned);
		// Because the test is an exact match against a resource string, any other text in name, or
		// null, falls through to the cash icon.
		if (TextUtils.equals(context.getResources().getString(R.string.time_reward_title_type_1), name)) {
			setRewardIcon("coin");
		} else {
			setRewardIcon("cash");
		}
	}

}
