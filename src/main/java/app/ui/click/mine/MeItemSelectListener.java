/*
 * When clicked, calls the adapter's listener with the menu entity held since construction, if the
 * listener is set; the view argument is unused.
 */
package app.ui.click.mine;

import android.view.View;

import com.ly.qrb.model.MeItemEntity;
import com.ly.qrb.view.adapter.my.MeAdapter;

public class MeItemSelectListener implements View.OnClickListener {

    public final MeAdapter adapter;
    public final MeItemEntity entity;

    public MeItemSelectListener(MeAdapter adapter, MeItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(entity);
        }
    }
}
