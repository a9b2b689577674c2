/*
 * Hosts a swipeable pager with a task-center page and, depending on the app's switch settings, one
 * invite page, with a MagicIndicator tab strip kept in step with it. LazyBaseFragment runs
 * initView, initListener and initData in that order, once the view exists and the fragment is
 * visible. initView registers this fragment on the default EventBus, and GoTaskCenterEvent posts
 * then switch the tab. initData reads the host activity's intent to decide whether to open on the
 * invite tab. onDestroy unregisters from the EventBus.
 */
package com.ly.qrb.view.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.eventbus.GoTaskCenterEvent;
import com.ly.qrb.model.initsetting.SwitchInfoEntity;
import com.ly.qrb.view.adapter.sharetask.TaskPagerAdapter;
import com.ly.qrb.view.fragment.cashout.LazyBaseFragment;
import com.ly.qrb.view.fragment.task.InviteFriendsFragment;
import com.ly.qrb.view.fragment.task.YunKongInviteFriendsFragment;
import com.umeng.analytics.MobclickAgent;

import app.util.Logger;
import app.util.ScreenSizeUtils;
import app.ui.callback.TaskTabAdapter;
import app.ui.callback.TaskPageChangeListener;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class TaskFragment extends LazyBaseFragment {
  public static final String TAB_TASK_CENTER = "taskCenter";//任务中心
  public static final String TAB_INVITE = "inviteTab";//邀请好友
  public static final String EXTRA_TASK_TYPE = "TASK_TYPE";
  /**
   * Static, so the value is shared by every instance of this fragment.
   */
  public static int sTabIndex = 0;
  @BindView(R.id.status_bar)
  public View statusBar;
  @BindView(R.id.magicIndicator)
  public MagicIndicator magicIndicator;
  @BindView(R.id.task_viewpager)
  public ViewPager taskViewpager;

  public List<Fragment> fragments;
  /**
   * Kept in the same order as fragments, with one title per page.
   */
  public List<String> titles;
  public String taskType = null;
  public TaskPagerAdapter pagerAdapter;

  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_task;
  }

  @Override
  public void onVisible() {
    super.onVisible();
    dispatchVisibility(false);
  }

  @Override
  public void dispatchVisibility(boolean isVisible) {
    // Both are null until initData has run, so nothing is dispatched before lazy init. The cast
    // requires every page to extend BaseFragment.
    if (taskViewpager != null && pagerAdapter != null) {
      BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(taskViewpager.getCurrentItem());
      if (fragment != null) {
        fragment.onVisibilityChanged(isVisible);
      }
    }
  }

  /**
   * 页面销毁时取消注册
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    // This uses the same isRegistered(this) guard as initView before calling unregister(this). initView runs only
    // after lazy init, so it may never have run.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Subscribe
  public void onEventMainThread(GoTaskCenterEvent event) {
    // Any other type leaves the page unchanged. getType() must not be null. If only one page
    // exists, ViewPager clamps index 1 down to page 0.
    if (event.getType().equals(TAB_TASK_CENTER)) {
      taskViewpager.setCurrentItem(0);
    } else if (event.getType().equals(TAB_INVITE)) {
      taskViewpager.setCurrentItem(1);
    }
  }

  @Override
  public void initData() {
    // Needs an attached activity. The task type comes from the host activity's launch intent, not
    // from fragment arguments.
    Intent intent = getActivity().getIntent();
    taskType = intent.getStringExtra(EXTRA_TASK_TYPE);
    Logger.log("=========", "taskType" + taskType);
    fragments = new ArrayList<>();
    // There are at most two pages, so a limit of 2 keeps every page alive while the user swipes.
    taskViewpager.setOffscreenPageLimit(2);
    fragments.add(new TaskCenterFragment());
    SwitchInfoEntity switchInfoEntity = app.getSwitchInfo();
    titles = new ArrayList<>();
    titles.add("任务中心");
    MobclickAgent.onEvent(context, "renwuzhongxin");
    // The second page is added only when switch info is loaded and sonmoneytab is false. With null
    // switch info the pager holds only the task center.
    if (switchInfoEntity != null && switchInfoEntity.sonmoneytab == false) {
      if (switchInfoEntity.invite_page) {//true 云控版 ，false原来的版本
        fragments.add(new YunKongInviteFriendsFragment());
        titles.add("邀请好友");

      } else {
        fragments.add(new InviteFriendsFragment());
        titles.add(getResources().getString(R.string.title_stzq));

      }

    }

    // The adapter uses the activity's fragment manager, not this fragment's child manager.
    pagerAdapter = new TaskPagerAdapter(getActivity().getSupportFragmentManager(), fragments);
    taskViewpager.setAdapter(pagerAdapter);

    CommonNavigator commonNavigator = new CommonNavigator(getActivity());
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new TaskTabAdapter(this));
    magicIndicator.setNavigator(commonNavigator);
    // Makes the indicator follow the pager's scrolling and page selection.
    ViewPagerHelper.bind(magicIndicator, taskViewpager);

    // opened directly on the invite tab: select it
    if (!TextUtils.isEmpty(taskType) && switchInfoEntity != null && switchInfoEntity.sonmoneytab == false
        && taskType.equals(TAB_INVITE)) {
      // The condition includes the same switch checks that add the second page, so index 1 always
      // exists when it is selected here.
      taskViewpager.setCurrentItem(1);
    }
  }

  @Override
  public void initListener() {
    taskViewpager.addOnPageChangeListener(new TaskPageChangeListener(this));
  }

  @Override
  public void initView() {
    //注册
    EventBus eventBus = EventBus.getDefault();
    // Registers only when not yet registered, so repeated initView calls do not register twice.
    if (!eventBus.isRegistered(this)) {
      eventBus.register(this);
    }
    // The cast requires statusBar to sit in a LinearLayout. Giving it the system status bar height
    // keeps the content below the bar.
    LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
    l.height = ScreenSizeUtils.getStatusBarHeight(baseActivity);
    statusBar.setLayoutParams(l);
  }
}
