package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.IndexRewardViewHolder;
import e.f.a.e.d.c.b_2;
import e.f.a.i.a.c_2;
import e.f.a.i.b.n;

/**
 * One target per view: the view given to the constructor goes to the super class, and the holder
 * is kept alongside it.
 */
public class IndexRewardImageTarget extends n<View, b_2> {
    public final IndexRewardViewHolder holder;

    public IndexRewardImageTarget(IndexRewardViewHolder indexRewardViewHolder, View view) {
        super(view);
        this.holder = indexRewardViewHolder;
    }

    // Uses the loaded image as the target view's background
    @Override
    public void a(b_2 drawable, c_2<? super b_2> resourceTransition) {
        e_4.setBackground(drawable.getCurrent());
    }
}
