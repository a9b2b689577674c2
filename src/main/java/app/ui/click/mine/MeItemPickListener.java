/*
 * Calls onItemClick on the adapter's public listener with the stored menu entity whenever clicked,
 * and ignores the click if no listener is set.
 */
package app.ui.click.mine;

import android.view.View;

import com.ly.qrb.model.MeItemEntity;
import com.ly.qrb.view.adapter.my.MeAdapter;

public class MeItemPickListener implements View.OnClickListener {

    public final MeAdapter adapter;
    public final MeItemEntity entity;

    public MeItemPickListener(MeAdapter adapter, MeItemEntity entity) {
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
