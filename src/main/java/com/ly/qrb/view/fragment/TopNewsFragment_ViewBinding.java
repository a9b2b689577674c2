/*
 * Binds the views of a TopNewsFragment's layout into the fragment's fields, and unbind sets them
 * back to null. These include a status bar spacer, a timed-reward area with its countdown, a
 * channel tab indicator, a store pager, a search view, and a dismissible message strip. Every
 * lookup is required, so a missing id or a view of the wrong type fails immediately while binding.
 * After unbind the fragment must not touch these fields, because each one is null.
 */
package com.ly.qrb.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;
import com.ly.qrb.widget.NoScrollViewPager;
import com.sdk.searchsdk.SearchView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopNewsFragment_ViewBinding implements Unbinder {
  public TopNewsFragment fragment;

  @UiThread
  public TopNewsFragment_ViewBinding(TopNewsFragment fragment, View source) {
    this.fragment = fragment;
    // The status bar is fetched as a plain View with no type check, unlike the other lookups,
    // which verify the class.
    fragment.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    fragment.llTimeReward = Utils.findRequiredViewAsType(source, R.id.ll_time_reward, "field 'llTimeReward'", RelativeLayout.class);
    fragment.ivTimeRewardAd = Utils.findRequiredViewAsType(source, R.id.iv_time_reward_ad, "field 'ivTimeRewardAd'", ImageView.class);
    fragment.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'tvRewardNum'", TextView.class);
    fragment.tvTimeCountdown = Utils.findRequiredViewAsType(source, R.id.tv_time_countdown, "field 'tvTimeCountdown'", TextView.class);
    fragment.tabNavigation = Utils.findRequiredViewAsType(source, R.id.tab_navigation, "field 'tabNavigation'", MagicIndicator.class);
    fragment.vpStore = Utils.findRequiredViewAsType(source, R.id.vp_store, "field 'vpStore'", NoScrollViewPager.class);
    fragment.mSearchView = Utils.findRequiredViewAsType(source, R.id.mSearchView, "field 'mSearchView'", SearchView.class);
    fragment.imgChannelMore = Utils.findRequiredViewAsType(source, R.id.img_channel_more, "field 'imgChannelMore'", ImageView.class);
    fragment.tvComeIntoMsg = Utils.findRequiredViewAsType(source, R.id.tv_comeinto_msg, "field 'tvComeIntoMsg'", TextView.class);
    fragment.btnComeIntoMsg = Utils.findRequiredViewAsType(source, R.id.btn_comeinto_msg, "field 'btnComeIntoMsg'", TextView.class);
    fragment.rlComeIntoLine = Utils.findRequiredViewAsType(source, R.id.rl_comeinto_line, "field 'rlComeIntoLine'", RelativeLayout.class);
    fragment.imgComeIntoClose = Utils.findRequiredViewAsType(source, R.id.img_comeinto_close, "field 'imgComeIntoClose'", ImageView.class);
    // The field name uses underscores, and ButterKnife's error text quotes that exact name.
    fragment.rl_magic_indicator_container = Utils.findRequiredViewAsType(source, R.id.rl_magic_indicator_container, "field 'rl_magic_indicator_container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopNewsFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the back-reference before the fields makes a second unbind fail at the check above.
    this.fragment = null;

    // Every field bound in the constructor is cleared here, so the fragment keeps no view
    // references after unbind.
    fragment.statusBar = null;
    fragment.llTimeReward = null;
    fragment.ivTimeRewardAd = null;
    fragment.tvRewardNum = null;
    fragment.tvTimeCountdown = null;
    fragment.tabNavigation = null;
    fragment.vpStore = null;
    fragment.mSearchView = null;
    fragment.imgChannelMore = null;
    fragment.tvComeIntoMsg = null;
    fragment.btnComeIntoMsg = null;
    fragment.rlComeIntoLine = null;
    fragment.imgComeIntoClose = null;
    fragment.rl_magic_indicator_container = null;
  }
}
