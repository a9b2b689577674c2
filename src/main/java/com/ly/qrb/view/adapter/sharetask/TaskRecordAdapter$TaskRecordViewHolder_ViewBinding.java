/*
 * Binds the cover, title, read-count and status views of a record row into
 * TaskRecordAdapter.TaskRecordViewHolder and releases them on unbind; ButterKnife.bind in the
 * holder constructor finds it by the inner class's binary name with _ViewBinding appended.
 */
package com.ly.qrb.view.adapter.sharetask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ly.qrb.R;
import com.ly.qrb.widget.LetterSpacingTextView;

public class TaskRecordAdapter$TaskRecordViewHolder_ViewBinding implements Unbinder {
    public TaskRecordAdapter.TaskRecordViewHolder target;

    @UiThread
    public TaskRecordAdapter$TaskRecordViewHolder_ViewBinding(TaskRecordAdapter.TaskRecordViewHolder target, View source) {
        this.target = target;

        target.ivTaskCover = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_task_cover, "field 'ivTaskCover'", ImageView.class);
        // The title must be a LetterSpacingTextView in the layout, otherwise the typed lookup
        // fails with the field name in the message.
        target.tvTaskTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", LetterSpacingTextView.class);
        target.tvReadNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
        target.tvShareStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_share_status, "field 'tvShareStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskRecordAdapter.TaskRecordViewHolder target = this.target;
        // A second unbind throws, since target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTaskCover = null;
        target.tvTaskTitle = null;
        target.tvReadNum = null;
        target.tvShareStatus = null;
    }
}
