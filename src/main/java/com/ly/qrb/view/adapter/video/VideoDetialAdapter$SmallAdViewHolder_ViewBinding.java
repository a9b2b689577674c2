/*
 * Binds the small-ad holder's image view on top of the four shared ad text views that the parent
 * binding fills. Unbinding nulls the image field before handing over to the parent.
 */
package com.ly.qrb.view.adapter.video;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class VideoDetialAdapter$SmallAdViewHolder_ViewBinding extends VideoDetialAdapter$TodayAdViewHolder_ViewBinding {

    public VideoDetialAdapter.SmallAdViewHolder target;

    @UiThread
    public VideoDetialAdapter$SmallAdViewHolder_ViewBinding(VideoDetialAdapter.SmallAdViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // Uses the same view id as the large holder's image. The string names the field in the
        // exception ButterKnife throws when the view is missing or has another type.
        target.mSmallImage = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image, "field 'mSmallImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoDetialAdapter.SmallAdViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmallImage = null;

        super.unbind();
    }
}
