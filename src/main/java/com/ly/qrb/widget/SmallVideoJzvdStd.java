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

import d.a.B;
import d.a.F;
import d.a.H;
import d.a.v;
import d.a.w;

import app.callback.TapDetector;
import app.common.base.util.Logger;
import app.common.base.util.NetworkUtils;
import app.util.PrefsHelper;
import app.reward.VideoStateListener2;

/**
 * 视频播放组件
 */

public class SmallVideoJzvdStd extends JzvdStd {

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

    public LinearLayout wifiTipLayout;
    public CheckBox wifiAutoCheckBox;
    public boolean autoPlayAllowed = true;
    public TextView notFoundText;
    public SmallVideoJzvdStd.VideoStateListener stateListener;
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

    }

    public void setVideoStateListener(VideoStateListener listener) {
        stateListener = listener;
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

    public static void goOnPlayOnPause() {
        if (H.b() != null) {
            Jzvd jzvd = H.b();

            // State 5 returns here without any change. goOnPlayOnResume acts only from states 5
            // and 8.
            if (jzvd.I == 5) return;

            if (jzvd.I == 6
                    || jzvd.I == 0
                    || jzvd.I == 7
                    || jzvd.I == 1) {
                Logger.log("JZVD", "goOnPlayOnPause-->currentState:" + jzvd.I);
                Jzvd.E();
            } else {
                // Saves the state before w() runs, so goOnPlayOnResume can tell whether it was 5.
                Jzvd.F_2 = jzvd.I;
                jzvd.w();
                B.g();
            }
        }
    }

    public static void goOnPlayOnResume() {
        if (H.b() != null) {
            Jzvd jzvd = H.b();
            Logger.log("JZVD", "goOnPlayOnResume-->currentState:" + jzvd.I);
            if (jzvd.I == 5 || jzvd.I == 8) {
                // A saved state of 5 repeats the pause pair w()/B.g() instead of resuming with
                // x()/B.j().
                if (Jzvd.F_2 == 5) {
                    jzvd.w();
                    B.g();
                } else {
                    jzvd.x();
                    B.j();
                }
                // Reset so that a later resume without a new pause takes the x() branch.
                Jzvd.F_2 = 0;
            }
        }
    }

    @Override
    public void b(int progress, int seekTime) {
        super.b(progress, seekTime);
        if (null != stateListener) {
            stateListener.onProgressChanged(progress,seekTime);
        }
    }

    @Override
    public void J() {
        // Nothing can start without a data source and a current URL.
        if (V == null || V.b() == null) {
            return;
        }
        // Offline, only the back and retry controls are shown and playback does not start.
        if (!NetworkUtils.isConnected(getContext())) {
            a(INVISIBLE,INVISIBLE,
                    INVISIBLE,INVISIBLE,
                    VISIBLE,INVISIBLE,
                    VISIBLE);
        } else if (autoPlayAllowed
                && !V.b().toString().startsWith("file")
                && !V.b().toString().startsWith("/")
                && !F.c(getContext())) {
            // The default preference of 0 shows the tip through H() instead of playing.
            if(((int) PrefsHelper.getValue(getApplicationContext(), "CONFIG_NOWIFI_AUTO_PLAY", 0)) == 0){
                H();//缺省不自动播放
            }else{
                hideWifiTip();
                K = 1L;
                setLoopPlay(true);
                super.J();
            }
        } else {
            hideWifiTip();
            K = 1L;
            setLoopPlay(true);
            super.J();
        }
    }

    @Override
    public void a(int what, int extra) {
        if (what == 1) {//尝试拿到错误码
            // For these codes the error is reported as onHttpError only. super.a and onPlayError
            // are skipped. showVideoNotFound also fires onNetworkError first.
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
        super.a(what, extra);
    }

    @Override
    public void O() {
        Logger.log("JZVD", "changeUiToError");
        // Any value of J other than 0, 1 or 2 leaves the UI unchanged. Case 2 differs only in
        // showing the top controls.
        switch (J) {
            case 0:
            case 1:
                a(INVISIBLE, INVISIBLE,
                        VISIBLE, INVISIBLE,
                        VISIBLE, INVISIBLE,
                        VISIBLE);
                ca();
                break;
            case 2:
                a(VISIBLE, INVISIBLE,
                        VISIBLE, INVISIBLE,
                        VISIBLE, INVISIBLE,
                        VISIBLE);
                ca();
                break;
        }
    }

    @Override
    public void H() {
        // Does nothing unless the preference is 0 and a mobile connection is active. It needs
        // wifiTipLayout from b(Context).
        if ((int) PrefsHelper.getValue(getApplicationContext(), "CONFIG_NOWIFI_AUTO_PLAY", 0) == 0) {
            if (NetworkUtils.isMobileConnected(getContext())) {
                ivPlay.setVisibility(GONE);
                L.setVisibility(GONE);
                wifiTipLayout.setVisibility(VISIBLE);
            }
        }
    }

    public void hideWifiTip() {
        ivPlay.setVisibility(GONE);
        L.setVisibility(VISIBLE);
        wifiTipLayout.setVisibility(GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == com.ly.qrb.R.id.surface_container) {
            // Touches on the surface are consumed here and never reach super.onTouch.
            return true;
        } else if (id == com.ly.qrb.R.id.retry_btn) {
            if (!NetworkUtils.isConnected(getContext())) {
                // A retry while offline is swallowed without feedback.
                return true;//网络连接不可用
            }
            if (V.c.isEmpty() || V.b() == null) {
                Toast.makeText(getContext(), getResources().getString(com.ly.qrb.R.string.no_url), Toast.LENGTH_SHORT).show();
                return true;
            }
            // Retry goes ahead for local sources, when F.c holds, or when Jzvd.z is set. It then
            // falls through to super.onTouch. Otherwise the wifi tip is shown and nothing plays.
            if (V.b().toString().startsWith("file") || V.b().toString().startsWith("/") ||
                    F.c(getContext()) || Jzvd.z) {
                l();
                a();
                B.a(V);
                z();
                a(1);
            } else {
                H();//缺省不自动播放
                return true;
            }
        }
        return super.onTouch(v, event);
    }

    @Override
    public void a(int topCon, int state, int bottomCon, int loading, int back, int center, int retry) {
        //去掉所有的控制面板
        R.setVisibility(GONE);
        S.setVisibility(GONE);
        L.setVisibility(GONE);
        wa.setVisibility(loading);
        ya.setVisibility(back);
        va.setVisibility(GONE);
        Logger.log("JZVD", "setAllControlsVisiblity-->mRetryLayout:" + retry);
        Ha.setVisibility(retry);
        if (this.I == 5) {
            ivPlay.setVisibility(bottomCon);
            if (Ha.getVisibility() == VISIBLE) {
                ivPlay.setVisibility(GONE);
            }
        } else {
            ivPlay.setVisibility(GONE);
        }
        // This always hides notFoundText, so callers must show it after calling a().
        notFoundText.setVisibility(GONE);
    }

    /**
     * Left empty so the superclass behaviour does not run.
     */
    @Override
    public void L() {
    }

    @Override
    public void v() {
        super.v();
    }

    @Override
    public void u() {
        super.u();
    }

    @Override
    public void K() {
        super.K();
    }

    @Override
    public void S() {
        super.S();
    }

    @Override
    public void N() {
        super.N();
    }

    @Override
    public void Q() {
        super.Q();
    }

    @Override
    public void P() {
        super.P();
    }

    @Override
    public void R() {
        super.R();
    }

    @Override
    public void T() {
        super.T();
    }

    @Override
    public void U() {
        super.U();
    }

    @Override
    public void a(w dataSource, int seekToInAdvance) {
        super.a(dataSource, seekToInAdvance);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case com.ly.qrb.R.id.btn_wifitip_play:
                // Cleared before J() so that J() takes the start branch. A checked box stores 1,
                // and later J() calls then start on their own.
                autoPlayAllowed = false;
                if (wifiAutoCheckBox.isChecked()) {
                    PrefsHelper.putValue(getApplicationContext(), "CONFIG_NOWIFI_AUTO_PLAY", 1);
                }
                L.setVisibility(VISIBLE);
                wifiTipLayout.setVisibility(GONE);
                J();
                break;
            case com.ly.qrb.R.id.btn_wifitip_cancel:
                hideWifiTip();
                break;
        }
    }

    @Override
    public void ca() {
        // Da is visible only in state 6.
        if (I == 3) {
            Da.setVisibility(View.GONE);
        } else if (I == 7) {
            Da.setVisibility(View.GONE);
        } else if (I == 6) {
            Da.setVisibility(View.VISIBLE);
        } else {
            Da.setVisibility(View.GONE);
        }
    }

    @Override
    public void s() {
        super.s();
        if (null != stateListener) {
            stateListener.onAutoComplete();
        }
    }

    @Override
    public void t() {
        super.t();
        if (null != stateListener) {
            stateListener.onStop();
        }
    }

    @Override
    public void w() {
        super.w();
        hideExtraControls();
        if (null != stateListener) {
            stateListener.onStop();
        }
    }

    @Override
    public void x() {
        super.x();
        L.setVisibility(GONE);
        ivPlay.setVisibility(GONE);
        hideExtraControls();
        if (null != stateListener) {
            stateListener.onPause();
        }
    }

    @Override
    public void z() {
        super.z();
        L.setVisibility(GONE);
        ivPlay.setVisibility(GONE);
    }

    @Override
    public void b(Context context) {
        super.b(context);
        // Fields must be bound before ivPlay is used below.
        ButterKnife.a(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.setClipToOutline(false);
        }

        wifiTipLayout = findViewById(com.ly.qrb.R.id.ll_wifi_tip);
        wifiAutoCheckBox = findViewById(com.ly.qrb.R.id.cb_wifi_auto);
        notFoundText = findViewById(com.ly.qrb.R.id.tv_not_found);

        Ha.setVisibility(GONE);//隐藏重试布局
        ivPlay.setVisibility(GONE);

        findViewById(com.ly.qrb.R.id.btn_wifitip_cancel).setOnClickListener(this);
        findViewById(com.ly.qrb.R.id.btn_wifitip_play).setOnClickListener(this);
        findViewById(com.ly.qrb.R.id.ll_wifi_tip).setOnClickListener(this);
        // The surface's touch listener is the TapDetector.
        findViewById(com.ly.qrb.R.id.surface_container).setOnTouchListener(new TapDetector(new VideoStateListener2(SmallVideoJzvdStd.this)));
    }

    public void showVideoNotFound() {
        if (stateListener != null) {
            stateListener.onNetworkError();
        }
        // Nothing in this class enables it again.
        likeView.setEnabled(false);
        // Only the back control stays visible. notFoundText is shown after a(), which hides it.
        a(INVISIBLE,INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        notFoundText.setVisibility(VISIBLE);
    }

    @OnClick(com.ly.qrb.R.id.iv_play)
    public void clickPlayBtn() {
        // A tag of "1" makes togglePlay resume and then set the tag to "0".
        ivPlay.setTag("1");//先播放
        togglePlay();
    }

    public void togglePlay() {
        // String concatenation turns a null tag into "null", so an untagged button takes the pause
        // branch.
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

    public void playWithInfo(String url,String title,String type,int seek){
        videoUrl = url;
        v videoInfo = new v(videoUrl, title, type);
        a(videoInfo, seek);
    }

    // 隐藏不想要视频播放显示的控制区
    private void hideExtraControls() {
        S.setVisibility(GONE);
        va.setVisibility(GONE);
    }
}
