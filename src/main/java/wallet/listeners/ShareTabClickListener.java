/*
 * Tab click handler: moves the share activity's view pager to the page index fixed when the tab
 * was built.
 */
package wallet.listeners;

import android.view.View;

public class ShareTabClickListener implements View.OnClickListener {

  private final ShareTabAdapter adapter;
  private final int position;

  public ShareTabClickListener(ShareTabAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.activity.viewpager.setCurrentItem(position);
  }
}
