/*
 * On long press of a large feed ad, shows a toast naming the network that supplied the ad, taken
 * from the holder's ad when pressed.
 */
package app.video.ad;

import android.text.TextUtils;
import android.view.View;

import app.util.ToastUtils;

import com.ly.qrb.view.adapter.video.VideoAdapter;

import java.util.Locale;

public class LargeAdItemLongClickListener implements View.OnLongClickListener {

    /**
     * The holder's ad field is read on each press, so the label follows whatever ad the holder is
     * currently bound to.
     */
    private final VideoAdapter.LargeAdViewHolder holder;

    private final VideoAdapter adapter;

    public LargeAdItemLongClickListener(VideoAdapter.LargeAdViewHolder holder, VideoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // Consumes the long press even with no ad, so a tap handler does not also fire.
        if (holder.ad==null){return true;}
        // The getNa() value is compared against six known names in turn, and each match yields its
        // short label. Null or any other value reaches the final "wb". The format call adds
        // nothing to the label.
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
