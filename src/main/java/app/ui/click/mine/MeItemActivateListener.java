package app.ui.click.mine;

import android.view.View;

import com.ly.qrb.model.MeItemEntity;
import com.ly.qrb.view.adapter.my.MeAdapter2;

public class MeItemActivateListener implements View.OnClickListener {

    public final MeAdapter2 adapter;
    public final MeItemEntity entity;

    public MeItemActivateListener(MeAdapter2 adapter, MeItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    /**
     * Reports the bound entity to the adapter listener. Nothing happens while the adapter has no
     * listener.
     */
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(entity);
        }
    }
}
