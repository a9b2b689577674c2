/*
 * Reveals the index reward content when run: it makes ll_content visible, then starts the
 * holder-supplied reward animation on fl. As a Runnable, it can be posted to reveal later.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.IndexRewardViewHolder;

public class IndexRewardShowRunnable implements Runnable {
    public final IndexRewardViewHolder holder;

    public IndexRewardShowRunnable(IndexRewardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.ll_content.setVisibility(View.VISIBLE);
        holder.fl.startAnimation(IndexRewardViewHolder.getRewardAnimation(holder));
    }
}
