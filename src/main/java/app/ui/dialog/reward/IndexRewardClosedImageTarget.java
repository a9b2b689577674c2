/*
 * Glide target that puts a loaded drawable onto a view as its background rather than as an image
 * source. Drawable.getCurrent() returns the active state drawable for state-based drawables and
 * the drawable itself otherwise. The holder is kept but not read here.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.IndexRewardViewHolder;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.ViewTarget;

public class IndexRewardClosedImageTarget extends ViewTarget<View, Drawable> {
    public final IndexRewardViewHolder holder;

    public IndexRewardClosedImageTarget(IndexRewardViewHolder indexRewardViewHolder, View view) {
        super(view);
        this.holder = indexRewardViewHolder;
    }

    // Uses the loaded image as the target view's background
    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> resourceTransition) {
        view.setBackground(drawable.getCurrent());
    }
}
