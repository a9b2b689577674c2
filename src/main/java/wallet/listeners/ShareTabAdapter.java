/*
 * Builds the image tabs for ShareErCodeActivity's pager indicator: one tab per page view, each
 * with a background image chosen by its index, a selection listener and a click listener that
 * moves the pager. Returning null from getIndicator means no indicator line is drawn.
 */
package wallet.listeners;

import android.content.Context;
import android.widget.ImageView;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.wallet.ShareErCodeActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ShareTabAdapter extends CommonNavigatorAdapter {

  public final ShareErCodeActivity activity;

  public ShareTabAdapter(ShareErCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public IPagerIndicator getIndicator(Context context) {
    return null;
  }

  @Override
  public IPagerTitleView getTitleView(Context context, int index) {
    CommonPagerTitleView titleView = new CommonPagerTitleView(activity);
    titleView.setContentView(R.layout.layout_tab_selected);
    ImageView zzImage = titleView.findViewById(R.id.img_zz);
    ImageView tabBgImage = titleView.findViewById(R.id.tab_bgimg);
    // The index must fall within getTabImages(), so that array needs at least as many entries as
    // pageViews.
    tabBgImage.setBackgroundResource(ShareErCodeActivity.getTabImages()[index]);
    titleView.setOnPagerTitleChangeListener(new ShareTabIndicatorListener(this, tabBgImage, zzImage));
    titleView.setOnClickListener(new ShareTabClickListener(this, index));
    return titleView;
  }

  @Override
  public int getCount() {
    // A null pageViews list counts as zero tabs.
    return activity.pageViews == null ? 0 : activity.pageViews.size();
  }
}
