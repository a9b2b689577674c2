/*
 * Click handler for a single hot word. When the holder has a listener, it records the analytics
 * event and passes the bound entity to onHotWordSelected. With no listener the click does nothing,
 * and no event is logged either.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.model.HotWordEntity;
import com.ly.qrb.view.dialog.viewholder.BaseHotRewardViewHolder;
import com.umeng.analytics.MobclickAgent;

public class HotWordClickListener implements View.OnClickListener {
    public final BaseHotRewardViewHolder holder;
    public final HotWordEntity entity;

    public HotWordClickListener(BaseHotRewardViewHolder holder, HotWordEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if (holder.listener != null) {
            MobclickAgent.onEvent(holder.context, "shiduanjiangtanchuanglireci");
            holder.listener.onHotWordSelected(entity);
        }
    }
}
