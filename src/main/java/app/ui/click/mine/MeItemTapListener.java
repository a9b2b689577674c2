/*
 * Forwards a click to the adapter's onItemClick listener with the stored menu entity; a null
 * listener field turns the click into a no-op.
 */
package app.ui.click.mine;

import android.view.View;

import com.ly.qrb.model.MeItemEntity;
import com.ly.qrb.view.adapter.my.MeAdapter;

public class MeItemTapListener implements View.OnClickListener {

    public final MeAdapter adapter;
    public final MeItemEntity entity;

    public MeItemTapListener(MeAdapter adapter, MeItemEntity entity) {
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
