/*
 * Handles taps on a main-screen tab, found by its index into the activity's tab titles. The 玩赚 tab
 * opens the game SDK home instead of a page. Tapping the tab already shown dispatches visibility
 * to a lazy fragment again. The first tap on 我的 clears its red point. In every case except 玩赚, the
 * pager then moves to the tapped tab.
 */
package app.reward.callback;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import app.util.PrefsHelper;

import com.calroza.tqgamesdk.TQGameSDK;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.fragment.cashout.LazyBaseFragment;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;
import com.umeng.analytics.MobclickAgent;

public class MainTabClick implements View.OnClickListener {
    public final MainTabAdapter holder;
    public final int index;
    public final ImageView redPointView;

    public MainTabClick(MainTabAdapter mainTabAdapter, int index, ImageView red_point_imageview) {
        this.holder = mainTabAdapter;
        this.index = index;
        this.redPointView = red_point_imageview;
    }

    @Override
    public void onClick(View v) {
        if ("玩赚".equals(MainActivity.getTabTitles(holder.activity)[index])) {
            TQGameSDK.INSTANCE.startTQGameHome(holder.activity.app.getUid());
            return;
        }
        // A repeat tap on the current page tells a LazyBaseFragment it is visible again, and a
        // small-video fragment also reports the tap to Umeng.
        if (holder.activity.vpContent.getCurrentItem() == index) {
            if (MainActivity.getPagerAdapter(holder.activity) == null) {
                return;
            }
            Fragment fragment = MainActivity.getPagerAdapter(holder.activity).getCurrentFragment();
            if (fragment instanceof LazyBaseFragment) {
                ((LazyBaseFragment) fragment).dispatchVisibility(true);
                //小视频
                if (fragment instanceof SmallVideoFragment) {
                    MobclickAgent.onEvent(holder.activity, "xiaoshipindibudianjishuaxin");//友盟
                }
            }
        }
        // RED_POINT_TAKE_CASH_ONE defaults to false, so only the first tap on 我的 stores true and
        // hides the dot; later taps read true and skip this step.
        if ("我的".equals(MainActivity.getTabTitles(holder.activity)[index])
                && !Boolean.parseBoolean(PrefsHelper.getValue(holder.activity, "RED_POINT_TAKE_CASH_ONE", false).toString())) {
            PrefsHelper.putValue(holder.activity, "RED_POINT_TAKE_CASH_ONE", true);
            redPointView.setVisibility(View.GONE);
        }
        holder.activity.vpContent.setCurrentItem(index);
    }
}
