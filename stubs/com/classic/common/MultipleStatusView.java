/*
 * Stand-in for the MultipleStatusView library (com.classic.common): not the library's code;
 * written from this app's callers. A layout that switches between its own children (the content)
 * and a loading, empty, error or no-network view. The status views are plain ones made here
 * unless the app hands its own empty view in; the error and no-network views call the retry
 * listener when clicked.
 */
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Each status view is made and added as a child on first use, and show() then leaves only that
 * child visible; showContent shows every child that is not one of the four status views.
 */
public class MultipleStatusView extends RelativeLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;

    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;
    private int viewStatus = STATUS_CONTENT;
    private OnClickListener retryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    /**
     * The attributes reach only RelativeLayout, unlike the library, whose layout attributes can
     * name status layouts to inflate.
     */
    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        this.retryClickListener = listener;
    }

    public void showContent() {
        viewStatus = STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(isStatusView(child) ? GONE : VISIBLE);
        }
    }

    public void showLoading() {
        if (loadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            loadingView = progressBar;
            addView(loadingView, params);
        }
        show(STATUS_LOADING, loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = messageView("暂无数据", false);
            addView(emptyView, fill());
        }
        show(STATUS_EMPTY, emptyView);
    }

    /** Shows the given view as the empty view from now on. */
    public void showEmpty(View view, ViewGroup.LayoutParams params) {
        if (emptyView != view) {
            if (emptyView != null) {
                removeView(emptyView);
            }
            emptyView = view;
            addView(emptyView, params);
        }
        show(STATUS_EMPTY, emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = messageView("加载失败，点击重试", true);
            addView(errorView, fill());
        }
        show(STATUS_ERROR, errorView);
    }

    public void showNoNetwork() {
        if (noNetworkView == null) {
            noNetworkView = messageView("网络不可用，点击重试", true);
            addView(noNetworkView, fill());
        }
        show(STATUS_NO_NETWORK, noNetworkView);
    }

    private void show(int status, View shown) {
        viewStatus = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }

    private boolean isStatusView(View view) {
        return view == loadingView || view == emptyView || view == errorView || view == noNetworkView;
    }

    private TextView messageView(String text, boolean retry) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor("#666666"));
        view.setTextSize(15f);
        view.setGravity(Gravity.CENTER);
        if (retry) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryClickListener != null) {
                        retryClickListener.onClick(v);
                    }
                }
            });
        }
        return view;
    }

    private static LayoutParams fill() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
