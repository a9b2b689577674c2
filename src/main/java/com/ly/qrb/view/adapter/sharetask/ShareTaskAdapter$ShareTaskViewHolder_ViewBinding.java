/*
 * Binds the five views of a share-task row into a ShareTaskAdapter.ShareTaskViewHolder and clears
 * them on unbind; the $ in the class name matches the inner class's binary name, which is how
 * ButterKnife.bind in the holder constructor locates it.
 */
package com.ly.qrb.view.adapter.sharetask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ly.qrb.R;
import com.ly.qrb.widget.LetterSpacingTextView;

public class ShareTaskAdapter$ShareTaskViewHolder_ViewBinding implements Unbinder {
    public ShareTaskAdapter.ShareTaskViewHolder target;

    @UiThread
    public ShareTaskAdapter$ShareTaskViewHolder_ViewBinding(ShareTaskAdapter.ShareTaskViewHolder target, View source) {
        this.target = target;

        target.ivShareTag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_share_tag, "field 'ivShareTag'", ImageView.class);
        target.ivTaskCover = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_task_cover, "field 'ivTaskCover'", ImageView.class);
        // tvTaskTitle is typed as LetterSpacingTextView, so the layout must use that widget at
        // tv_task_title or binding fails.
        target.tvTaskTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", LetterSpacingTextView.class);
        target.tvReadReward = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_read_reward, "field 'tvReadReward'", TextView.class);
        target.btnShare = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareTaskAdapter.ShareTaskViewHolder target = this.target;
        // unbind may run once; a second call throws because target was nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be collected while the holder lives on.
        target.ivShareTag = null;
        target.ivTaskCover = null;
        target.tvTaskTitle = null;
        target.tvReadReward = null;
        target.btnShare = null;
    }
}
