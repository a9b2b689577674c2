/*
 * Static helpers that prepare support AlertDialog builders for common layouts: a message with one
 * or two buttons, an HTML message, a titled dialog, a list and a single-choice list. Each returns
 * the unbuilt Builder, so callers can add more settings and then call show or create themselves.
 * The shorter helpers delegate to the fuller ones. They pass an empty title so setTitle is
 * skipped, or a null listener so the button just closes the dialog.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog.Builder;
import android.text.Html;
import android.text.TextUtils;

public class DialogUtils {

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * The message is set only when it is non-empty. The dialog is created but not shown.
     */
    public static ProgressDialog createProgressDialog(Context context, String msg) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        if (!TextUtils.isEmpty(msg)) {
            progressDialog.setMessage(msg);
        }
        return progressDialog;
    }

    /**
     * Works like a confirm dialog whose button has no listener, so pressing the button only
     * dismisses the dialog.
     */
    public static Builder createMessageDialog(Context context, String message) {
        return createConfirmDialog(context, message, null);
    }

    public static Builder createHtmlDialog(Context context, String msg, final DialogInterface.OnClickListener l) {
        Builder builder = newBuilder(context);
        // msg is parsed as HTML, so tags such as b or br are rendered rather than shown as text.
        builder.setMessage(Html.fromHtml(msg));
        builder.setPositiveButton("确定", l);
        builder.setNegativeButton("取消", null);
        return builder;
    }

    public static Builder createConfirmDialog(Context context, String msg, final DialogInterface.OnClickListener l) {
        Builder builder = newBuilder(context);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", l);
        return builder;
    }

    public static Builder createTwoButtonDialog(Context context, String msg, final DialogInterface.OnClickListener positive_l, final DialogInterface.OnClickListener negative_l) {
        Builder builder = newBuilder(context);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", positive_l);
        builder.setNegativeButton("取消", negative_l);
        return builder;
    }

    public static Builder createCustomButtonDialog(Context context, String msg, String positive, String negative, final DialogInterface.OnClickListener positive_l, final DialogInterface.OnClickListener negative_l) {
        // The empty title makes createTitledDialog skip setTitle. The result is an untitled dialog
        // with the caller's own button labels.
        Builder builder = createTitledDialog(context, "", msg, positive, negative, positive_l, negative_l);
        return builder;
    }

    public static Builder createTitledDialog(Context context, String title, String msg, String positive, String negative, final DialogInterface.OnClickListener positive_l, final DialogInterface.OnClickListener negative_l) {
        Builder builder = newBuilder(context);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(positive, positive_l);
        builder.setNegativeButton(negative, negative_l);
        return builder;
    }

    public static Builder createListDialog(Context context, String title, String[] items, DialogInterface.OnClickListener l) {
        Builder builder = newBuilder(context);
        builder.setItems(items, l);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        // The cancel button sits in the positive slot with no listener, so it only closes the
        // dialog. Taps on list items go to l.
        builder.setPositiveButton("取消", null);
        return builder;
    }

    public static Builder createListDialogNoTitle(Context context, String[] items, DialogInterface.OnClickListener l) {
        return createListDialog(context, "", items, l);
    }

    public static Builder createSingleChoiceDialog(Context context, String title, String[] items, int checkedItem, DialogInterface.OnClickListener l) {
        Builder builder = newBuilder(context);
        // checkedItem is the preselected index, and -1 preselects none. A tap on an item calls l
        // with that item's index and does not close the dialog by itself.
        builder.setSingleChoiceItems(items, checkedItem, l);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setNegativeButton("取消", null);
        return builder;
    }

    public static Builder createSingleChoiceDialogNoTitle(Context context, String[] items, int checkedItem, DialogInterface.OnClickListener l) {
        return createSingleChoiceDialog(context, "", items, checkedItem, l);
    }

}
