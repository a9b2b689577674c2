/*
 * On long press of an ad row, shows a toast with the short code for the network name of the ad
 * that the row's holder holds at that moment.
 */
package app.news.adapter.listener;

import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.view.adapter.news.ChannlAdapter;

import app.util.ToastUtils;

import java.util.Locale;

/**
 * Long press shows a short code for the ad network name: baidu→bd, qihu→360, sogou→sg, snssdk→tt,
 * tortelix and gdt unchanged, any other name→wb.
 */
public class AdLongClickListener implements View.OnLongClickListener {
    public final ChannlAdapter.TodayAdViewHolder holder;
    public final ChannlAdapter adapter;

    public AdLongClickListener(ChannlAdapter.TodayAdViewHolder holder, ChannlAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // A row with no loaded ad shows nothing, and true is returned in every case, so the long
        // press is always consumed.
        if (holder.adModel == null) return true;
        // The name is read again for each comparison and the first match wins; TextUtils.equals
        // treats a null name as unequal to all six names, so a missing name also falls through to
        // wb.
        ToastUtils.showLongText(v.getContext(),
                String.format(Locale.US, "%s", TextUtils.equals(holder.adModel.getAdModel().getNa(), "baidu") ? "bd" :
                        TextUtils.equals(holder.adModel.getAdModel().getNa(), "tortelix") ? "tortelix" :
                                TextUtils.equals(holder.adModel.getAdModel().getNa(), "gdt") ? "gdt" :
                                        TextUtils.equals(holder.adModel.getAdModel().getNa(), "qihu") ? "360" :
                                                TextUtils.equals(holder.adModel.getAdModel().getNa(), "sogou") ? "sg" :
                                                        TextUtils.equals(holder.adModel.getAdModel().getNa(), "snssdk") ? "tt" :
                                                                "wb"));
        return true;
    }
}
