/*
 * Forwards a click on a profile menu row to the adapter's listener with the entity bound at
 * construction; nothing happens while the listener is null.
 */
package app.ui.click.mine;

import android.view.View;

import com.ly.qrb.model.MeItemEntity;
import com.ly.qrb.view.adapter.my.MeAdapter;

public class MeItemClickListener implements View.OnClickListener {

    public final MeAdapter adapter;
    public final MeItemEntity entity;

    public MeItemClickListener(MeAdapter adapter, MeItemEntity entity) {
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
