/*
 * Finishes the activity stored in the fragment's activity field, which closes the whole screen
 * instead of just removing the fragment.
 */
package app.ui.cashout.callback;

import android.view.View;

import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;

public class FinishFragmentClickListener implements View.OnClickListener {

    public final LazyBaseFragment_231 fragment;

    public FinishFragmentClickListener(LazyBaseFragment_231 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.activity.finish();
    }
}
