/*
 * Selects the pager page for one tab title. The index fixed at construction is passed to
 * vpCashOut, which is reached through the adapter's activity.
 */
package app.cashout.callback;

import android.view.View;

public class CashOutTabClickListener implements View.OnClickListener {

    public final CashOutTabAdapter adapter;
    public final int index;

    public CashOutTabClickListener(CashOutTabAdapter adapter, int index) {
        super();
        this.adapter = adapter;
        this.index = index;
    }

    public void onClick(View v) {
        adapter.activity.vpCashOut.setCurrentItem(index);
    }
}
