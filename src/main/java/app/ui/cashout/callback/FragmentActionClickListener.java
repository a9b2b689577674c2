/*
 * Any click on the bound view calls the fragment's reload(), with no debouncing and no analytics
 * event.
 */
package app.ui.cashout.callback;

import android.view.View;

import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;

public class FragmentActionClickListener implements View.OnClickListener {

    public final LazyBaseFragment_231 fragment;

    public FragmentActionClickListener(LazyBaseFragment_231 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.reload();
    }
}
