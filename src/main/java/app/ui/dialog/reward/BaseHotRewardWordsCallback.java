/*
 * Passes a hot-word list from a HotWordsCallback source to the holder's bindHotWords. A null list
 * is ignored and nothing is bound. An empty but non-null list is still passed on.
 */
package app.ui.dialog.reward;

import com.ly.qrb.model.HotWordEntity;
import com.ly.qrb.view.dialog.viewholder.BaseHotRewardViewHolder;

import java.util.List;

import app.callback.HotWordsCallback;

public class BaseHotRewardWordsCallback implements HotWordsCallback {
    public final BaseHotRewardViewHolder holder;

    public BaseHotRewardWordsCallback(BaseHotRewardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onHotWords(List<HotWordEntity> entities) {
        if (entities != null) {
            holder.bindHotWords(entities);
        }
    }
}
