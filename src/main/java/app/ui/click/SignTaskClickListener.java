/*
 * Reports a tapped task to the SignTaskAdapter's listener with the row position and entity
 * captured when the listener was made. With no listener the tap is ignored.
 */
package app.ui.click;

import android.view.View;

import com.ly.qrb.model.SignTaskEntity;
import com.ly.qrb.view.adapter.SignTaskAdapter;

/**
 * SignTaskAdapter 任务项点击监听器
 */
public class SignTaskClickListener implements View.OnClickListener {
    public final SignTaskAdapter adapter;
    public final int position;
    public final SignTaskEntity entity;

    public SignTaskClickListener(SignTaskAdapter adapter, int position, SignTaskEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onTaskClick(position, entity);
        }
    }
}
