/*
 * On a long press of a three-image ad, shows a long toast with a short code for the ad's source
 * name.
 */
package app.ui.click;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.view.adapter.NewsDetialAdapter;

import app.util.ToastUtils;

import java.util.Locale;

/**
 * NewsDetialAdapter 三图样式广告长按事件监听器
 */
public class AdLongClickListener implements View.OnLongClickListener {
    public final NewsDetialAdapter.ThreeAdViewHolder holder;
    public final NewsDetialAdapter adapter;

    public AdLongClickListener(NewsDetialAdapter.ThreeAdViewHolder holder, NewsDetialAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        // Without a bound model the press is still consumed, but nothing is shown.
        if (holder.adModel == null) {
            return true;
        }
        Context context = view.getContext();
        Locale locale = Locale.US;
        Object[] objArr = new Object[1];
        // Each of six known source names maps to its own code. Any other name, including null,
        // gives "wb".
        objArr[0] = TextUtils.equals(holder.adModel.getAdModel().getNa(), "baidu") ? "bd" :
                TextUtils.equals(holder.adModel.getAdModel().getNa(), "tortelix") ? "tortelix" :
                    TextUtils.equals(holder.adModel.getAdModel().getNa(), "gdt") ? "gdt" :
                        TextUtils.equals(holder.adModel.getAdModel().getNa(), "qihu") ? "360" :
                            TextUtils.equals(holder.adModel.getAdModel().getNa(), "sogou") ? "sg" :
                                TextUtils.equals(holder.adModel.getAdModel().getNa(), "snssdk") ? "tt" : "wb";
        ToastUtils.showLongText(context, String.format(locale, "%s", objArr));
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
