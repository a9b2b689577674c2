/*
 * Opens the share task detail screen for a tapped task record. The holder's task is passed along
 * as a Parcelable extra.
 */
package app.sharetask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ly.qrb.view.activity.sharetask.ShareTaskDetialActivity;
import com.ly.qrb.view.adapter.sharetask.TaskRecordAdapter;

public class TaskRecordClickListener implements View.OnClickListener {
    public final TaskRecordAdapter adapter;
    public final TaskRecordAdapter.TaskRecordViewHolder holder;

    public TaskRecordClickListener(TaskRecordAdapter adapter, TaskRecordAdapter.TaskRecordViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Records with status 2 never open the detail screen. Holder.task must be non-null here,
        // because it is dereferenced before any other check.
        if (holder.task.status == 2) {
            return;
        }
        // The holder's root view context both builds and starts the intent. The extras carry the
        // task under "SHARE_TASK" and the fixed string "3" under "POSITION", which the detail
        // activity reads.
        Intent detailIntent = new Intent(holder.rootView.getContext(), ShareTaskDetialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SHARE_TASK", this.holder.task);
        bundle.putString("POSITION", "3");
        detailIntent.putExtras(bundle);
        this.holder.rootView.getContext().startActivity(detailIntent);
    }
}
