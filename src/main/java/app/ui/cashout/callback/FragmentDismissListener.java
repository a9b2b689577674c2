/*
 * Reloads the fragment every time the attached dialog is dismissed, whether by a button, the back
 * key or a touch outside it.
 */
package app.ui.cashout.callback;

import android.content.DialogInterface;

import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;

public class FragmentDismissListener implements DialogInterface.OnDismissListener {

    public final LazyBaseFragment_231 fragment;

    public FragmentDismissListener(LazyBaseFragment_231 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        fragment.reload();
    }
}
