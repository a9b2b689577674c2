/*
 * Click handler that DialogBuilder.show puts on the background layout when cancelable and
 * touchOutsideCancelable are both true; any click there dismisses the task.
 */
package app.dialog;

import android.view.View;

public class BackgroundClickListener implements View.OnClickListener {
    public final DialogQueue.DialogBuilder builder;
    public final DialogQueue.DialogTask task;

    public BackgroundClickListener(DialogQueue.DialogBuilder builder, DialogQueue.DialogTask task) {
        this.builder = builder;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        this.task.dismiss();
    }
}
