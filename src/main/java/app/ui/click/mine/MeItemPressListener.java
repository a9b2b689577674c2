/*
 * Reports the menu entity captured at bind time to the adapter's listener through onItemClick,
 * doing nothing when that listener field is null.
 */
package app.ui.click.mine;

import android.view.View;

import com.ly.qrb.model.MeItemEntity;
import com.ly.qrb.view.adapter.my.MeAdapter;

public class MeItemPressListener implements View.OnClickListener {

    public final MeAdapter adapter;
    public final MeItemEntity entity;

    public MeItemPressListener(MeAdapter adapter, MeItemEntity entity) {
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
