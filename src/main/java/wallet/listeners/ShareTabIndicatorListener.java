/*
 * Reacts to selection changes of one share tab built by ShareTabAdapter: selecting resets its
 * background and shows zzImage, and deselecting hides zzImage. The scroll-progress callbacks do
 * nothing.
 */
package wallet.listeners;

import android.view.View;
import android.widget.ImageView;

import com.ly.qrb.view.activity.wallet.ShareErCodeActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ShareTabIndicatorListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

  private final ShareTabAdapter adapter;
  private final ImageView tabBgImage;
  private final ImageView zzImage;

  public ShareTabIndicatorListener(ShareTabAdapter adapter, ImageView tabBgImage, ImageView zzImage) {
    this.adapter = adapter;
    this.tabBgImage = tabBgImage;
    this.zzImage = zzImage;
  }

  @Override
  public void onDeselected(int index, int totalCount) {
    zzImage.setVisibility(View.GONE);
  }

  @Override
  public void onSelected(int index, int totalCount) {
    // Sets the background from getTabImages() at the index passed in, the same lookup
    // ShareTabAdapter uses when it builds the tab.
    tabBgImage.setBackgroundResource(ShareErCodeActivity.getTabImages()[index]);
    zzImage.setVisibility(View.VISIBLE);
  }

  @Override
  public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
  }

  @Override
  public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
  }
}
