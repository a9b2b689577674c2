/*
 * Shows a SmallVideoDetailFragment full screen, built from the intent extras, with a back button
 * that only finishes the activity.
 */
package com.ly.qrb.view.activity.smallvideo;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.OnClick;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoDetailFragment;

import com.blankj.utilcode.util.BarUtils;

public class SmallVideoDetailActivity extends BaseActivity {

    public static final String TAG = SmallVideoDetailActivity.class.getSimpleName();


    @Override
    public int getLayoutId() {
        fullScreen = true;
        return R.layout.activity_small_video_detail;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        // Finishes without setting a result, unlike SmallVideoActivity.onBack.
        finish();
    }

    @Override
    public void initView() {
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, 0);
        Bundle args = getIntent().getExtras();
        Fragment fragment = new SmallVideoDetailFragment();
        fragment.setArguments(args);
        // add is used, so nothing already in frameLayout is replaced.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment).commit();
    }

    @Override
    public String getTitleText() {
        return null;
    }


}
