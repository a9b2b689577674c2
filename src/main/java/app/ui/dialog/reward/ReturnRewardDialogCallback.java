package app.ui.dialog.reward;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.dialog.viewholder.ReturnRewardViewHolder;

import app.dialog.CenteredDialog;
import app.network.ApiClient;

/**
 * The returning-user red packet. Tapping "open" plays the open animation; at its end the reward
 * is claimed from the server (once per user, ReturnRewardSubscriber), the packet flashes and shows
 * the amount. Tapping the button again shows the result, from which "receive" or close dismisses
 * the dialog. The main screen shows it for a returning user (UserCoinAndCoshEntity.returning_reward).
 */
public class ReturnRewardDialogCallback implements ReturnRewardViewHolder.ReturnRewardCallback {

    public final Activity activity;
    public final Dialog dialog;
    public final ReturnRewardViewHolder holder;
    public boolean claimed;

    public ReturnRewardDialogCallback(Activity activity, Dialog dialog, ReturnRewardViewHolder holder) {
        this.activity = activity;
        this.dialog = dialog;
        this.holder = holder;
    }

    /** Builds the red packet dialog, joins it to a new callback and shows it. */
    public static ReturnRewardDialogCallback show(Activity activity) {
        View view = View.inflate(activity, R.layout.dialog_return_reward, null);
        ReturnRewardViewHolder holder = new ReturnRewardViewHolder(activity, view);
        CenteredDialog dialog = new CenteredDialog(activity, view, R.style.custom_dialog, 0.8f);
        dialog.setCancelable(false);
        ReturnRewardDialogCallback callback = new ReturnRewardDialogCallback(activity, dialog, holder);
        holder.setListener(callback);
        dialog.show();
        return callback;
    }

    @Override
    public void onClose() {
        dialog.dismiss();
    }

    @Override
    public void onReceiveEffect() {
        dialog.dismiss();
    }

    @Override
    public void onAnimationEnd() {
        if (claimed) {
            holder.showResult();
            return;
        }
        claimed = true;
        ApiClient.getInstance(activity).api.takeReturnReward("token=" + TaoApplication.getInstance().getToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReturnRewardSubscriber(this));
    }
}
