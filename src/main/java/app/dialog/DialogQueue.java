/*
 * Shows dialogs one after another. DialogBuilder.show wraps a view holder in a full-screen
 * background layout inside a new Dialog and returns an AnimatedDialogTask without displaying it;
 * the task appears through showOrQueue on the instance from getOrCreateInstance. Queued tasks wait
 * in pending and only the head is shown. When its dialog is dismissed, DialogDismissListener calls
 * finishTask, which removes the head and shows the next task, dropping any marked dismissed. Set
 * the builder's flags before calling show, because show reads them only then.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ly.qrb.R;

import app.ui.dialog.reward.BaseViewHolder;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * To show multiple dialog we need to keep a queue
 * and dismiss the dialog upon user action.
 */
public class DialogQueue {
    public interface Predicate<Y> {
        boolean accept(Y data);
    }

    public static class DialogBuilder {
        public final Activity activity;
        public boolean dimBackground = true;
        public boolean cancelable = true;
        public boolean animated = true;
        public boolean adjustResize = false;
        public boolean touchOutsideCancelable = true;
        /**
         * Replaced on each show call by the task just built, so it always refers to this builder's
         * latest dialog; DismissPredicate dismisses through it.
         */
        public DialogTask currentTask;

        public DialogBuilder(@NonNull Activity activity) {
            this.activity = activity;
        }

        public DialogBuilder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public DialogBuilder setAdjustResize(boolean adjustResize) {
            this.adjustResize = adjustResize;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setTouchOutsideCancelable(boolean touchOutsideCancelable) {
            this.touchOutsideCancelable = touchOutsideCancelable;
            return this;
        }

        public DialogBuilder setDimBackground(boolean dimBackground) {
            this.dimBackground = dimBackground;
            return this;
        }

        /**
         * Builds and wires the dialog but displays nothing; the returned task must be shown by
         * showOrQueue or its own show().
         */
        public <T> DialogTask show(BaseViewHolder<T> dialogView, Predicate<T> callback) {
            Dialog newDialog = createDialog();

            // Lets the soft keyboard resize the dialog window instead of covering its content.
            if (adjustResize) {
                newDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            FrameLayout backgroundLayout = new FrameLayout(activity);
            if (dimBackground) {
                // ARGB colour with alpha 0x7F (127 of 255), giving roughly half-transparent black
                // over the activity.
                backgroundLayout.setBackgroundColor(0x7F000000);
            }

            // The dialog view keeps its own size and is centred inside the full-screen background.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;


            backgroundLayout.addView(dialogView.view, params);
            newDialog.addContentView(backgroundLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            DialogTask task = new AnimatedDialogTask(this, backgroundLayout, dialogView, newDialog);
            // isShowing and getDialogView read these base-class fields, not the subclass's own
            // copies, so both setters are needed.
            task.setDialogView(dialogView);
            task.setDialog(newDialog);
            newDialog.setOnDismissListener(new DialogDismissListener(this, task, backgroundLayout));

            newDialog.setCancelable(cancelable);
            // createDialog turns off the platform's touch-outside cancel, so a background tap
            // closes the dialog only through this listener.
            if (cancelable && touchOutsideCancelable) {
                backgroundLayout.setOnClickListener(new BackgroundClickListener(this, task));
            }

            currentTask = task;
            // The view holder's callback is wrapped so that an accepted value dismisses the
            // builder's current task; a null callback never dismisses.
            dialogView.setCallback(new DismissPredicate(this, callback));

            return task;
        }

        private Dialog createDialog() {
            Dialog dialog = new Dialog(activity, R.style.MenuTheme);
            dialog.setCanceledOnTouchOutside(false);

            return dialog;
        }

        public static boolean isAnimated(DialogBuilder dialogBuilder) {
            return dialogBuilder.animated;
        }

        public static DialogTask getCurrentTask(DialogBuilder b) {
            return b.currentTask;
        }
    }

    /**
     * Dialog task that allows querying if the dialog is showing or not.
     */
    public static abstract class DialogTask {
        /**
         * showNext drops a task with this flag set instead of showing it.
         */
        public boolean dismissed;
        public BaseViewHolder dialogView;
        public Dialog dialog;

        public abstract void show();

        public abstract void dismiss();

        /**
         * False until setDialog has run, and false once the dialog is dismissed.
         */
        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void setDismissed(boolean dismissed) {
            this.dismissed = dismissed;
        }

        public BaseViewHolder getDialogView() {
            return dialogView;
        }

        public void setDialogView(BaseViewHolder dialogView) {
            this.dialogView = dialogView;
        }

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        public static boolean isDismissed(DialogTask dialogTask) {
            return dialogTask.dismissed;
        }
    }

    /**
     * Null until getOrCreateInstance runs, so getInstance can return null before then.
     */
    public static DialogQueue instance;
    public Queue<DialogTask> pending;

    public static DialogQueue getInstance() {
        return instance;
    }

    public static DialogQueue getOrCreateInstance() {
        if (instance == null) {
            instance = new DialogQueue();
        }
        if (instance.pending == null) {
            instance.pending = new ConcurrentLinkedQueue<>();
        }
        return instance;
    }

    /**
     * The head is peeked, not removed, so it stays in pending while shown and removeTask can later
     * recognise it. Dismissed heads are polled, and the method recurses until it shows a task or
     * the queue is empty.
     */
    private void showNext() {
        DialogTask nextDialog = pending.peek();
        if (nextDialog != null) {
            if (DialogTask.isDismissed(nextDialog)) {
                pending.poll();
                showNext();
            } else {
                nextDialog.show();
            }
        }
    }

    public static void finishTask(DialogQueue dialogQueue, DialogTask task) {
        dialogQueue.removeTask(task);
    }

    //show or queue the dialog task
    public void showOrQueue(DialogTask task, boolean queue) {
        // With queue false the task is shown at once and never enters pending, so it neither waits
        // for nor blocks queued dialogs.
        if (!queue) {
            // show immediately
            task.show();
            return;
        }

        // queue the view
        if (pending.size() <= 0) {
            pending.offer(task);
            showNext();
        } else {
            pending.offer(task);
        }
    }

    /**
     * The task is removed only if it is the head; in either case showNext then shows whatever task
     * is now at the head.
     */
    private void removeTask(DialogTask task) {
        if (pending.peek() == task) {
            pending.poll();
        }
        showNext();
    }
}
