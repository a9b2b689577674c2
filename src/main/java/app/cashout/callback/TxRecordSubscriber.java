/*
 * Handles one page of withdrawal records from an Rx stream for TXRecordActivity, updating its
 * adapter, page counters, list footer and status view. A successful page is appended and advances
 * pageNo. A non-zero code marks the footer as a network error and throws. onError chooses between
 * an empty layout and the error view, and onCompleted shows the content.
 */
package app.cashout.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.TxRecordListEntity;
import com.ly.qrb.view.activity.cashout.TXRecordActivity;
import com.ly.qrb.view.exception.EmptyException;
import com.ly.qrb.view.exception.RequestException;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;

import app.reward.footer.FooterHelper;

import rx.Subscriber;

/**
 * 提现记录列表的分页加载结果处理
 */
public class TxRecordSubscriber extends Subscriber<BaseEntity<TxRecordListEntity>> {

    public final TXRecordActivity activity;

    public TxRecordSubscriber(TXRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity<TxRecordListEntity> baseEntity) {
        // Server time is recorded before the code check, so it is updated even for failed
        // responses.
        activity.app.setServerTime(baseEntity.server_time);
        if (baseEntity.code == 0) {

            // A null or empty list throws before the adapter, pageSize or pageNo change, so the
            // page number only advances for a page that had rows.
            if (baseEntity.data.list == null || baseEntity.data.list.size() == 0) {
                throw new EmptyException();
            }
            activity.adapter.appendEntities(baseEntity.data.list);
            // A total_page of 0 is stored as 1; for example, 0 becomes 1 and 5 stays 5.
            activity.pageSize = baseEntity.data.total_page == 0 ? 1 : baseEntity.data.total_page;
            activity.pageNo++;

            FooterHelper.setFooterState(activity.mRecyclerView, LoadingFooter.State.Normal);
        } else {
            FooterHelper.setFooterState(activity, activity.mRecyclerView, 14, LoadingFooter.State.NetWorkError, activity.clickListener);
            throw new RequestException();
        }
    }

    @Override
    public void onCompleted() {
        activity.mMultipleStatusView.showContent();
    }

    @Override
    public void onError(Throwable e) {
        try {
            // The status view is only switched when getViewStatus() is not 0. A message of exactly
            // "data empty" gets an inflated no-data layout with custom text that fills the parent,
            // and any other message gets the error view. An exception thrown here is printed, not
            // rethrown.
            if (activity.mMultipleStatusView.getViewStatus() != 0) {
                if ("data empty".equals(e.getMessage())) {
                    View empty_view = LayoutInflater.from(activity).inflate(R.layout.layout_ph_nodata, null, false);
                    TextView tv_data = (TextView) empty_view.findViewById(R.id.tv_data);
                    tv_data.setText("您还没有提现记录~");
                    RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    activity.mMultipleStatusView.showEmpty(empty_view, emptyParams);
                } else {
                    activity.mMultipleStatusView.showError();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
