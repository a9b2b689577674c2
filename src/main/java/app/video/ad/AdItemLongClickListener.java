/*
 * On long press of a feed ad item, shows a toast naming the ad network behind the ad, using the
 * holder's current ad at press time.
 */
package app.video.ad;

import android.text.TextUtils;
import android.view.View;

import app.util.ToastUtils;

import com.ly.qrb.view.adapter.video.VideoAdapter;

import java.util.Locale;

public class AdItemLongClickListener implements View.OnLongClickListener {

    /**
     * The holder's ad field is read at press time rather than at construction, so a recycled
     * holder shows the label for the ad it displays now.
     */
    private final VideoAdapter.ADItemViewHolder holder;

    private final VideoAdapter adapter;

    public AdItemLongClickListener(VideoAdapter.ADItemViewHolder holder, VideoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the press even when there is no ad, so no ordinary click follows
        // the long press.
        if (holder.ad==null){return true;}
        // Each of six known values from getNa() maps to a short label, for example "gdt" stays
        // "gdt". Anything unmatched, including null (TextUtils.equals then returns false), falls
        // through to "wb". The "%s" format passes the label through unchanged.
        ToastUtils.showLongText(v.getContext(), String.format(Locale.US, "%s",
                TextUtils.equals(holder.ad.getAdModel().getNa(), "baidu")?"bd":
                        (TextUtils.equals(holder.ad.getAdModel().getNa(), "tortelix")?"tortelix":
                                (TextUtils.equals(holder.ad.getAdModel().getNa(),
                                        "gdt")?"gdt":
                                        (TextUtils.equals(holder.ad.getAdModel().getNa(),
                                                "qihu")? "360":
                                                (TextUtils.equals(holder.ad.getAdModel().getNa(),
                                                        "sogou")? "sg":
                                                        (TextUtils.equals(holder.ad.getAdModel().getNa(),
                                                                "snssdk")? "tt":
                                                                "wb")))))));
        return true;
    }
}
