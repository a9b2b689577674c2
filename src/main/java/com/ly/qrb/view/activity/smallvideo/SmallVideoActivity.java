/*
 * Hosts a SmallVideoFragment full screen and, on leaving, hands the fragment's video list and
 * current position back to the caller. initView passes the intent extras to the fragment, and both
 * the back button and the system back key end in onBack.
 */
package com.ly.qrb.view.activity.smallvideo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.ly.qrb.R;
import com.ly.qrb.model.smallvideo.SmallVideoListEntity;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;
import com.umeng.analytics.MobclickAgent;

import com.blankj.utilcode.util.BarUtils;

public class SmallVideoActivity extends BaseActivity {

    public static final String TAG = SmallVideoActivity.class.getSimpleName();

    public SmallVideoFragment fragment;


    @Override
    public int getLayoutId() {
        // Sets the inherited fullScreen flag as a side effect of reporting the layout.
        fullScreen = true;
        return R.layout.activity_small_video;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        // The list goes into SmallVideoListEntity's static holder rather than the intent; videoId
        // is added only when non-empty, pos always, under result 102. Without a fragment the
        // activity finishes with no result set.
        if (fragment != null) {
            SmallVideoListEntity.setList(fragment.getVideos());

            String videoId = fragment.getCurrentVideoId();
            int pos = fragment.getCurrentPosition();

            Intent intent = new Intent();
            if (!TextUtils.isEmpty(videoId)) {
                intent.putExtra("videoId", videoId);
            }
            intent.putExtra("pos", pos);
            setResult(102, intent);
        }

        MobclickAgent.onEvent(getApplicationContext(), "spxqdjfh");
        finish();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void initView() {
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, 0);

        Bundle args = getIntent().getExtras();

        fragment = new SmallVideoFragment();
        // The fragment is marked visible and asked to initialise before the transaction commits.
        fragment.setArguments(args);
        fragment.userVisible = true;
        fragment.initIfReady();
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    @Override
    public String getTitleText() {
        return null;
    }


}
