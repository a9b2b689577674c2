/*
 * Shows system notices and the message centre as two swipeable pages under a tab indicator.
 * initView builds a CommonNavigator with a MessagePagerAdapter and ties the indicator to the bound
 * pager. initData creates the two fragments in the same order as the entries of titles, installs
 * the pager adapter, reads the request type and attaches the back and page-change listeners.
 * Pressing back reports result code 18 only for callers that sent the matching request type.
 */
package com.ly.qrb.view.activity.wallet;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.adapter.sharetask.TaskPagerAdapter;
import com.ly.qrb.view.fragment.message.MessageCenterFragment;
import com.ly.qrb.view.fragment.message.SystemNoticeFragment;
import com.umeng.analytics.MobclickAgent;

import wallet.listeners.MessageBackClickListener;
import wallet.listeners.MessagePageChangeListener;
import wallet.listeners.MessagePagerAdapter;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity {

  @BindView(R.id.magicIndicator)
  public MagicIndicator magicIndicator;
  @BindView(R.id.viewpager)
  public ViewPager viewpager;
  @BindView(R.id.img_left)
  public ImageView imgLeft;

  /**
   * The order is the same as the fragment list in initData: entry 0 goes with SystemNoticeFragment
   * and entry 1 with MessageCenterFragment.
   */
  public String[] titles = new String[]{"系统公告", "消息中心"};
  public static final String REQUEST_TYPE = "REQURST_TYPE";
  public String requestType;

  public TaskPagerAdapter pagerAdapter;

  /**
   * Both static accessors return the same inherited activity field.
   */
  public static Activity getActivity(MessageActivity messageActivity) {
    return messageActivity.activity;
  }

  public static Activity getHostActivity(MessageActivity messageActivity) {
    return messageActivity.activity;
  }

  /**
   * The comparison is against the constant's own value. An extra "REQURST_TYPE" mapped to
   * "REQURST_TYPE" sets result 18; a missing extra leaves requestType null, equals returns false,
   * and the activity finishes with no result. finish is called directly instead of
   * super.onBackPressed.
   */
  @Override public void onBackPressed() {
    if (TextUtils.equals(requestType, REQUEST_TYPE)) {
      this.setResult(18);
    }
    finish();
  }

  @Override public void initData() {

    List<Fragment> list = new ArrayList<>();
    list.add(SystemNoticeFragment.newInstance());
    list.add(MessageCenterFragment.newInstance());
    pagerAdapter = new TaskPagerAdapter(getSupportFragmentManager(), list);
    viewpager.setAdapter(pagerAdapter);

    // This is read after the adapter is installed but before any back press can happen, so
    // onBackPressed always sees the value from the launching intent.
    requestType = getIntent().getStringExtra(REQUEST_TYPE);

    imgLeft.setOnClickListener(new MessageBackClickListener(this));

    viewpager.addOnPageChangeListener(new MessagePageChangeListener(this));
  }

  @Override public int getLayoutId() {
    return R.layout.activity_msg;
  }

  @Override public void initView() {
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new MessagePagerAdapter(this));
    magicIndicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(magicIndicator, viewpager);

    MobclickAgent.onEvent(activity, "gonggaotab");
  }

  @Override public String getTitleText() {
    return null;
  }
}
