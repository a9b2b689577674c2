/*
 * Shows a small-video player built on JzvdStd that keeps most library controls hidden and adds its
 * own play icon, wifi tip and not-found text. startVideo() chooses between the no-network layout,
 * the wifi tip and real playback from connectivity, the URL prefix, autoPlayAllowed and the
 * CONFIG_NOWIFI_AUTO_PLAY preference. The tip's buttons come back through onClick(), and its play
 * button calls startVideo() again. State changes, progress and errors go to an optional
 * VideoStateListener. The static goOnPlayOnPause()/goOnPlayOnResume() pair acts on whichever view
 * JzvdMgr reports as current and shares Jzvd.ON_PLAY_PAUSE_TMP_STATE, while togglePlay() drives
 * them from a "1"/"0" tag on ivPlay.
 */
package com.ly.qrb.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JZDataSource;

import app.callback.TapDetector;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.PrefsHelper;
import app.reward.SmallVideoTapListener;

/**
 * 视频播放组件
 */

public class SmallVideoJzvdStd extends JzvdStd {

    /**
     * Filled by ButterKnife.bind(this) in init(), and set back to null by the binding's unbind(),
     * so these are null before init() and after unbinding.
     */
    @BindView(com.ly.qrb.R.id.share_tv)
    public TextView shareTv;

    @BindView(com.ly.qrb.R.id.like_tv)
    public TextView likeTv;

    @BindView(com.ly.qrb.R.id.share_ll)
    public View shareView;

    @BindView(com.ly.qrb.R.id.like_ll)
    public View likeView;

    @BindView(com.ly.qrb.R.id.like_iv)
    public ImageView likeIv;

    @BindView(com.ly.qrb.R.id.iv_play)
    public ImageView ivPlay;

    @BindView(com.ly.qrb.R.id.tv_title)
    public TextView tvTitle;

    /**
     * Looked up in init(). showWifiDialog(), hideWifiTip() and onClick() dereference it, so
     * calling them before init() throws a NullPointerException.
     */
    public LinearLayout wifiTipLayout;
    public CheckBox wifiAutoCheckBox;
    /**
     * When true, startVideo() checks for mobile data on a remote URL. The tip's play button clears
     * it, and nothing in this class sets it back to true.
     */
    public boolean autoPlayAllowed = true;
    /**
     * Every setAllControlsVisiblity() call hides this view, and only showVideoNotFound() shows it.
     */
    public TextView notFoundText;
    /**
     * Optional: each place that calls a callback checks it for null first.
     */
    public SmallVideoJzvdStd.VideoStateListener stateListener;
    /**
     * Set only by playWithInfo().
     */
    public String videoUrl;

    /**
     * 监听视频播放状态
     */
    public interface VideoStateListener {

        void onVideoStart();

        void onProgressChanged(int progress, int total);

        void onNetworkError();

        void onPlayError();

        void onHttpError();

        void onPause();

        void onStop();

        void onAutoComplete();

        void onSingleTap();

    }

    public void setVideoStateListener(VideoStateListener listener) {
        stateListener = listener;
    }

    /**
     * Returns null when no listener was set, and throws a NullPointerException if view is null.
     */
    public static VideoStateListener getVideoStateListener(SmallVideoJzvdStd view) {
        return view.stateListener;
    }

    public SmallVideoJzvdStd(Context context) {
        super(context);
    }

    public SmallVideoJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return com.ly.qrb.R.layout.small_video_std;
    }

    /**
     * Acts only on the view JzvdMgr reports as current and does nothing when there is none. State
     * 5 returns at once, and states 6, 0, 7 and 1 release all videos instead of pausing.
     */
    public static void goOnPlayOnPause() {
        if (JzvdMgr.getCurrentJzvd() != null) {
            Jzvd jzvd = JzvdMgr.getCurrentJzvd();

            if (jzvd.currentState == 5) return;

            if (jzvd.currentState == 6
                    || jzvd.currentState == 0
                    || jzvd.currentState == 7
                    || jzvd.currentState == 1) {
                Logger.log("JZVD", "goOnPlayOnPause-->currentState:" + jzvd.currentState);
                Jzvd.releaseAllVideos();
            } else {
                // Saves the state before onStatePause() runs, so goOnPlayOnResume can tell whether it was 5.
                Jzvd.ON_PLAY_PAUSE_TMP_STATE = jzvd.currentState;
                jzvd.onStatePause();
                JZMediaManager.pause();
            }
        }
    }

    /**
     * Only states 5 and 8 are acted on. In any other state, or with no current view, nothing
     * happens and the saved state is kept.
     */
    public static void goOnPlayOnResume() {
        if (JzvdMgr.getCurrentJzvd() != null) {
            Jzvd jzvd = JzvdMgr.getCurrentJzvd();
            Logger.log("JZVD", "goOnPlayOnResume-->currentState:" + jzvd.currentState);
            if (jzvd.currentState == 5 || jzvd.currentState == 8) {
                // A saved state of 5 repeats the pause pair onStatePause()/JZMediaManager.pause() instead of resuming with
                // onStatePlaying()/JZMediaManager.start().
                if (Jzvd.ON_PLAY_PAUSE_TMP_STATE == 5) {
                    jzvd.onStatePause();
                    JZMediaManager.pause();
                } else {
                    jzvd.onStatePlaying();
                    JZMediaManager.start();
                }
                // Reset so that a later resume without a new pause takes the onStatePlaying() branch.
                Jzvd.ON_PLAY_PAUSE_TMP_STATE = 0;
            }
        }
    }

    /**
     * The parent handles the values first, then they reach the listener as progress and total, in
     * that order.
     */
    @Override
    public void onInfo(int progress, int seekTime) {
        super.onInfo(progress, seekTime);
        if (null != stateListener) {
            stateListener.onProgressChanged(progress,seekTime);
        }
    }

    /**
     * Without a data source or a current URL it returns without touching the UI. A URL starting
     * with "file" or "/" skips the mobile-data check, so it plays even off wifi.
     */
    @Override
    public void startVideo() {
        if (jzDataSource == null || jzDataSource.getCurrentUrl() == null) {
            return;
        }
        if (!NetworkUtils.isConnected(getContext())) {
            // With no connection, only the thumbnail and the retry layout are shown and nothing is
            // played.
            setAllControlsVisiblity(INVISIBLE,INVISIBLE,
                    INVISIBLE,INVISIBLE,
                    VISIBLE,INVISIBLE,
                    VISIBLE);
        } else if (autoPlayAllowed
                && !jzDataSource.getCurrentUrl().toString().startsWith("file")
                && !jzDataSource.getCurrentUrl().toString().startsWith("/")
                && !JZUtils.isWifiConnected(getContext())) {
            // The default preference of 0 shows the tip through showWifiDialog() instead of playing.
            if(((int) PrefsHelper.getValue(getApplicationContext(), "CONFIG_NOWIFI_AUTO_PLAY", 0)) == 0){
                showWifiDialog();//缺省不自动播放
            }else{
                hideWifiTip();
                seekToInAdvance = 1L;
                jzDataSource.looping = true;
                super.startVideo();
            }
        } else {
            // Reached on wifi, for local paths, or once the tip's play button has cleared
            // autoPlayAllowed. The tip is hidden before the parent starts playback.
            hideWifiTip();
            seekToInAdvance = 1L;
            jzDataSource.looping = true;
            super.startVideo();
        }
    }

    /**
     * Example: onError(1, 404) calls showVideoNotFound(), which reports onNetworkError, then
     * reports onHttpError and skips super.onError(). onError(1, 500) reports onPlayError and then
     * runs the parent's error handling.
     */
    @Override
    public void onError(int what, int extra) {
        if (what == 1) {//尝试拿到错误码
            if (extra == 403 || extra == 404 || extra == Integer.MIN_VALUE) {
                showVideoNotFound();
                if (stateListener != null) {
                    stateListener.onHttpError();
                }
                return;
            }
        }
        if (stateListener != null) {
            stateListener.onPlayError();
        }
        super.onError(what, extra);
    }

    @Override
    public void changeUiToError() {
        Logger.log("JZVD", "changeUiToError");
        // Any value of currentScreen other than 0, 1 or 2 leaves the UI unchanged. Case 2 differs only in
        // showing the top controls.
        switch (currentScreen) {
            case 0:
            case 1:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE,
                        VISIBLE, INVISIBLE,
                        VISIBLE, INVISIBLE,
                        VISIBLE);
                // updateStartImage() here only toggles replayTextView.
                updateStartImage();
                break;
            case 2:
                setAllControlsVisiblity(VISIBLE, INVISIBLE,
                        VISIBLE, INVISIBLE,
                        VISIBLE, INVISIBLE,
                        VISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void showWifiDialog() {
        // Does nothing unless the preference is 0 and a mobile connection is active. It needs
        // wifiTipLayout from init(Context).
        if ((int) PrefsHelper.getValue(getApplicationContext(), "CONFIG_NOWIFI_AUTO_PLAY", 0) == 0) {
            if (NetworkUtils.isMobileConnected(getContext())) {
                // The tip takes the place of both play controls until hideWifiTip() or the tip's
                // play button restores startButton.
                ivPlay.setVisibility(GONE);
                startButton.setVisibility(GONE);
                wifiTipLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Called before every start in startVideo() and by the tip's cancel button. It brings back the
     * library start button, while ivPlay stays hidden.
     */
    public void hideWifiTip() {
        ivPlay.setVisibility(GONE);
        startButton.setVisibility(VISIBLE);
        wifiTipLayout.setVisibility(GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // Touches routed here for surface_container are consumed and never reach the parent.
        if (id == com.ly.qrb.R.id.surface_container) {
            return true;
        } else if (id == com.ly.qrb.R.id.retry_btn) {
            if (!NetworkUtils.isConnected(getContext())) {
                // The touch is consumed with no message to the user.
                return true;//网络连接不可用
            }
            if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), getResources().getString(com.ly.qrb.R.string.no_url), Toast.LENGTH_SHORT).show();
                return true;
            }
            // Retry goes ahead for local sources, when JZUtils.isWifiConnected holds, or when Jzvd.WIFI_TIP_DIALOG_SHOWED is set. It then
            // falls through to super.onTouch. Otherwise the wifi tip is shown and nothing plays.
            if (jzDataSource.getCurrentUrl().toString().startsWith("file") || jzDataSource.getCurrentUrl().toString().startsWith("/") ||
                    JZUtils.isWifiConnected(getContext()) || Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                // Rebuilds the texture view and prepares the same data source again before the
                // touch falls through to super.onTouch().
                initTextureView();
                addTextureView();
                JZMediaManager.setDataSource(jzDataSource);
                onStatePreparing();
                onEvent(1);
            } else {
                showWifiDialog();//缺省不自动播放
                return true;
            }
        }
        return super.onTouch(v, event);
    }

    /**
     * Only loading, back and retry are applied as given. The top and bottom containers, start
     * button and bottom progress bar are always hidden, and topCon, state and center are not read.
     * bottomCon reaches only ivPlay, and only in state 5 with the retry layout hidden. Example: in
     * state 5, bottomCon VISIBLE with retry GONE shows ivPlay, but the same call with retry
     * VISIBLE hides it.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int state, int bottomCon, int loading, int back, int center, int retry) {
        //去掉所有的控制面板
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
        startButton.setVisibility(GONE);
        loadingProgressBar.setVisibility(loading);
        thumbImageView.setVisibility(back);
        bottomProgressBar.setVisibility(GONE);
        Logger.log("JZVD", "setAllControlsVisiblity-->mRetryLayout:" + retry);
        mRetryLayout.setVisibility(retry);
        if (this.currentState == 5) {
            ivPlay.setVisibility(bottomCon);
            if (mRetryLayout.getVisibility() == VISIBLE) {
                ivPlay.setVisibility(GONE);
            }
        } else {
            ivPlay.setVisibility(GONE);
        }
        // This always hides notFoundText, so callers must show it after calling setAllControlsVisiblity().
        notFoundText.setVisibility(GONE);
    }

    /**
     * Empty override, so calls to it do nothing on this view.
     */
    @Override
    public void startWindowTiny() {
    }

    /**
     * This and the overrides below up to setUp() only delegate to the parent and change nothing.
     */
    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void playOnThisJzvd() {
        super.playOnThisJzvd();
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void setUp(JZDataSource dataSource, int seekToInAdvance) {
        super.setUp(dataSource, seekToInAdvance);
    }

    @Override
    public void onClick(View v) {
        // The parent handles every click first. A click on ll_wifi_tip, which init() registers,
        // gets only this parent handling.
        super.onClick(v);
        switch (v.getId()) {
            case com.ly.qrb.R.id.btn_wifitip_play:
                // Cleared before startVideo() so that startVideo() takes the start branch. A checked box stores 1,
                // and later startVideo() calls then start on their own.
                autoPlayAllowed = false;
                if (wifiAutoCheckBox.isChecked()) {
                    PrefsHelper.putValue(getApplicationContext(), "CONFIG_NOWIFI_AUTO_PLAY", 1);
                }
                startButton.setVisibility(VISIBLE);
                wifiTipLayout.setVisibility(GONE);
                startVideo();
                break;
            case com.ly.qrb.R.id.btn_wifitip_cancel:
                // Cancel only hides the tip. Nothing plays and the preference is not changed.
                hideWifiTip();
                break;
        }
    }

    @Override
    public void updateStartImage() {
        // replayTextView is visible only in state 6 and hidden in every other state. The start
        // button image is not changed here.
        if (currentState == 3) {
            replayTextView.setVisibility(View.GONE);
        } else if (currentState == 7) {
            replayTextView.setVisibility(View.GONE);
        } else if (currentState == 6) {
            replayTextView.setVisibility(View.VISIBLE);
        } else {
            replayTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStateAutoComplete() {
        // Runs after the parent's handling, then reports onAutoComplete.
        super.onStateAutoComplete();
        if (null != stateListener) {
            stateListener.onAutoComplete();
        }
    }

    @Override
    public void onStateError() {
        // Reports onStop, the same callback that onStatePause() uses.
        super.onStateError();
        if (null != stateListener) {
            stateListener.onStop();
        }
    }

    @Override
    public void onStatePause() {
        // The bottom bars are hidden after the parent's UI update so that update cannot show them
        // again.
        super.onStatePause();
        hideExtraControls();
        if (null != stateListener) {
            stateListener.onStop();
        }
    }

    @Override
    public void onStatePlaying() {
        // Both play controls and the bottom bars are hidden after the parent's update, and the
        // listener is told through onPause().
        super.onStatePlaying();
        startButton.setVisibility(GONE);
        ivPlay.setVisibility(GONE);
        hideExtraControls();
        if (null != stateListener) {
            stateListener.onPause();
        }
    }

    @Override
    public void onStatePreparing() {
        // Hides both play controls while the source prepares.
        super.onStatePreparing();
        startButton.setVisibility(GONE);
        ivPlay.setVisibility(GONE);
    }

    @Override
    public void init(Context context) {
        // super.init() runs first so the views bound and looked up below exist.
        super.init(context);
        ButterKnife.bind(this);
        // setClipToOutline exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setClipToOutline(false);
        }

        wifiTipLayout = findViewById(com.ly.qrb.R.id.ll_wifi_tip);
        wifiAutoCheckBox = findViewById(com.ly.qrb.R.id.cb_wifi_auto);
        notFoundText = findViewById(com.ly.qrb.R.id.tv_not_found);

        mRetryLayout.setVisibility(GONE);//隐藏重试布局
        ivPlay.setVisibility(GONE);

        findViewById(com.ly.qrb.R.id.btn_wifitip_cancel).setOnClickListener(this);
        findViewById(com.ly.qrb.R.id.btn_wifitip_play).setOnClickListener(this);
        findViewById(com.ly.qrb.R.id.ll_wifi_tip).setOnClickListener(this);
        // setOnTouchListener replaces any listener already on this view, so surface touches go to
        // TapDetector instead.
        findViewById(com.ly.qrb.R.id.surface_container).setOnTouchListener(new TapDetector(new SmallVideoTapListener(SmallVideoJzvdStd.this)));
    }

    public void showVideoNotFound() {
        if (stateListener != null) {
            // The listener hears onNetworkError first. On an HTTP error, onError() then adds
            // onHttpError.
            stateListener.onNetworkError();
        }
        // Like is disabled here, and nothing in this class enables it again.
        likeView.setEnabled(false);
        // Only the back control stays visible. notFoundText is shown after setAllControlsVisiblity(), which hides it.
        setAllControlsVisiblity(INVISIBLE,INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        notFoundText.setVisibility(VISIBLE);
    }

    @OnClick(com.ly.qrb.R.id.iv_play)
    public void clickPlayBtn() {
        // Forcing the tag to "1" makes togglePlay() always take the resume branch, whatever the
        // tag was before.
        ivPlay.setTag("1");//先播放
        togglePlay();
    }

    public void togglePlay() {
        // A null tag becomes "null", so a view that was never tagged takes the pause branch. Each
        // call flips the tag, so repeated calls alternate between pause and resume.
        String isStart = ivPlay.getTag() + "";
        if ("1".equals(isStart)) {//视频播放的时候点击
            ivPlay.setVisibility(GONE);
            ivPlay.setTag("0");
            goOnPlayOnResume();
        } else {
            ivPlay.setVisibility(VISIBLE);
            ivPlay.setTag("1");
            goOnPlayOnPause();
        }
    }

    /** Pauses this video: the play button shows, and a tap on it resumes. */
    public void pauseVideo() {
        // Forcing "0" makes togglePlay() take the pause branch.
        ivPlay.setTag("0");
        togglePlay();
    }

    public void playWithInfo(String url,String title,String type,int seek){
        // Keeps url in videoUrl, then passes a new data source built from url and title, together
        // with seek, to setUp().
        videoUrl = url;
        JZDataSource videoInfo = new JZDataSource(videoUrl, title);
        setUp(videoInfo, seek);
    }

    // 隐藏不想要视频播放显示的控制区
    private void hideExtraControls() {
        // Used after the parent's state handling in onStatePause() and onStatePlaying().
        bottomContainer.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
    }
}
