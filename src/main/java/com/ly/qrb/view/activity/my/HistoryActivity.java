/*
 * Shows viewing history by placing a SmallHistoryFragment into the fl_content container under the
 * fixed title "观看历史"; initData loads nothing.
 */
package com.ly.qrb.view.activity.my;

import android.support.v4.app.FragmentManager;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.fragment.my.SmallHistoryFragment;

/**
 * 观看历史记录
 */

public class HistoryActivity extends BaseActivity {
    @Override
    public void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().
                add(R.id.fl_content, new SmallHistoryFragment()).
                commit();
    }
    @Override
    public int getLayoutId() {
        // Reuses the collection screen's layout, which supplies the fl_content container that
        // initView fills.
        return R.layout.activity_collection;
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleText(){
        return "观看历史";
    }


}
