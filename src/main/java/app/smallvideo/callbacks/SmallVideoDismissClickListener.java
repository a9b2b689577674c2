/*
 * Click handler that first dismisses the popup returned by oneCastPopupOf and then calls the
 * fragment's login helper, in that order.
 */
package app.smallvideo.callbacks;

import android.view.View;

import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;

import app.callback.ThrottledClickListener;

public class SmallVideoDismissClickListener extends ThrottledClickListener {

    public final SmallVideoFragment fragment;

    public SmallVideoDismissClickListener(SmallVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View v) {
        SmallVideoFragment.oneCastPopupOf(fragment).dismiss();
        SmallVideoFragment.callGoLogin(fragment);
    }
}
