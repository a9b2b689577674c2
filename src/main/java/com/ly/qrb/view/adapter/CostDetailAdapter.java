/*
 * Lists cost log entries in a RecyclerView that grows batch by batch: addEntities appends a batch
 * and reports it as an inserted range, and onBindViewHolder fills one row with amount, time,
 * message and an optional detail line.
 */
package com.ly.qrb.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.model.rewardlog.CostEntity;

import app.util.DateUtils;

import java.util.List;

public class CostDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CostEntity> entities;
    private Context context;

    /**
     * Leaves context null, while binding reads colours through context, so only an adapter built
     * with the Context constructor can bind rows.
     */
    public CostDetailAdapter() {}

    public CostDetailAdapter(Context context) {
        this.context = context;
    }

    public void addEntities(List<CostEntity> incomeListEntities){
        if(incomeListEntities != null && incomeListEntities.size()!=0){
            // Example: with 20 rows shown and a batch of 10, start is 20 and rows 20 to 29 are
            // reported as inserted. Null or empty batches are ignored.
            int start = getItemCount();
            if(entities == null){
                // The first batch's list is adopted by reference, so later batches are appended
                // into the caller's list.
                entities = incomeListEntities;
            }else{
                entities.addAll(incomeListEntities);
            }
            notifyItemRangeInserted(start,incomeListEntities.size());
        }
    }

    @Override
    public int getItemCount() {
        return entities==null?0:entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CostDetailViewHolder detailViewHolder = (CostDetailViewHolder) holder;
        CostEntity entity = entities.get(position);
        // Amounts whose text contains a minus sign get color_FF00C324; all others get
        // color_text_red.
        detailViewHolder.tvLogNum.setTextColor(entity.reward_num.contains("-")?context.getResources().getColor(R.color.color_FF00C324):context.getResources().getColor(R.color.color_text_red));
        detailViewHolder.tvLogNum.setText(entity.reward_num);
        detailViewHolder.tvLogTime.setText(DateUtils.formatDateTime(entity.create_time));
        detailViewHolder.tvLogType.setText(entity.msg);
        // The detail line is hidden when detail_msg is null or empty, and its text is set only
        // when it is not.
        detailViewHolder.tvDetail.setVisibility(TextUtils.isEmpty(entity.detail_msg)?View.GONE:View.VISIBLE);
        if(!TextUtils.isEmpty(entity.detail_msg))
        detailViewHolder.tvDetail.setText(entity.detail_msg);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cost_log, parent, false);
        return new CostDetailViewHolder(view);
    }

    class CostDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_log_type)
        TextView tvLogType;
        @BindView(R.id.tv_log_time)
        TextView tvLogTime;
        @BindView(R.id.tv_log_num)
        TextView tvLogNum;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        public CostDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
