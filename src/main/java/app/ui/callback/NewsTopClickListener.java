/*
 * Forwards a click on the news top view to MainActivity.onGetNewsTop.
 */
package app.ui.callback;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.fragment.ChannelNewsFragment;

import app.callback.ViewCallback;

public class NewsTopClickListener implements ViewCallback {

    public final ChannelNewsFragment channelFragment;

    public NewsTopClickListener(ChannelNewsFragment channelFragment) {
        this.channelFragment = channelFragment;
    }

    @Override
    public void onViewClick(View view) {
        FragmentActivity activity = channelFragment.getActivity();
        // Any other host makes the click a no-op. So does a null activity after the fragment is
        // detached, because instanceof is false for null.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).onGetNewsTop(view);
        }
    }
}
