/*
 * Full-screen activity that shows one draw-feed video ad. initData asks AdManager for an ad, and
 * on success stores it and calls bindAd, which puts the ad view into videoLayout, fills in the
 * title and button, and registers the click and video listeners. The finishOnBack flag is set when
 * the video completes or through the static setter. Once set, the back key returns RESULT_CODE
 * with the id the caller passed instead of doing a normal back. The static helpers let other code
 * set the ad, bind it or set the flag on an instance directly.
 */
package com.ly.qrb.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import app.ads.AdManager;
import app.util.ScreenSizeUtils;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ly.qrb.R;
import com.ly.qrb.widget.ExpandTextView;
import app.reward.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AdCardFullScreenActivity extends BaseActivity {
    /**
     * Result code sent through setResult when back is pressed after the video completed.
     */
    public static final int RESULT_CODE = 200;
    @BindView(R.id.video_layout)
    public FrameLayout videoLayout;
    @BindView(R.id.tv_ad_title)
    public ExpandTextView tvAdTitle;
    @BindView(R.id.btn_ad)
    public Button btnAd;
    /**
     * False until onVideoAdComplete fires or setFinishOnBack sets it; decides what onBackPressed
     * does.
     */
    public boolean finishOnBack;
    /**
     * Read from the launching intent's "id" extra, -1 if absent, and echoed back in the result
     * intent.
     */
    public int adId;
    public TTDrawFeedAd ad;

    @Override
    public int getLayoutId() {
        return R.layout.activity_adcard_fullscreen;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initData() {
        adId = getIntent().getIntExtra("id", -1);
        // A failed load leaves ad null and nothing bound, and the back key stays normal because
        // finishOnBack remains false.
        AdManager.getInstance().loadDrawAd(new AdManager.DrawFeedAdListener() {
            @Override
            public void onADLoadSucc(final TTDrawFeedAd ad) {
                AdCardFullScreenActivity.this.ad = ad;
                bindAd();
            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtil.setDarkMode(this, false);
    }

    /**
     * Needs ad to be non-null and the views already bound; it runs from the load callback or from
     * showAd.
     */
    private void bindAd() {
        Drawable pj_jm_xz;
        btnAd.setBackground(activity.getResources().getDrawable(R.drawable.ad_btn_bg_gray));
        ad.setActivityForDownloadApp(activity);
        ad.setCanInterruptVideoPlay(true);
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.small_video_play);
        ad.setPauseIcon(bitmap, 60);
        View view = ad.getAdView();
        if (view != null) {
            // The ad view is attached only when it has no parent, since a View can belong to one
            // parent at a time; old children of videoLayout are removed first.
            if (view.getParent() == null) {
                videoLayout.removeAllViews();
                videoLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            }
        }
        btnAd.setText(ad.getButtonText());
        pj_jm_xz = activity.getResources().getDrawable(R.mipmap.gg_lable);

        // Title width is the screen width less 13dp and 91dp of margins, e.g. 1080px minus 39px
        // and 273px at density 3 gives 768px.
        int adTitleWidth = ScreenSizeUtils.getScreenWidth((Context) activity) - ScreenSizeUtils.dp2px(activity, 13.0F) - ScreenSizeUtils.dp2px(activity, 91.0F);
        tvAdTitle.setLayoutWidth(adTitleWidth);
        tvAdTitle.setExpandableText(ad.getDescription(), pj_jm_xz);
        // The video area and title are registered as detail views, and only the button as the
        // creative click view.
        List<View> detailList = new ArrayList<>();
        detailList.add(videoLayout);
        detailList.add(tvAdTitle);
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(btnAd);
        ad.registerViewForInteraction(videoLayout, clickViewList, detailList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdShow(TTNativeAd ad) {

            }
        });
        ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
            @Override
            public void onVideoLoad(TTFeedAd ttFeedAd) {

            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {

            }

            @Override
            public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {

            }

            @Override
            public void onVideoAdPaused(TTFeedAd ttFeedAd) {

            }

            @Override
            public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {

            }

            @Override
            public void onProgressUpdate(long current, long duration) {

            }

            @Override
            public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                // Completing the video arms the back key to return the result.
                finishOnBack = true;
            }
        });
    }

    public static void setAd(AdCardFullScreenActivity activity, TTDrawFeedAd ad) {
        activity.ad = ad;
    }

    public static void showAd(AdCardFullScreenActivity activity) {
        activity.bindAd();
    }

    public static void setFinishOnBack(AdCardFullScreenActivity activity, boolean finishOnBack) {
        activity.finishOnBack = finishOnBack;
    }

    @Override
    public void onBackPressed() {
        // The result intent carries the ad id under "id"; without a completed video the default
        // back handling runs and no result is set here.
        if (finishOnBack) {
            Intent intent = new Intent();
            intent.putExtra("id", adId);
            setResult(RESULT_CODE, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
