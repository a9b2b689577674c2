/*
 * Dialog button listener for AdListActivity whose onClick is empty, so pressing the button only
 * triggers whatever dismissal the dialog itself performs.
 */
package app.sharetask.listeners;

import android.content.DialogInterface;

import com.ly.qrb.view.activity.sharetask.AdListActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * 外部宿主
     */
    private final AdListActivity activity;

    public CancelClickListener(AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
