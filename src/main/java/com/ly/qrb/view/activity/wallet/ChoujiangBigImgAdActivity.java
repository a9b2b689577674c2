/*
 * Full-screen native ad opened from the lottery page. initView moves the timer label below the
 * status bar and requests one native ad whose result goes to ChoujiangNativeAdListener. It then
 * starts a countdown animation whose update and end listeners receive its values, and attaches a
 * click listener to the timer label. Back presses are ignored while this screen is shown.
 */
package com.ly.qrb.view.activity.wallet;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.tortelix.jhsdk.interfaces.AdViewNativeListener;

import app.ads.AdManager;
import app.util.ScreenSizeUtils;
import wallet.listeners.ChoujiangBigImgAnimatorListener;
import wallet.listeners.ChoujiangBigImgCloseListener;
import wallet.listeners.ChoujiangBigImgInterpolator;
import wallet.listeners.ChoujiangBigImgUpdateListener;
import wallet.listeners.ChoujiangNativeAdListener;

public class ChoujiangBigImgAdActivity extends BaseActivity
{
    @BindView(R.id.img_big_pic)
    public ImageView	imgBigPic;
    @BindView(R.id.tv_time)
    public TextView	tvTime;
    @BindView(R.id.tv_description)
    public TextView	tvDes;
    @BindView(R.id.btn_click)
    public Button		btnClick;
    /**
     * Built during field initialization with a reference to this activity, before initView passes
     * it to the ad request.
     */
    public AdViewNativeListener adListener = new ChoujiangNativeAdListener(ChoujiangBigImgAdActivity.this);
    
    
    /**
     * Exposes the inherited activity field through a static call.
     */
    public static Activity getActivity(ChoujiangBigImgAdActivity activity){
		return activity.activity;
    }
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_choujiang_bigimgad;
    }
	@Override
    public String getTitleText()
    {
        return null;
    }
    @Override
    public void initData()
    {
        
    }
    @Override
    public void initView()
    {
        // The status bar height becomes the label's top margin, so the label sits just below the
        // bar rather than under it.
        int statusHeight = ScreenSizeUtils.getStatusBarHeight(getApplicationContext());
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) tvTime.getLayoutParams();
        layout.topMargin = statusHeight;
        tvTime.setLayoutParams(layout);
        // Asks for one ad under a fixed slot id; results arrive at adListener.
        AdManager.getInstance().requestNativeAd(activity, "UWPR0H", 1, adListener);
        startCountdown();
        tvTime.setOnClickListener(new ChoujiangBigImgCloseListener(ChoujiangBigImgAdActivity.this));
    }
    public void startCountdown(){

        // Animates integers from 3 down to 0 over 3000 ms. The interpolator built with this
        // activity shapes the pacing, and the update listener receives each value.
        ValueAnimator animator = ValueAnimator.ofInt(3,0);
        animator.setInterpolator(new ChoujiangBigImgInterpolator(ChoujiangBigImgAdActivity.this));
        animator.addUpdateListener(new ChoujiangBigImgUpdateListener(ChoujiangBigImgAdActivity.this));
        
        animator.addListener(new ChoujiangBigImgAnimatorListener((this)));
        animator.setDuration(3000);
        animator.start();
    }
	@Override
	public void onBackPressed() {
		// Returning without calling super swallows every back press, so the back key cannot leave
		// this screen.
		return;
	}
}
