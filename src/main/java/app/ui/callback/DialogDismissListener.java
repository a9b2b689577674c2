/*
 * Closes the top news fragment's reward dialog on the first and third actions; the second action
 * leaves it open.
 */
package app.ui.callback;

import com.ly.qrb.view.fragment.TopNewsFragment;

import app.callback.ActionCallback;

public class DialogDismissListener implements ActionCallback {

    public final TopNewsFragment topNewsFragment;

    public DialogDismissListener(TopNewsFragment topNewsFragment) {
        this.topNewsFragment = topNewsFragment;
    }

    @Override
    public void onFirst() {
        // The dialog is looked up on each call, so this closes whatever reward dialog the fragment
        // holds at that moment.
        TopNewsFragment.getRewardDialog(topNewsFragment).dismiss();
    }

    @Override
    public void onSecond() {
        // NOOP
    }

    @Override
    public void onThird() {
        TopNewsFragment.getRewardDialog(topNewsFragment).dismiss();
    }
}
