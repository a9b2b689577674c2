/*
 * Forwards a click from the history screen to the fragment's onViewClicked.
 * DebouncingOnClickListener from ButterKnife drops repeat clicks that arrive while a previous
 * click is still being debounced.
 */
package app.ui.collection;

import android.view.View;

import com.ly.qrb.view.fragment.my.SmallHistoryFragment;
import com.ly.qrb.view.fragment.my.SmallHistoryFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class HistoryClickListener extends DebouncingOnClickListener {
	public final SmallHistoryFragment_ViewBinding binding;
	public final SmallHistoryFragment fragment;

	public HistoryClickListener(SmallHistoryFragment_ViewBinding binding, SmallHistoryFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View clickedView) {
		fragment.onViewClicked();
	}
}
