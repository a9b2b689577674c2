/*
 * On click, reloads the record list by calling the activity's requestRecords; any view the
 * listener is attached to starts the same request.
 */
package app.cashout.callback;

import android.view.View;

import com.ly.qrb.view.activity.cashout.TXRecordActivity;

public class TxRecordRefreshClickListener implements View.OnClickListener {

    public final TXRecordActivity activity;

    public TxRecordRefreshClickListener(TXRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestRecords();
    }
}
