/*
 * Forwards a tap on a sign-in day to the SevenSignAdapter's listener with that day's status, doing
 * nothing when no listener is set. The listener is fetched at click time.
 */
package app.ui.click;

import android.view.View;

import com.ly.qrb.model.task.TaskCenterEntity;
import com.ly.qrb.view.adapter.SevenSignAdapter;

/**
 * SevenSignAdapter 签到按钮点击监听器
 */
public class SevenSignClickListener implements View.OnClickListener {
    public final SevenSignAdapter adapter;
    public final TaskCenterEntity.EveryInfoEntity entity;

    public SevenSignClickListener(SevenSignAdapter adapter, TaskCenterEntity.EveryInfoEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if (SevenSignAdapter.getListener(adapter) != null) {
            SevenSignAdapter.getListener(adapter).onDayClick(entity.status);
        }
    }
}
