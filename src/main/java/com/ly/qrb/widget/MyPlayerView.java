/*
 * Video player built on JzvdStd with its own layout, a not-found screen, a network check before
 * playback, and listener callbacks fired after the base state changes. onPrepared runs
 * onStatePrepared, which sets STATE_READY_COMPLETE, seeks to a pending or saved position and
 * notifies the listener, then starts playing unless the player was paused meanwhile. The static
 * savePausedState and restoreStartState act on the manager's current player and pass its state
 * through the shared Jzvd.ON_PLAY_PAUSE_TMP_STATE: restore reads what save or onStatePrepared
 * stored there and resets it to 0. startWindowFullscreen moves playback into a new instance of
 * this class added to the activity's content view.
 */
package com.ly.qrb.widget;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ly.qrb.R;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JZDataSource;

import app.reward.PlayerRetryListener;
import app.reward.PlayerTapListener;
import app.reward.PlayerToggleListener;

import app.util.NetworkUtils;
import app.util.ToastUtils;

public class MyPlayerView extends JzvdStd {
    /**
     * Used both as a currentState value, set by onStatePrepared, and as the marker stored in
     * Jzvd.ON_PLAY_PAUSE_TMP_STATE when preparation finishes while the state is 5.
     */
    public static final int STATE_READY_COMPLETE = 11;

    /**
     * Receives state callbacks after each base transition; null means none are sent.
     */
    public PlayerListener playerListener;
    /**
     * Called only by playIfUrlValid, just before startVideo.
     */
    public MediaClickListener mediaClickListener;

    public View startLayout;
    /**
     * Shown only by showNotFound; every setAllControlsVisiblity call hides it again.
     */
    public TextView notFoundText;
    /**
     * Visible only while updateStartImage sees state 6.
     */
    public LinearLayout replayBox;

    public MyPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPlayerView(Context context) {
        super(context);
    }

    /**
     * Static accessors let callers holding only a reference to the view read the listener and
     * reach the private playIfUrlValid.
     */
    public static MediaClickListener getMediaClickListener(MyPlayerView view) {
        return view.mediaClickListener;
    }

    public static void requestPlay(MyPlayerView view) {
        view.playIfUrlValid();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // These lookups need the layout from getLayoutId, inflated by super.init; replayTextView
        // and mRetryBtn are used right away, so their ids must exist in it.
        replayBox = (LinearLayout) findViewById(R.id.ll_replay_box);
        startLayout = findViewById(R.id.start_layout);
        notFoundText = (TextView) findViewById(R.id.tv_not_found);
        // A static flag on Jzvd, so setting it here affects every player in the process.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        replayTextView = (TextView) findViewById(R.id.replay_text);
        new PlayerTapListener(this);
        mRetryBtn.setOnClickListener(new PlayerToggleListener(this));
        replayTextView.setOnClickListener(new PlayerRetryListener(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_video_detail_videoplayer;
    }


    /**
     * Empty override, so tiny-window requests do nothing.
     */
    @Override
    public void startWindowTiny() {
    }

    @Override
    public void setAllControlsVisiblity(int screen, int bottomProgress, int centerProgress, int centerContainer, int progress, int bottomContainer, int live_container) {
        super.setAllControlsVisiblity(screen, bottomProgress, centerProgress, centerContainer, progress, bottomContainer, live_container);
        // Every visibility change through this method hides notFoundText, so showNotFound must
        // show it after calling setAllControlsVisiblity(...).
        notFoundText.setVisibility(GONE);
    }

    private void playIfUrlValid() {
        // If either check fails, only a toast appears and startVideo() is not called. The media click
        // listener fires only right before a real startVideo() call.
        if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            ToastUtils.showShortRes(getContext(), R.string.no_url);
        } else {
            if (mediaClickListener != null)
                mediaClickListener.onPlayClick();
            startVideo();
        }
    }

    @Override
    public void startVideo() {
        //无网络时只显示错误状态，不开始播放
        if (!NetworkUtils.isConnected(getContext())) {
            // Without a connection no media call is made; this layout matches showNotFound's
            // except that the last control is VISIBLE, and notFoundText stays hidden.
            setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
            return;
        }
        // JzvdMgr.completeAll runs before this view takes over the shared JZMediaManager.
        JzvdMgr.completeAll();
        Log.d("JZVD", "startVideo [" + this.hashCode() + "] ");
        // The texture view is created and attached before the data source is set and preparation
        // starts.
        initTextureView();
        addTextureView();
        AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        JZMediaManager.setDataSource(jzDataSource);
        JZMediaManager.instance().positionInList = positionInList;
        // Through this class's override, onStatePreparing also fires playerListener.onStart.
        onStatePreparing();
        // Registers this view with JzvdMgr, the manager the static pause and restore helpers
        // query.
        JzvdMgr.setFirstFloor(this);
    }

    @Override
    public void startWindowFullscreen() {
        Log.i("JZVD", "startWindowFullscreen  [" + this.hashCode() + "] ");
        Jzvd.hideSupportActionBar(getContext());
        ViewGroup contentView = (ViewGroup) JZUtils.scanForActivity(getContext()).findViewById(android.R.id.content);
        // Any earlier view with the fullscreen id is removed first, so only one exists at a time.
        View oldFullscreen = contentView.findViewById(R.id.jz_fullscreen_id);
        if (oldFullscreen != null) {
            contentView.removeView(oldFullscreen);
        }
        // The shared texture view is detached here and re-attached to the new view by its
        // addTextureView call below.
        textureViewContainer.removeView(JZMediaManager.textureView);
        try {
            // Built by reflection from the runtime class, so a subclass needs a public (Context)
            // constructor; any failure in this block is caught and only printed.
            MyPlayerView fullscreenView = (MyPlayerView) getClass().getConstructor(Context.class).newInstance(getContext());
            fullscreenView.setId(R.id.jz_fullscreen_id);
            contentView.addView(fullscreenView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            fullscreenView.setSystemUiVisibility(4102);
            //全屏
            fullscreenView.setUp(jzDataSource, 2);
            fullscreenView.setState(currentState);
            fullscreenView.addTextureView();
            JzvdMgr.setSecondFloor(fullscreenView);
            JZUtils.setRequestedOrientation(getContext(), Jzvd.FULLSCREEN_ORIENTATION);
            // This view returns to normal after handing over, which fires
            // playerListener.onEnterFullscreen through the onStateNormal override.
            onStateNormal();
            fullscreenView.progressBar.setSecondaryProgress(progressBar.getSecondaryProgress());
            fullscreenView.startProgressTimer();
            Jzvd.CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playWithUrl(String url, String title, String imagePath, int screenMode) {
        setUp(new JZDataSource(url, title), screenMode);
    }

    public void showNotFound() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        // Must follow setAllControlsVisiblity(...), which always sets this text to GONE. playerListener.onError is
        // called only on this path.
        notFoundText.setVisibility(VISIBLE);
        if (null != playerListener) {
            playerListener.onError(currentState);
        }
    }

    @Override
    public void changeUiToError() {
        // Screens 0 and 1 share one layout. 2 differs only in the first argument. Any other value
        // changes nothing and skips updateStartImage().
        switch (currentScreen) {
            case 0:
            case 1:
                setAllControlsVisiblity(
                        INVISIBLE,
                        INVISIBLE,
                        VISIBLE,
                        INVISIBLE,
                        VISIBLE,
                        INVISIBLE,
                        VISIBLE
                );
                updateStartImage();
                break;
            case 2://全屏
                setAllControlsVisiblity(
                        VISIBLE,
                        INVISIBLE,
                        VISIBLE,
                        INVISIBLE,
                        VISIBLE,
                        INVISIBLE,
                        VISIBLE
                );
                updateStartImage();
                break;
        }
    }

    @Override
    public void updateStartImage() {
        // Only states 3, 6 and 7 are special-cased. Any other state, including
        // STATE_READY_COMPLETE, shows the play icon and hides the replay box, leaving startButton's
        // visibility as it was.
        if (currentState == 3) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_pause_selector);
            replayBox.setVisibility(GONE);
        } else if (currentState == 7) {
            startButton.setVisibility(View.INVISIBLE);
            replayBox.setVisibility(GONE);
        } else if (currentState == 6) {
            //播放完成，显示重播
            startButton.setVisibility(View.INVISIBLE);
            startButton.setImageResource(R.drawable.jz_click_replay_selector);
            replayBox.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(R.drawable.jz_click_play_selector);
            replayBox.setVisibility(GONE);
        }
    }

    @Override
    public void onError(int what, int extra) {
        // Example: onError(1, 404) shows the not-found screen and reports onError to the listener;
        // onError(1, 500) or onError(2, 404) go to the base error handling.
        if (what == 1 && (extra == 403 || extra == 404)) {
            showNotFound();
        } else {
            super.onError(what, extra);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Automatic completion is reported to the listener as onPause.
        if (playerListener != null) {
            playerListener.onPause(currentState);
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        // A pause is reported as onReset; savePausedState reaches this through its first branch
        // when the current player is this class.
        if (playerListener != null) {
            playerListener.onReset(currentState);
        }
    }


    @Override
    public void onPrepared() {
        Log.i("JZVD", "onPrepared  [" + this.hashCode() + "] ");
        onStatePrepared();
        // Skipped when the state was 5 during onStatePrepared; restoreStartState then starts
        // playback later through its STATE_READY_COMPLETE case.
        if (currentState != 5) {
            onStatePlaying();
        }
    }

    @Override
    public void onStatePrepared() {
        // When the state is 5 it is left unchanged and only the marker is stored, so the paused
        // player does not show as prepared.
        if (currentState == 5) {
            Log.i("MyPlayerView", "====================休眠时准备完毕");
            Jzvd.ON_PLAY_PAUSE_TMP_STATE = STATE_READY_COMPLETE;
        } else {
            Log.i("MyPlayerView", "====================准备完毕");
            currentState = STATE_READY_COMPLETE;
        }
        // A non-zero seekToInAdvance takes priority and is reset to 0 once used. Otherwise JZUtils.getSavedProgress(...) supplies the
        // position. Zero from either source means no seek.
        if (seekToInAdvance != 0) {
            JZMediaManager.seekTo(seekToInAdvance);
            seekToInAdvance = 0;
        } else {
            long position = JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
            if (position != 0) {
                JZMediaManager.seekTo(position);
            }
        }
        // The listener receives 5 or STATE_READY_COMPLETE, depending on the branch above.
        if (null != playerListener) {
            playerListener.onPrepared(currentState);
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        // Reported as onEnterFullscreen on every return to normal, including the inline view
        // inside startWindowFullscreen.
        if (playerListener != null) {
            playerListener.onEnterFullscreen(currentState);
        }
    }

    @Override
    public void playOnThisJzvd() {
        super.playOnThisJzvd();
        // Reported as onExitFullscreen after the base playOnThisJzvd.
        if (playerListener != null) {
            playerListener.onExitFullscreen(currentState);
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (playerListener != null) {
            playerListener.onStart(currentState);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (playerListener != null) {
            playerListener.onPlay(currentState);
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (playerListener != null) {
            playerListener.onProgress(progress, position, duration);
        }
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setmListener(PlayerListener mListener) {
        this.playerListener = mListener;
    }

    /**
     * Acts on JzvdMgr.getCurrentJzvd() only if it is non-null. States 0, 6 and 7 are left untouched.
     */
    public static void savePausedState() {
        if (JzvdMgr.getCurrentJzvd() != null) {
            Jzvd jzvd = JzvdMgr.getCurrentJzvd();
            Log.i("MyPlayerView", "====================暂停时状态为" + jzvd.currentState);
            int state = jzvd.currentState;
            if (state != 6 && state != 0 && state != 7) {
                // Any state other than 1, with no prepared marker pending, is stored, then the
                // player goes through onStatePause and the media is paused. Example: state 3
                // stores 3, and if the state reads 5 when restoreStartState runs, its default case
                // resumes playback.
                if (state != 1 && Jzvd.ON_PLAY_PAUSE_TMP_STATE != STATE_READY_COMPLETE) {
                    Jzvd.ON_PLAY_PAUSE_TMP_STATE = state;
                    jzvd.onStatePause();
                    JZMediaManager.pause();
                } else {
                    //准备中或已准备完毕时，只保存当前状态并标记为暂停
                    Jzvd.ON_PLAY_PAUSE_TMP_STATE = jzvd.currentState;
                    // The state is set to 5 directly rather than through onStatePause, so no
                    // listener callback fires. If preparation then completes, onStatePrepared
                    // replaces the stored 1 with STATE_READY_COMPLETE and onPrepared does not
                    // start playback.
                    jzvd.currentState = 5;
                    JZMediaManager.pause();
                }
            }
        }
    }

    /**
     * Acts only when the current player's state is 5. The case is picked from the value stored by
     * savePausedState or onStatePrepared: 1 restarts preparation, STATE_READY_COMPLETE or any
     * unlisted value starts playback, and 5 keeps the player paused.
     */
    public static void restoreStartState() {
        if (JzvdMgr.getCurrentJzvd() != null) {
            Jzvd jzvd = JzvdMgr.getCurrentJzvd();
            Log.i("MyPlayerView", "====================启动时状态为" + jzvd.currentState);
            if (jzvd.currentState == 5) {
                switch (Jzvd.ON_PLAY_PAUSE_TMP_STATE) {
                    case 5:
                        Log.i("MyPlayerView", "====================启动前状态为已经暂停");
                        jzvd.onStatePause();
                        JZMediaManager.pause();
                        break;
                    case 1:
                        Log.i("MyPlayerView", "====================启动前状态为准备中");
                        jzvd.onStatePreparing();
                        JZMediaManager.instance().prepare();
                        break;
                    case STATE_READY_COMPLETE:
                        Log.i("MyPlayerView", "====================启动前状态为准备完毕");
                        jzvd.onStatePlaying();
                        JZMediaManager.start();
                        break;
                    default:
                        Log.i("MyPlayerView", "====================启动前状态为" + Jzvd.ON_PLAY_PAUSE_TMP_STATE);
                        jzvd.onStatePlaying();
                        JZMediaManager.start();
                        break;
                }
                // Reset so a later restore with no new pause does not reuse the old value.
                Jzvd.ON_PLAY_PAUSE_TMP_STATE = 0;
            }
        }
    }

    public void setMediaOnClickListener(MediaClickListener eventListener) {
        this.mediaClickListener = eventListener;
    }

    /**
     * Each method receives currentState at the time of the call, except onProgress, whose first
     * argument is the progress value passed to this view's onProgress.
     */
    public interface PlayerListener {
        /**
         * 播放动作
         *
         * @param state
         */
        void onPlay(int state);

        /**
         * 播放
         *
         * @param state
         */
        void onStart(int state);

        /**
         * 播放进度变化
         *
         * @param position: 当前播放到的位置
         */
        void onProgress(int state, long position, long duration);

        /**
         * 准备完毕
         *
         * @param state
         */
        void onPrepared(int state);

        /**
         * 暂停
         *
         * @param state
         */
        void onPause(int state);

        /**
         * 播放错误
         *
         * @param state
         */
        void onError(int state);

        /**
         * 重置
         *
         * @param state
         */
        void onReset(int state);

        /**
         * 进入全屏
         *
         * @param state
         */
        void onEnterFullscreen(int state);

        /**
         * 退出全屏
         *
         * @param state
         */
        void onExitFullscreen(int state);
    }

    public interface MediaClickListener {
        void onPlayClick();
    }

}
