/*
 * Opens the order detail screen for a cash-out record. It logs a Umeng event, then starts the
 * detail activity from the adapter's activity with the record entity and the row's current
 * position as extras.
 */
package app.ui.click.cashout;

import android.content.Intent;
import android.view.View;

import com.ly.qrb.model.cashout.TxRecordListEntity;
import com.ly.qrb.view.activity.cashout.OrderDetialActivity;
import com.ly.qrb.view.adapter.cashout.TXRecordAdapter;
import com.umeng.analytics.MobclickAgent;

public class TxRecordClickListener implements View.OnClickListener {

    public final TXRecordAdapter adapter;
    public final TXRecordAdapter.TXViewHolder holder;
    public final TxRecordListEntity.TxRecordEntity entity;

    public TxRecordClickListener(TXRecordAdapter adapter, TXRecordAdapter.TXViewHolder holder, TxRecordListEntity.TxRecordEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(holder.itemView.getContext(), "tixianjiluchakandingdan");
        Intent intent = new Intent(holder.itemView.getContext(), OrderDetialActivity.class);
        intent.putExtra("ORDER_DETIAL", entity);
        // Read at click time, so the detail screen receives the row's current index rather than
        // the one at binding.
        intent.putExtra("ORDER_POSITION", holder.getAdapterPosition());
        // Launched for a result with request code 1000 from the adapter's activity, so the result
        // returns to that activity rather than to the view's context.
        TXRecordAdapter.getActivity(adapter).startActivityForResult(intent, 1000);
    }
}
