/*
 * On long press of a detail-list ad, shows a toast naming the ad network behind the holder's
 * current ad model.
 */
package app.video.ad;

import android.text.TextUtils;
import android.view.View;

import app.util.ToastUtils;

import com.ly.qrb.view.adapter.video.VideoDetialAdapter;

import java.util.Locale;

public class TodayAdLongClickListener implements View.OnLongClickListener {

    /**
     * The holder's adModel field is read when pressed, so the toast follows the ad currently bound
     * to a reused holder.
     */
    private final VideoDetialAdapter.TodayAdViewHolder holder;

    private final VideoDetialAdapter adapter;

    public TodayAdLongClickListener(VideoDetialAdapter.TodayAdViewHolder holder, VideoDetialAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true with no toast when no ad is bound, which still consumes the long press.
        if (holder.adModel==null){return true;}
        // The getNa() value is matched against six known names, each giving a short label. A null
        // or unknown value ends at "wb", and "%s" leaves the chosen label unchanged.
        ToastUtils.showLongText(v.getContext(), String.format(Locale.US, "%s",
                TextUtils.equals(holder.adModel.getAdModel().getNa(), "baidu")?"bd":
                        (TextUtils.equals(holder.adModel.getAdModel().getNa(), "tortelix")?"tortelix":
                                (TextUtils.equals(holder.adModel.getAdModel().getNa(),
                                        "gdt")?"gdt":
                                        (TextUtils.equals(holder.adModel.getAdModel().getNa(),
                                                "qihu")? "360":
                                                (TextUtils.equals(holder.adModel.getAdModel().getNa(),
                                                        "sogou")? "sg":
                                                        (TextUtils.equals(holder.adModel.getAdModel().getNa(),
                                                                "snssdk")? "tt":
                                                                "wb")))))));
        return true;
    }
}
