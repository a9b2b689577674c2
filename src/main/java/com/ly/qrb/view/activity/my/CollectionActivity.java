/*
 * Shows the user's liked (collected) items by placing a SmallCollectionFragment into the
 * fl_content container of activity_collection under the fixed title "我的喜欢"; initData loads
 * nothing.
 */
package com.ly.qrb.view.activity.my;

import android.support.v4.app.FragmentManager;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.fragment.my.SmallCollectionFragment;

/**
 * 我的喜欢（收藏）
 */

public class CollectionActivity extends BaseActivity {
    @Override
    public void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Uses add rather than replace, so each call to initView puts another fragment into
        // fl_content.
        fragmentManager.beginTransaction().
                add(R.id.fl_content, new SmallCollectionFragment()).commit();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleText(){
        return "我的喜欢";
    }
}
