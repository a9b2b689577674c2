/*
 * Handles a tap on a task-center entry when the adapter has a listener. It records two Umeng
 * events tagged with the entry title, then passes the entity to the listener's onEnterClick.
 */
package app.ui.click;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ly.qrb.model.task.EnterEntity;
import com.ly.qrb.view.adapter.TaskEnterAdapter;
import com.umeng.analytics.MobclickAgent;

public class TaskEnterClickListener implements View.OnClickListener {

    public final TaskEnterAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final EnterEntity entity;

    public TaskEnterClickListener(TaskEnterAdapter adapter, RecyclerView.ViewHolder holder, EnterEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (TaskEnterAdapter.getListener(adapter) != null) {
            MobclickAgent.onEvent(holder.itemView.getContext(), "renwuzhongxinrukou", entity.title);
            // The event id is built from the one-based position, e.g. adapter position 0 gives
            // "rk1dj"; if the holder has no position, getAdapterPosition returns -1, giving
            // "rk0dj".
            MobclickAgent.onEvent(holder.itemView.getContext(), "rk" + (holder.getAdapterPosition() + 1) + "dj", entity.title);
            TaskEnterAdapter.getListener(adapter).onEnterClick(entity);
        }
    }
}
