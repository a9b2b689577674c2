/*
 * Maps the ad network name of the holder's current native ad to a short tag and shows it as a long
 * toast. The name is read fresh from the ad model on each long press, so the tag follows whichever
 * ad is currently stored in the holder.
 */
package app.ui.dialog.reward;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.util.ToastUtils;

import java.util.Locale;

/**
 * Shows a short tag for the network that served the ad on long press.
 */
public class AdSourceLongClickListener implements View.OnLongClickListener {
    public final BaseRewardAdListener listener;

    public AdSourceLongClickListener(BaseRewardAdListener baseRewardAdListener) {
        this.listener = baseRewardAdListener;
    }

    @Override
    public boolean onLongClick(View view) {
        // This default tag covers any network name not matched below, including a null name, since
        // TextUtils.equals returns false for it.
        String tag = "wb";
        if (this.listener.holder.nativeAd == null) {
            // Returning true even with no ad consumes the long press, so no click follows it.
            return true;
        }
        Context context = view.getContext();
        Locale locale = Locale.US;
        Object[] objArr = new Object[1];
        // For example, the name "qihu" yields "360" and "snssdk" yields "tt".
        if (TextUtils.equals(this.listener.holder.nativeAd.getAdModel().getNa(), "baidu")) {
            tag = "bd";
        } else if (TextUtils.equals(this.listener.holder.nativeAd.getAdModel().getNa(), "tortelix")) {
            tag = "tortelix";
        } else if (TextUtils.equals(this.listener.holder.nativeAd.getAdModel().getNa(), "gdt")) {
            tag = "gdt";
        } else if (TextUtils.equals(this.listener.holder.nativeAd.getAdModel().getNa(), "qihu")) {
            tag = "360";
        } else if (TextUtils.equals(this.listener.holder.nativeAd.getAdModel().getNa(), "sogou")) {
            tag = "sg";
        } else if (TextUtils.equals(this.listener.holder.nativeAd.getAdModel().getNa(), "snssdk")) {
            tag = "tt";
        }
        objArr[0] = tag;
        // The "%s" format with Locale.US outputs the tag unchanged.
        ToastUtils.showLongText(context, String.format(locale, "%s", objArr));
        return true;
    }
}
