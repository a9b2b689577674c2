/*
 * Shows a paged list of cash-out records in a RecyclerView, with the request time, a status text
 * colored by status code, a finish time for statuses 3 and 4, and a refusal block for status 4.
 * appendEntities adds a page and announces only the inserted range, and updateEntity swaps one
 * record and redraws that row. Each bind attaches a TxRecordClickListener made from this adapter,
 * the holder and the record to the detail button, and it can read the constructor's Activity
 * through getActivity.
 */
package com.ly.qrb.view.adapter.cashout;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.click.cashout.TxRecordClickListener;

import com.ly.qrb.R;
import com.ly.qrb.model.cashout.TxRecordListEntity;

import java.util.ArrayList;
import java.util.List;

public class TXRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first non-empty append; once the adapter holds no items, the next append uses
     * the passed list itself.
     */
    public List<TxRecordListEntity.TxRecordEntity> entities;
    public Activity activity;

    public TXRecordAdapter(Activity activity) {
        this.activity = activity;
    }

    public static Activity getActivity(TXRecordAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Adds one page of records to the end and tells the RecyclerView about only the new rows.
     */
    public void appendEntities(List<TxRecordListEntity.TxRecordEntity> entities) {

        // A null or empty page changes nothing and sends no notification.
        if (entities == null || entities.size() == 0) {
            return;
        }

        // The old count is read before the list changes, so it is the index of the first new row.
        int count = getItemCount();

        if (this.entities == null) {
            this.entities = new ArrayList<>();
        }

        if (this.entities.size() == 0) {
            this.entities = entities;
        } else {
            this.entities.addAll(entities);
        }

        // With 10 rows held and 5 appended, rows 10 to 14 are reported as inserted.
        notifyItemRangeInserted(count, entities.size());
    }

    public void updateEntity(int pos, TxRecordListEntity.TxRecordEntity entity) {
        // Only positions 0 to size minus 1 are replaced; with 5 rows, pos 5 or -1 is ignored.
        if (pos < 0 || pos > entities.size() - 1) {
            return;
        }
        this.entities.set(pos, entity);
        notifyItemChanged(pos);
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TXViewHolder vh = (TXViewHolder) holder;

        TxRecordListEntity.TxRecordEntity entity = entities.get(position);

        // A null record returns early and leaves the row's views untouched.
        if (entity == null) {
            return;
        }

        vh.tvTxWay.setText(entity.event_msg);

        // The request time shows only when atime is non-empty; otherwise its line is hidden.
        if (!TextUtils.isEmpty(entity.atime)) {
            vh.tvTxCreateTime.setText(String.format("发起时间：%s", entity.atime));
            vh.tvTxCreateTime.setVisibility(View.VISIBLE);
        } else {
            vh.tvTxCreateTime.setVisibility(View.GONE);
        }

        // Statuses 1 and 2 hide the finish-time line and share one state color; status 3 shows
        // mtime as the arrival time; status 4 shows mtime as the rejection time. Any other status
        // changes neither view, so both keep what the holder showed last.
        switch (entity.status) {
            case 1:
                vh.tvTxFinalTime.setVisibility(View.GONE);
                vh.tvTxState.setTextColor(Color.parseColor("#FFFF8800"));
                break;
            case 2:
                vh.tvTxFinalTime.setVisibility(View.GONE);
                vh.tvTxState.setTextColor(Color.parseColor("#FFFF8800"));
                break;
            case 3:
                vh.tvTxFinalTime.setVisibility(View.VISIBLE);
                vh.tvTxFinalTime.setText(String.format("到账时间：%s", entity.mtime));
                vh.tvTxState.setTextColor(Color.parseColor("#FF00C324"));
                break;
            case 4:
                vh.tvTxFinalTime.setVisibility(View.VISIBLE);
                vh.tvTxFinalTime.setText(String.format("驳回时间：%s", entity.mtime));
                vh.tvTxState.setTextColor(Color.parseColor("#FFFF0000"));
                break;
        }

        vh.tvTxState.setText(entity.status_msg);

        // Only status 4 shows the order layout, the arrow and the refusal text; the detail button
        // then shows only when order_id is non-empty.
        if (entity.status == 4) {
            vh.llOrder.setVisibility(View.VISIBLE);
            vh.imgUp.setVisibility(View.VISIBLE);
            vh.tvRefuse.setVisibility(View.VISIBLE);
            vh.tvRefuse.setText(entity.refuse_text);
            vh.btnOrderDetail.setVisibility(TextUtils.isEmpty(entity.order_id) ? View.GONE : View.VISIBLE);
        } else {
            vh.llOrder.setVisibility(View.GONE);
            vh.imgUp.setVisibility(View.GONE);
            vh.tvRefuse.setVisibility(View.GONE);
        }

        // The listener is attached on every bind, even when the button is hidden, so a click
        // always uses this row's record.
        vh.btnOrderDetail.setOnClickListener(new TxRecordClickListener(this, vh, entity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new TXViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txjl, parent, false));
    }

    public class TXViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tx_way)
        public TextView tvTxWay;
        @BindView(R.id.tv_tx_create_time)
        public TextView tvTxCreateTime;
        @BindView(R.id.tv_tx_final_time)
        public TextView tvTxFinalTime;
        @BindView(R.id.tv_tx_state)
        public TextView tvTxState;
        @BindView(R.id.img_up)
        public ImageView imgUp;
        @BindView(R.id.tv_refuse_text)
        public TextView tvRefuse;
        @BindView(R.id.ll_order)
        public LinearLayout llOrder;
        @BindView(R.id.btn_order_detail)
        public Button btnOrderDetail;

        public TXViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
