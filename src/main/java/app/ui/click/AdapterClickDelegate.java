/*
 * Forwards the rank header button's click to the adapter's clickListener, read at click time, and
 * ignores the click when none is set.
 */
package app.ui.click;

import android.view.View;

/**
 * RankListAdapter 头部按钮点击代理类
 */
public class AdapterClickDelegate implements View.OnClickListener {
    public final RankListAdapter adapter;

    public AdapterClickDelegate(RankListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onClick(view);
        }
    }
}
