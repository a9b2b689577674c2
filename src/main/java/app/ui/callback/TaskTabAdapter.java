/*
 * Feeds the task fragment's titles to the tab indicator. It creates one title view per entry in
 * titles, wires each to a TabTitleListener for styling and a TabClickListener for paging, and adds
 * one line indicator under the selected tab.
 */
package app.ui.callback;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ly.qrb.R;
import com.ly.qrb.view.fragment.TaskFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import app.util.ScreenSizeUtils;

public class TaskTabAdapter extends CommonNavigatorAdapter {

    public final TaskFragment taskFragment;

    public TaskTabAdapter(TaskFragment taskFragment) {
        this.taskFragment = taskFragment;
    }

    @Override
    public int getCount() {
        return taskFragment.titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        // The view is built from the fragment's activity rather than the passed context. It is
        // inflated from item_red_point, which must hold img_red and tv_title for the casts below.
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(taskFragment.getActivity());
        commonPagerTitleView.setContentView(R.layout.item_red_point);
        ImageView redImage = (ImageView) commonPagerTitleView.findViewById(R.id.img_red);
        TextView titleTv = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
        titleTv.setText(taskFragment.titles.get(i));
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        commonPagerTitleView.setOnPagerTitleChangeListener(new TabTitleListener(this, titleTv, redImage));
        commonPagerTitleView.setOnClickListener(new TabClickListener(this, i));
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator1 = new LinePagerIndicator(context);
        indicator1.setMode(2);
        // Line width scales with screen width at 80 per 720, so a screen width of 1080 gives 120.
        indicator1.setLineWidth(ScreenSizeUtils.getScreenWidth(taskFragment.getActivity()) * 80.0F / 720.0F);
        indicator1.setColors(Color.parseColor("#FFFF0C00"));
        return indicator1;
    }
}
