/*
 * Hosts the settings screen as a fragment. initData puts a new SettingFragment into the
 * mFrameLayout container with a fragment transaction.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.fragment.SettingFragment;

/**
 * 设置界面
 */

public class SettingsActivity extends BaseActivity {

  @Override public int getLayoutId() {
    return R.layout.activity_settings;
  }

  @Override public void initView() {

  }

  @Override public void initData() {
    FragmentManager manager = getSupportFragmentManager();

    FragmentTransaction transaction = manager.beginTransaction();

    // replace removes any fragment already in the container, so running initData again leaves one
    // SettingFragment instead of stacking copies.
    transaction.replace(R.id.mFrameLayout, SettingFragment.newInstance());
    transaction.commit();
  }

  @Override public String getTitleText() {
    return "设置";
  }

  public void initSettings() {
  }
}
