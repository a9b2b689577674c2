/*
 * Screen that shows a fresh GameListFragment inside mFrameLayout of the tq_activity_tq_game
 * layout, with a btn_back image that finishes the activity. The layout, view setup and data setup
 * come through the three BaseActivity overrides.
 */
package com.calroza.tqgamesdk;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.calroza.tqgamesdk.view.activity.BaseActivity;

public class TQGameActivity extends BaseActivity {
    public ImageView back_button2;

    @Override
    public int getLayoutId() {
        return R.layout.tq_activity_tq_game;
    }

    @Override
    public void initView() {

        back_button2 = (ImageView) findViewById(R.id.btn_back);
        back_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace rather than add, so running initData again still leaves a single list fragment
        // in the container.
        transaction.replace(R.id.mFrameLayout, GameListFragment.newInstance());
        transaction.commit();
    }
}
