/*
 * Runs when a queue-built dialog is dismissed. It reports the task as finished to the shared
 * DialogQueue from getInstance, which getOrCreateInstance must have created, so the next pending
 * dialog shows. It then empties the background layout, which detaches the dialog view from its
 * parent.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogQueue.DialogTask task;
    public final FrameLayout layout;
    public final DialogQueue.DialogBuilder builder;

    public DialogDismissListener(DialogQueue.DialogBuilder builder, DialogQueue.DialogTask task, FrameLayout layout) {
        this.builder = builder;
        this.task = task;
        this.layout = layout;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        DialogQueue.finishTask(DialogQueue.getInstance(), this.task);
        this.layout.removeAllViews();
    }
}
