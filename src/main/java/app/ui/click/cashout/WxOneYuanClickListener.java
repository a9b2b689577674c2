/*
 * Forwards a click to the adapter's public listener field as onCashOutClick, doing nothing when
 * that field is null; the view is ignored.
 */
package app.ui.click.cashout;

import android.view.View;

import com.ly.qrb.view.adapter.cashout.WxOneYuanAdapter;

public class WxOneYuanClickListener implements View.OnClickListener {

    public final WxOneYuanAdapter adapter;

    public WxOneYuanClickListener(WxOneYuanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onCashOutClick();
        }
    }
}
