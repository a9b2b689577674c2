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

import d.a.B;
import d.a.F;
import d.a.H;
import d.a.v;

import app.reward.PlayerRetryListener;
import app.reward.PlayerTapListener;
import app.reward.PlayerToggleListener;

import app.util.NetworkUtils;
import app.util.ToastUtils2;

/**
 * Adds to JzvdStd a PlayerListener for lifecycle callbacks, a not-found view for 403/404 errors, a
 * replay box, and static helpers that save and restore the active player's state around a pause.
 */
public class MyPlayerView extends JzvdStd {
    public static final int STATE_READY_COMPLETE = 11;

    public PlayerListener playerListener;
    public MediaClickListener mediaClickListener;

    public View startLayout;
    public TextView notFoundText;
    public LinearLayout replayBox;

    public MyPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPlayerView(Context context) {
        super(context);
    }

    public static MediaClickListener getMediaClickListener(MyPlayerView view) {
        return view.mediaClickListener;
    }

    public static void requestPlay(MyPlayerView view) {
        view.playIfUrlValid();
    }

    /**
     * replayBox, startLayout and notFoundText are only assigned here, and later methods use them
     * without null checks, so this must run before them.
     */
    @Override
    public void b(Context context) {
        super.b(context);
        replayBox = (LinearLayout) findViewById(R.id.ll_replay_box);
        startLayout = findViewById(R.id.start_layout);
        notFoundText = (TextView) findViewById(R.id.tv_not_found);
        Jzvd.z = true;
        Da = (TextView) findViewById(R.id.replay_text);
        // The result is not stored; the constructor only receives this view.
        new PlayerTapListener(this);
        Ga.setOnClickListener(new PlayerToggleListener(this));
        Da.setOnClickListener(new PlayerRetryListener(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_video_detail_videoplayer;
    }


    @Override
    public void L() {
    }

    @Override
    public void a(int screen, int bottomProgress, int centerProgress, int centerContainer, int progress, int bottomContainer, int live_container) {
        super.a(screen, bottomProgress, centerProgress, centerContainer, progress, bottomContainer, live_container);
        // Every visibility change through this method hides notFoundText, so showNotFound must
        // show it after calling a(...).
        notFoundText.setVisibility(GONE);
    }

    private void playIfUrlValid() {
        // If either check fails, only a toast appears and J() is not called. The media click
        // listener fires only right before a real J() call.
        if (V.c.isEmpty() || V.b() == null) {
            ToastUtils2.showShortRes(getContext(), R.string.no_url);
        } else {
            if (mediaClickListener != null)
                mediaClickListener.onClick2();
            J();
        }
    }

    @Override
    public void J() {
        //无网络时只显示错误状态，不开始播放
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            a(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
            return;
        }
        H.a();
        Log.d("JZVD", "startVideo [" + this.hashCode() + "] ");
        l();
        a();
        AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(Jzvd.D, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        F.d(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        B.a(V);
        B.e().h = W_2;
        z();
        H.a(this);
    }

    @Override
    public void K() {
        Log.i("JZVD", "startWindowFullscreen  [" + this.hashCode() + "] ");
        Jzvd.a(getContext());
        ViewGroup contentView = (ViewGroup) F.d(getContext()).findViewById(android.R.id.content);
        // An older fullscreen view with the same id is removed first, so at most one exists under
        // the content view.
        View oldFullscreen = contentView.findViewById(R.id.jz_fullscreen_id);
        if (oldFullscreen != null) {
            contentView.removeView(oldFullscreen);
        }
        Q.removeView(B.d_4);
        try {
            // getConstructor needs a public (Context) constructor on the runtime class. Without
            // one, the exception is only printed and no fullscreen view is added.
            MyPlayerView fullscreenView = (MyPlayerView) getClass().getConstructor(Context.class).newInstance(getContext());
            fullscreenView.setId(R.id.jz_fullscreen_id);
            contentView.addView(fullscreenView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            fullscreenView.setSystemUiVisibility(4102);
            //全屏
            fullscreenView.a(V, 2);
            fullscreenView.setState(I);
            fullscreenView.a();
            H.b(fullscreenView);
            F.a(getContext(), Jzvd.w);
            v();
            fullscreenView.M.setSecondaryProgress(M.getSecondaryProgress());
            fullscreenView.I();
            Jzvd.B_2 = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playWithUrl(String url, String title, String imagePath, int screenMode) {
        a(new v(url, title, imagePath), screenMode);
    }

    public void showNotFound() {
        a(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        // Must follow a(...), which always sets this text to GONE. playerListener.onError is
        // called only on this path.
        notFoundText.setVisibility(VISIBLE);
        if (null != playerListener) {
            playerListener.onError(I);
        }
    }

    @Override
    public void O() {
        // Screens 0 and 1 share one layout. 2 differs only in the first argument. Any other value
        // changes nothing and skips ca().
        switch (J) {
            case 0:
            case 1:
                a(
                        INVISIBLE,
                        INVISIBLE,
                        VISIBLE,
                        INVISIBLE,
                        VISIBLE,
                        INVISIBLE,
                        VISIBLE
                );
                ca();
                break;
            case 2://全屏
                a(
                        VISIBLE,
                        INVISIBLE,
                        VISIBLE,
                        INVISIBLE,
                        VISIBLE,
                        INVISIBLE,
                        VISIBLE
                );
                ca();
                break;
        }
    }

    @Override
    public void ca() {
        // Only states 3, 6 and 7 are special-cased. Any other state, including
        // STATE_READY_COMPLETE, shows the play icon and hides the replay box, leaving L's
        // visibility as it was.
        if (I == 3) {
            L.setVisibility(View.VISIBLE);
            L.setImageResource(R.drawable.jz_click_pause_selector);
            replayBox.setVisibility(GONE);
        } else if (I == 7) {
            L.setVisibility(View.INVISIBLE);
            replayBox.setVisibility(GONE);
        } else if (I == 6) {
            //播放完成，显示重播
            L.setVisibility(View.INVISIBLE);
            L.setImageResource(R.drawable.jz_click_replay_selector);
            replayBox.setVisibility(VISIBLE);
        } else {
            L.setImageResource(R.drawable.jz_click_play_selector);
            replayBox.setVisibility(GONE);
        }
    }

    @Override
    public void a(int what, int extra) {
        // what 1 with extra 403 or 404 shows the not-found view and skips the parent's error
        // handling. Every other error goes to super.
        if (what == 1 && (extra == 403 || extra == 404)) {
            showNotFound();
        } else {
            super.a(what, extra);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void s() {
        super.s();
        if (playerListener != null) {
            playerListener.onPause(I);
        }
    }

    @Override
    public void w() {
        super.w();
        if (playerListener != null) {
            playerListener.onReset(I);
        }
    }


    @Override
    public void q() {
        Log.i("JZVD", "onPrepared  [" + this.hashCode() + "] ");
        y();
        if (I != 5) {
            x();
        }
    }

    @Override
    public void y() {
        if (I == 5) {
            Log.i("MyPlayerView", "====================休眠时准备完毕");
            Jzvd.F_2 = STATE_READY_COMPLETE;
        } else {
            Log.i("MyPlayerView", "====================准备完毕");
            I = STATE_READY_COMPLETE;
        }
        // A non-zero K takes priority and is reset to 0 once used. Otherwise F.b(...) supplies the
        // position. Zero from either source means no seek.
        if (K != 0) {
            B.a(K);
            K = 0;
        } else {
            long position = F.b(getContext(), V.b());
            if (position != 0) {
                B.a(position);
            }
        }
        if (null != playerListener) {
            playerListener.onPrepared(I);
        }
    }

    @Override
    public void v() {
        super.v();
        if (playerListener != null) {
            playerListener.onEnterFullscreen(I);
        }
    }

    @Override
    public void u() {
        super.u();
        if (playerListener != null) {
            playerListener.onExitFullscreen(I);
        }
    }

    @Override
    public void z() {
        super.z();
        if (playerListener != null) {
            playerListener.onStart(I);
        }
    }

    @Override
    public void x() {
        super.x();
        if (playerListener != null) {
            playerListener.onPlay(I);
        }
    }

    @Override
    public void a(int progress, long position, long duration) {
        super.a(progress, position, duration);
        if (playerListener != null) {
            playerListener.onProgress(progress, position, duration);
        }
    }

    public void setmListener(PlayerListener mListener) {
        this.playerListener = mListener;
    }

    /**
     * Acts on H.b() only if it is non-null. States 0, 6 and 7 are left untouched.
     */
    public static void savePausedState() {
        if (H.b() != null) {
            Jzvd jzvd = H.b();
            Log.i("MyPlayerView", "====================暂停时状态为" + jzvd.I);
            int state = jzvd.I;
            if (state != 6 && state != 0 && state != 7) {
                if (state != 1 && Jzvd.F_2 != STATE_READY_COMPLETE) {
                    Jzvd.F_2 = state;
                    jzvd.w();
                    B.g();
                } else {
                    //准备中或已准备完毕时，只保存当前状态并标记为暂停
                    Jzvd.F_2 = jzvd.I;
                    jzvd.I = 5;
                    B.g();
                }
            }
        }
    }

    public static void restoreStartState() {
        if (H.b() != null) {
            Jzvd jzvd = H.b();
            Log.i("MyPlayerView", "====================启动时状态为" + jzvd.I);
            if (jzvd.I == 5) {
                switch (Jzvd.F_2) {
                    case 5:
                        Log.i("MyPlayerView", "====================启动前状态为已经暂停");
                        jzvd.w();
                        B.g();
                        break;
                    case 1:
                        Log.i("MyPlayerView", "====================启动前状态为准备中");
                        jzvd.z();
                        B.e().h();
                        break;
                    case STATE_READY_COMPLETE:
                        Log.i("MyPlayerView", "====================启动前状态为准备完毕");
                        jzvd.x();
                        B.j();
                        break;
                    default:
                        Log.i("MyPlayerView", "====================启动前状态为" + Jzvd.F_2);
                        jzvd.x();
                        B.j();
                        break;
                }
                // Cleared so a later savePausedState does not see a stale STATE_READY_COMPLETE and
                // take the keep-player branch.
                Jzvd.F_2 = 0;
            }
        }
    }

    public void setMediaOnClickListener(MediaClickListener eventListener) {
        this.mediaClickListener = eventListener;
    }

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
        void onClick2();
    }

}
