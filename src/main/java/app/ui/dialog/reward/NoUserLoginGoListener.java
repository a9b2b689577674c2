/*
 * Sends the no-login exit dialog's go click to the holder's btn_no_user_login_go. Quick repeat
 * taps are dropped by DebouncingOnClickListener before doClick runs. The clicked view is not
 * passed on.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.NoUserLoginExitViewHolder;
import com.ly.qrb.view.dialog.viewholder.NoUserLoginExitViewHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class NoUserLoginGoListener extends DebouncingOnClickListener {
    public final NoUserLoginExitViewHolder_ViewBinding binding;
    public final NoUserLoginExitViewHolder holder;

    public NoUserLoginGoListener(NoUserLoginExitViewHolder_ViewBinding binding, NoUserLoginExitViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.btn_no_user_login_go();
    }
}
