/*
 * Base for fragments that build their content lazily: initView, initListener and initData run only
 * once the view has been created and the fragment is also marked visible. Visibility comes from
 * setUserVisibleHint for pager pages and from onHiddenChanged for shown or hidden fragments.
 * Either route sets userVisible and calls onVisible, which tries the lazy init. The root view is
 * cached through a weak reference and reused across onCreateView calls. onAttach fills the shared
 * context, activity, application and user fields that subclasses read.
 */
package com.ly.qrb.view.fragment.cashout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.BaseActivity;

import app.reward.LoadingDialog;
import app.ui.cashout.callback.FinishActivityClickListener;

import java.lang.ref.WeakReference;

/**
 * Fragment 基础类
 * 子类需要实现如下方法
 * <p>
 * 1.initView()
 * 2.initData()
 * 3.initListener()
 * 4.getLayoutId()
 * 5.getTitle()
 */
public abstract class LazyBaseFragment extends Fragment {

    /**
     * context
     */
    public Context context;

    /**
     * Set only by the onAttach(Activity) overload.
     */
    public Context baseContext;

    /**
     * BaseActivity
     */
    public BaseActivity baseActivity;

    /** The host activity, the same as baseActivity (the tab fragments read it under this name). */
    public BaseActivity activity;

    /**
     * LoadingDialog
     */
    public LoadingDialog loadingDialog;

    /**
     * 针对于ViewPager中 Fragment的优化处理
     */
    public boolean userVisible = false, viewCreated;

    /**
     * rootView
     */
    public WeakReference<View> rootView;

    /**
     * 用户App
     */
    public TaoApplication app;

    /**
     * 用户信息
     */
    public UserEntity userEntity;

    /**
     * 标题文字
     */
    public TextView titleView;

    /**
     * 返回键
     */
    public ImageView backButton;

    /**
     * show LoadingDialog
     */
    public void showLoading() {
        // The dialog is created on first use and cannot be cancelled by the user. It is reused
        // until dismissLoading sets it to null.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(baseActivity);
            loadingDialog.setCancelable(false);
        }

        // Failures from show(), such as a host window that has gone away, are printed and ignored.
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * dismiss LoadingDialog
     */
    public void dismissLoading() {
        try {
            // Only a showing dialog is released. After that, the next showLoading builds a new
            // one.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
                loadingDialog = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化数据和请求
     */
    public abstract void initData();

    /**
     * 监听
     */
    public abstract void initListener();

    /**
     * 获取标题
     */
    public abstract String getTitle();

    /**
     * 获取布局ID
     */
    public abstract int getLayoutId();

    /**
     * 分发可见状态
     *
     * @param isVisibleToUser 分发是否显示
     */
    public void dispatchVisibility(boolean isVisibleToUser) {

    }

    /**
     * 变为可见时调用，初始化Fragment
     */
    public void onVisible() {
        // Init runs here only if the view has already been created.
        initIfReady();
    }

    public void onInvisible() {
    }

    public void openActivity(Class<?> targetActivity) {
        Intent intent = new Intent(baseActivity, targetActivity);
        startActivity(intent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        baseContext = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be a BaseActivity and its application a TaoApplication, otherwise these
        // casts throw.
        baseActivity = (BaseActivity) getActivity();
        activity = baseActivity;
        app = (TaoApplication) baseActivity.getApplication();
        userEntity = app.getCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is inflated and bound only when none is cached or the weak reference has been
        // cleared. Only this path can trigger init.
        if (rootView == null || rootView.get() == null) {
            View view = inflater.inflate(getLayoutId(), container, false);
            //view init
            ButterKnife.bind(this, view);

            rootView = new WeakReference<>(view);
            viewCreated = true;
            initIfReady();
        } else {
            // A reused view may still be attached to its old parent. It must be detached before
            // being returned, or adding it to the new container fails.
            ViewGroup parent = (ViewGroup) rootView.get().getParent();
            if (parent != null) {
                parent.removeView(rootView.get());
            }
        }

        // The title is set only when the layout also has the back button.
        backButton = (ImageView) rootView.get().findViewById(R.id.im_item_back);
        if (backButton != null) {
            backButton.setOnClickListener(new FinishActivityClickListener(this));

            titleView = (TextView) rootView.get().findViewById(R.id.tv_title);
            if (titleView != null) {
                titleView.setText(getTitle());
            }
        }

        return rootView.get();
    }

    public void openActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(baseActivity, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            userVisible = false;
            onInvisible();
        } else {
            userVisible = true;
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint arrives before onCreateView, userVisible stays true with viewCreated false.
        // onCreateView then sets viewCreated and runs init.
        if (getUserVisibleHint()) {
            userVisible = true;
            onVisible();
        } else {
            userVisible = false;
            onInvisible();
        }
    }


    public void initIfReady() {

        if (userVisible && viewCreated) {
            initView();
            initListener();
            initData();

            // Resetting both flags makes init run once per inflated view. A later visible hint
            // alone cannot trigger it again, because viewCreated stays false until a new inflate.
            viewCreated = false;
            userVisible = false;
        }
    }


}
