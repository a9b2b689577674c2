/*
 * Hosts two share-task pages in a ViewPager with a MagicIndicator tab strip above it. initData
 * builds the page list, with share tasks first and records second, wraps it in an adapter and
 * attaches a page-change listener that receives this activity. initView builds a CommonNavigator
 * whose tabs come from ShareTaskTabAdapter and binds the indicator to the pager, so swipes and tab
 * selection stay in step. Both steps read the bound magicIndicator and mViewPager fields, so those
 * must be set first.
 */
package com.ly.qrb.view.activity.sharetask;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.adapter.sharetask.TaskPagerAdapter;
import com.ly.qrb.view.fragment.sharetask.ShareTaskFragment;
import com.ly.qrb.view.fragment.sharetask.TaskRecordFragment;

import app.sharetask.listeners.ShareTaskTabAdapter;
import app.sharetask.listeners.ShareTaskPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ShareTaskActivity extends BaseActivity {
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
//tab的标题
public String[] titles = {"分享任务", "分享记录"};
    //viewpager的适配器
    public TaskPagerAdapter pagerAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_task;
    }

    @Override
    public void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ShareTaskFragment.newInstance());
        fragmentList.add(TaskRecordFragment.newInstance());
        pagerAdapter = new TaskPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ShareTaskPageChangeListener(this));
    }


    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initView() {
        //magicindicator相关-----------
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full indicator width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new ShareTaskTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Static accessor that returns the given instance's inherited activity field.
     */
    public static android.app.Activity getHostActivity(ShareTaskActivity shareTaskActivity) {
        return shareTaskActivity.activity;
    }


}
