/*
 * Makes the clicked goods entity the adapter's only selection, then, if a listener is set, reports
 * it with the stored position, a null first argument and false.
 */
package app.ui.click.cashout;

import android.view.View;

import com.ly.qrb.model.cashout.CashOutGoodsEntity;
import com.ly.qrb.view.adapter.cashout.GoodListAdapter;

public class GoodClickListener implements View.OnClickListener {

    public final GoodListAdapter adapter;
    public final CashOutGoodsEntity entity;
    public final int position;

    public GoodClickListener(GoodListAdapter adapter, CashOutGoodsEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Selection changes even when no listener is set, so the adapter's state updates before
        // and regardless of the callback.
        GoodListAdapter.selectOnly(adapter, entity);
        if (GoodListAdapter.getListener(adapter) != null) {
            GoodListAdapter.getListener(adapter).onGoodSelected(null, position, entity, false);
        }
    }
}
