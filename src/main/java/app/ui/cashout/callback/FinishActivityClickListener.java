/*
 * Finishes the hosting activity on click. It looks the activity up through the fragment's
 * getActivity(), so the fragment must still be attached.
 */
package app.ui.cashout.callback;

import android.view.View;

import com.ly.qrb.view.fragment.cashout.LazyBaseFragment;

public class FinishActivityClickListener implements View.OnClickListener {

    public final LazyBaseFragment fragment;

    public FinishActivityClickListener(LazyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
