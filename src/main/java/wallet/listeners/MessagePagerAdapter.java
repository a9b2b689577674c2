/*
 * Feeds a CommonNavigator from the activity's titles array and viewpager: one title view per
 * entry, each tap moving the pager to that entry's index, plus a single line indicator under the
 * titles.
 */
package wallet.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.ly.qrb.view.activity.wallet.MessageActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tabs of the message centre, one per title; a tap selects that page.
 */
public class MessagePagerAdapter extends CommonNavigatorAdapter {

  private final MessageActivity activity;

  public MessagePagerAdapter(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getCount() {
    // The tab count follows titles, so getTitleView receives indices 0 to titles.length - 1.
    return activity.titles.length;
  }

  @Override
  public IPagerTitleView getTitleView(Context context, final int index) {
    SimplePagerTitleView titleView = new SimplePagerTitleView(context);
    titleView.setText(activity.titles[index]);
    titleView.setTextSize(16);
    // Normal and selected colours are the same, so the selected tab is marked only by the
    // indicator line.
    titleView.setNormalColor(Color.parseColor("#3A3A3A"));
    titleView.setSelectedColor(Color.parseColor("#3A3A3A"));
    titleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // index is final so the click handler can capture it; each title view keeps its own
        // position.
        activity.viewpager.setCurrentItem(index);
      }
    });
    return titleView;
  }

  @Override
  public IPagerIndicator getIndicator(Context context) {
    LinePagerIndicator indicator = new LinePagerIndicator(context);
    // MODE_WRAP_CONTENT sizes the line to the title's content width rather than the whole tab.
    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
    indicator.setColors(Color.parseColor("#FFFF8800"));
    return indicator;
  }
}
