/*
 * Abstract fragment base that caches its inflated root view and gives subclasses fixed setup hooks
 * and activity launch helpers. onAttach records the context, host activity and application, which
 * the launch helpers and subclasses then use; the host must be a BaseActivity and its application
 * a TaoApplication, or the casts throw. onCreateView inflates and binds the layout once and keeps
 * the root only through a weak reference, reusing it on later calls. Every onCreateView call then
 * runs initData, initView and bindListeners in that order, so these hooks can run more than once
 * for the same view.
 */
package com.ly.qrb.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.BaseActivity;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment {

    public Context context;
    public BaseActivity activity;
    public TaoApplication app;

    /**
     * Held weakly, so the cached view can be collected; once it is cleared, the next onCreateView
     * inflates and binds a fresh layout.
     */
    public WeakReference<View> rootViewRef;

    /**
     * Written only by onHiddenChanged here: true when shown, false when hidden.
     */
    public boolean visible;
    /**
     * Becomes true after the first inflation and is never reset in this class.
     */
    public boolean viewInflated = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (BaseActivity) getActivity();
        this.app = (TaoApplication) activity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootViewRef == null || rootViewRef.get() == null) {
            View rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            rootViewRef = new WeakReference<>(rootView);
            viewInflated = true;
        } else {
            // A reused root may still sit in its previous container; it is removed first because a
            // view cannot be added to a second parent.
            ViewGroup mParent = (ViewGroup) rootViewRef.get().getParent();
            if (mParent != null) {
                mParent.removeView(rootViewRef.get());
            }
        }

        // These hooks run even when the cached view is reused, so subclasses must tolerate
        // repeated calls.
        initData();
        initView();
        bindListeners();

        return rootViewRef.get();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void bindListeners();

    public abstract void initData();

    /**
     * Tells the fragment whether it is the page on screen; subclasses that care override it.
     */
    public void dispatchVisibility(boolean isVisibleToUser) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            visible = false;
            onFragmentHidden();
        } else {
            visible = true;
            onFragmentShown();
        }
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onFragmentShown() {
    }

    public void onFragmentHidden() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is reported as hiding, so onFragmentHidden also fires when the host pauses,
        // without changing visible.
        onFragmentHidden();
    }

    /**
     * 启动到指定的Activity。
     *
     * @param cls target activity's class.
     */
    public void launchActivity(Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        startActivity(intent);
    }

    /**
     * 启动到指定的Activity。
     *
     * @param cls         target activity's class.
     * @param requestCode request code.
     */
    public void launchActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(activity, cls);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 启动到指定的Activity。
     *
     * @param cls         target activity's class.
     * @param requestCode request code.
     */
    public void launchActivityForResultWithBundle(Class<?> cls, int requestCode,Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * 启动到指定的Activity。
     *
     * @param cls    target activity's class.
     * @param bundle bundle passed to target activity.
     */
    public void launchActivityWithBundle(Class<?> cls, Bundle bundle) {
        // Any exception from building or starting the intent is printed and not rethrown, so the
        // caller carries on.
        try {
            Intent intent = new Intent(activity, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
