/*
 * Shows the user's coin and cash balances above two swipeable pages of detail, with coin first and
 * cash second. initData fills the header from the current user and reads the caller's result tag.
 * initViewPager builds the pages, ties the tab indicator to the pager and opens the page the
 * caller asked for. On back, the result code returned to the caller depends on that tag.
 * requestDetail sends a token, type and platform to RewardManager.
 */
package com.ly.qrb.view.activity.costdetail;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.adapter.TabLayoutAdapter;
import com.ly.qrb.view.fragment.costdetail.CostDetailFragment;

import app.ui.tabs.ShareQrClickListener;
import app.ui.tabs.TabNavigatorAdapter;
import app.ui.tabs.TabPageChangeListener;
import app.util.RewardManager;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 收支明细
 */
public class CostDetailActivity extends BaseActivity {
    /**
     * Intent extra naming the page to open; only the value "coin" selects the coin page.
     */
    public static final String EXTRA_COST_TYPE = "COST_TYPE";
    /**
     * Intent extra whose value, UNION or TASK_CENTER, picks the result code set on back.
     */
    public static final String EXTRA_RESULT_CODE_TYPE = "RESULT_CODE_TYPE";
    @BindView(R.id.tv_coin)
    public TextView tvCoin;
    @BindView(R.id.tv_cash)
    public TextView tvCash;
    @BindView(R.id.btn_sun_income)
    public Button btnSunIncome;
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager viewpager;
    public String costType = null;
    public String resultCodeType = null;
    public TabLayoutAdapter tabAdapter;


    @Override
    public void initData() {
        Intent intent = getIntent();
        resultCodeType = intent.getStringExtra(EXTRA_RESULT_CODE_TYPE);

        UserEntity userEntity = app.getCurrentUser();
        // With no current user the header texts stay as laid out, but the button still gets its
        // click listener below.
        if (userEntity != null) {
            // Locale.US keeps the digits and the decimal point fixed; a balance of 12.5 renders as
            // 12.50元 inside the nested big tags.
            String tempBalance = String.format(Locale.US, "<big><big><big><font color='#2A2A2A'>%d</font></big></big></big><br/>今日金币", userEntity.coin);
            tvCoin.setText(Html.fromHtml(tempBalance));

            tempBalance = String.format(Locale.US, "<big><big><big><font color='#2A2A2A'>%.2f元</font></big></big></big><br/>现金余额", userEntity.balance);
            tvCash.setText(Html.fromHtml(tempBalance));

            btnSunIncome.setText(getString(R.string.sun_income_text, userEntity.add_up_cash));
        }

        btnSunIncome.setOnClickListener(new ShareQrClickListener(this));
    }

    @Override
    public void initView() {
        initViewPager();
    }

    /**
     * viewPager 每个页面对应的布局
     */
    public void initViewPager() {
        Intent intent = getIntent();
        costType = intent.getStringExtra(EXTRA_COST_TYPE);
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(CostDetailFragment.newInstance("coin"));
        fragments.add(CostDetailFragment.newInstance("cash"));
        List<String> tabs = new ArrayList<>(2);
        tabs.add("金币明细");
        tabs.add("现金明细");
        tabAdapter = new TabLayoutAdapter(getSupportFragmentManager());
        tabAdapter.setData(fragments, tabs);
        viewpager.setAdapter(tabAdapter);
        initIndicator();
        // TextUtils.equals accepts null, so a missing extra or any value other than "coin" opens
        // the cash page at index 1.
        boolean isTypeCoin = TextUtils.equals("coin", costType);
        viewpager.setCurrentItem(isTypeCoin ? 0 : 1);
    }

    public void requestDetail(boolean needBack, int type, String platform) {
        String token = app.getToken();
        // Without a token no parameters are built and nothing is scheduled.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", String.valueOf(type));
        params.put("platform", platform);
        // needBack is passed through unchanged; type goes out as its decimal string, so 3 becomes
        // "3".
        RewardManager.scheduleRedPacketReward(this, needBack, params);
    }

    @Override
    public String getTitleText() {
        return "收支明细";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cost_detail;
    }

    @Override
    public void onBackPressed() {

        // A missing or unknown tag sets no result, so the caller gets the default canceled result;
        // the page closes in every case.
        if (!TextUtils.isEmpty(resultCodeType)) {
            if ("UNION".equals(resultCodeType)) {
                setResult(7);
            } else if ("TASK_CENTER".equals(resultCodeType)) {
                setResult(13);
            }
        }
        finish();
    }


    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        TabNavigatorAdapter navigatorAdapter = new TabNavigatorAdapter(this);
        commonNavigator.setAdapter(navigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        viewpager.addOnPageChangeListener(new TabPageChangeListener(this));
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted tab follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
