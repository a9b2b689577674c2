/*
 * Hosts the cash-out screen, a tab indicator above a ViewPager whose pages are built from
 * categories the server returns. initData requests the categories with the session token, and
 * CashCategorySubscriber receives the response. applyCategories passes a list to setupFragments,
 * which creates one fragment per known category type and wires up the adapter, the page listeners
 * and the tab navigator. Between initView and onDestroy the activity listens on EventBus so it can
 * show a badge on the record icon, and handleErrorCode logs the user out on two server codes.
 */
package com.ly.qrb.view.activity.cashout;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.CashCategoryEntity;
import com.ly.qrb.model.eventbus.TxMsgEvent;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.adapter.TabLayoutAdapter;
import com.ly.qrb.view.dialog.CashStatusUpdateDialog;
import com.ly.qrb.view.fragment.cashout.CashOutFragment_231;
import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;
import com.ly.qrb.view.fragment.cashout.PhoneFragment_231;
import com.ly.qrb.view.fragment.cashout.TrafficFragment_231;
import com.ly.qrb.view.fragment.cashout.WXFragment_231;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.inapp.InAppMessageManager;

import app.network.ApiClient;
import app.callback.ThrottledClickListener;
import app.util.ParamUtils;
import app.util.ToastUtils;
import app.cashout.callback.CashCategorySubscriber;
import app.cashout.callback.CashOutCloseCallback;
import app.cashout.callback.CashOutToolbarClickListener;
import app.cashout.callback.CashOutTabAdapter;
import app.cashout.callback.CashOutPageChangeListener;
import app.cashout.callback.CashSuccessDialogListener;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CashOutActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.tab_cash_out)
    public MagicIndicator tabCashOut;
    @BindView(R.id.vp_cash_out)
    public ViewPager vpCashOut;
    @BindView(R.id.img_txjl)
    public ImageView imgTxjl;
    @BindView(R.id.img_new_txjl)
    public ImageView imgNewTxjl;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.im_item_back)
    public ImageView imItemBack;

    public List<String> titles;
    public List<Fragment> fragments;
    public TabLayoutAdapter tabAdapter;
    public UserEntity userEntity;
    /**
     * One listener shared by the back arrow and the record icon; initData attaches it.
     */
    public ThrottledClickListener clickListener = new CashOutToolbarClickListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_out;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initView() {
        // Guarded so that a second initView does not register twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("提现兑换");
        // The badge starts hidden; only a TxMsgEvent that reports an update makes it visible.
        imgNewTxjl.setVisibility(View.GONE);
        InAppMessageManager.getInstance(activity).showCardMessage(this, "cash", new CashOutCloseCallback(this));
    }

    @Override
    public void initData() {
        // Failures here are printed and ignored, so the category request below still runs.
        try {
            imItemBack.setOnClickListener(clickListener);
            imgTxjl.setOnClickListener(clickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        userEntity = app.getCurrentUser();
        // With no logged-in user the categories are never requested, so no pages are built.
        if (userEntity == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", app.getToken());
        ApiClient.getInstance(activity).api
                .getCashCategory(ParamUtils.buildQueryString(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CashCategorySubscriber(this));

    }



    /**
     * Opening the record page also clears the badge and records an analytics event.
     */
    public void openRecordPage() {
        openActivity(TXRecordActivity.class);
        imgNewTxjl.setVisibility(View.GONE);
        MobclickAgent.onEvent(activity, "tixianjilu");
    }

    /**
     * Returns true only for codes 109 and 142, after a toast, logout and finish. Other codes, a
     * null entity or a finishing activity return false, so the caller handles them.
     */
    public boolean handleErrorCode(BaseEntity userData) {
        if (isFinishing() || userData == null) return false;
        boolean handled = false;
        switch (userData.code) {
            case 109:
            case 142:
                handled = true;
                ToastUtils.showShortText(getApplicationContext(), userData.message);
                app.logout();
                finish();
                break;
        }
        return handled;
    }

    /**
     * Called at the end of setupFragments, once titles and fragments exist.
     */
    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setSmoothScroll(true);

        commonNavigator.setAdapter(new CashOutTabAdapter(this));
        tabCashOut.setNavigator(commonNavigator);
        // This is a second page listener besides the activity itself; ViewPagerHelper then keeps
        // the indicator in step with the pager.
        vpCashOut.addOnPageChangeListener(new CashOutPageChangeListener(this));
        ViewPagerHelper.bind(tabCashOut, vpCashOut);
    }

    /**
     * titles and fragments grow together, so position i in the pager matches title i. For example,
     * the values getCash, other and flow give titles [first, third] and fragments
     * [CashOutFragment_231 with index 0, TrafficFragment_231 with index 1].
     */
    private void setupFragments(List<CashCategoryEntity.Category> categories) {
        Fragment targetFragment;
        fragments = new ArrayList<>();
        // Keeps up to three pages on each side of the current page alive.
        vpCashOut.setOffscreenPageLimit(3);
        titles = new ArrayList<>();
        String title;
        String types;
        // Categories with any other value get neither a title nor a fragment. setTabIndex receives
        // the page position in the pager.
        for (int i = 0; i < categories.size(); i++) {
            CashCategoryEntity.Category category = categories.get(i);
            title = category.getName();
            types = category.getValue();
            // Added before the type check; the else branch removes it again.
            titles.add(title);
            if (TextUtils.equals(types, "weixin_getCash")) {
                targetFragment = new WXFragment_231();
                ((LazyBaseFragment_231) targetFragment).setTabIndex(fragments.size());
                fragments.add(targetFragment);
            } else if (TextUtils.equals(types, "getCash")) {
                targetFragment = new CashOutFragment_231();
                ((LazyBaseFragment_231) targetFragment).setTabIndex(fragments.size());
                fragments.add(targetFragment);
            }  else if (TextUtils.equals(types, "spend")){
                targetFragment = new PhoneFragment_231();
                ((LazyBaseFragment_231) targetFragment).setTabIndex(fragments.size());
                fragments.add(targetFragment);
            } else if (TextUtils.equals(types, "flow")) {
                targetFragment = new TrafficFragment_231();
                ((LazyBaseFragment_231) targetFragment).setTabIndex(fragments.size());
                fragments.add(targetFragment);
            } else {
                titles.remove(titles.size() - 1);
            }
        }

        // The adapter receives both lists, which must stay the same length.
        tabAdapter = new TabLayoutAdapter(getSupportFragmentManager(), fragments, titles);
        vpCashOut.setAdapter(tabAdapter);
        // Registers this activity so that onPageSelected is called.
        vpCashOut.addOnPageChangeListener(this);
        initNavigator();
    }

    private void showUpdateDialog() {
        CashStatusUpdateDialog statusUpdateDialog = new CashStatusUpdateDialog(this);
        statusUpdateDialog.setOnClickListener(new CashSuccessDialogListener(this, statusUpdateDialog));
        statusUpdateDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(TxMsgEvent event) {
        if (event.isUpdate()) {
            imgNewTxjl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes fragments directly, which relies on every page being one of the
        // four LazyBaseFragment_231 types that setupFragments creates.
        LazyBaseFragment_231 baseFragment = (LazyBaseFragment_231) fragments.get(position);
        baseFragment.refreshOnResume();
    }

    /**
     * Marks every page except the given position for a refresh, and does nothing before fragments
     * exist.
     */
    public void pauseOtherFragments(int position) {
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                if (i != position) {
                    LazyBaseFragment_231 fragment = (LazyBaseFragment_231) fragments.get(i);
                    fragment.setPendingRefresh(true);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * These static entry points reach the private showUpdateDialog and setupFragments from outside
     * the class.
     */
    public static void showUpdateDialogFor(CashOutActivity activity) {
        activity.showUpdateDialog();
    }

    /**
     * The raw List is passed on unchecked, so its elements must be CashCategoryEntity.Category.
     */
    public static void applyCategories(CashOutActivity activity, List categories) {
        activity.setupFragments(categories);
    }
}
