/*
 * Supplies the bottom tab titles for the pager navigator, one for each page of MainActivity's
 * pager adapter, and no indicator. Each title view is inflated from tab_bottom and given its page
 * title. It is then wired to MainTabClick for taps and to MainTabTitleListener for selection
 * changes, and both receive this adapter.
 */
package app.reward.callback;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.MainActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MainTabAdapter extends CommonNavigatorAdapter {
    public final MainActivity activity;

    public MainTabAdapter(MainActivity a) { this.activity = a; }

    @Override
    public int getCount() {
        return MainActivity.getPagerAdapter(activity).getCount();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(activity);
        pagerTitleView.setContentView(R.layout.tab_bottom);
        ImageView view_point = (ImageView) pagerTitleView.findViewById(R.id.view_point);
        TextView tv_tab = (TextView) pagerTitleView.findViewById(R.id.tv_tab);
        View v_select = pagerTitleView.findViewById(R.id.v_select);
        tv_tab.setText(MainActivity.getPagerAdapter(activity).getPageTitle(index));
        // The last tab is found by the size of the tab list, not by getCount(). Its text view is
        // handed to MainActivity as the guide text view.
        if(index == MainActivity.getTabList(activity).size() - 1) {
            MainActivity.setGuideTextView(activity, tv_tab);
        }
        // The "头条" title starts in its selected look, with white text and the selection mark
        // visible. Other tabs keep the layout defaults until the title listener changes them.
        if ("头条".equals(MainActivity.getTabTitles(activity)[index])) {
            tv_tab.setTextColor(Color.parseColor("#ffffff"));
            v_select.setVisibility(View.VISIBLE);
        }
        pagerTitleView.setOnClickListener(new MainTabClick(this, index, view_point));
        pagerTitleView.setOnPagerTitleChangeListener(new MainTabTitleListener(this, tv_tab, v_select));
        return pagerTitleView;
    }
}
