/*
 * Serves as the common base for the app's screens: onCreate runs a fixed sequence of subclass
 * hooks, binds views, starts the push agent and wires an optional shared back button and title.
 * Subclasses supply the layout, the title text, initView and initData. They may also set
 * fullScreen or do early work in beforeSetContentView before the layout is inflated. Each activity
 * keeps one reusable toast, one loading dialog and a lazily created Handler. Analytics sessions
 * follow onResume and onPause, and the system font scale is clamped so text is never shrunk or
 * enlarged too far.
 */
package com.ly.qrb.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.view.TaoApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import app.reward.LoadingDialog;
import app.reward.StatusBarUtil;
import app.reward.callback.BackPressClickListener;

public abstract class BaseActivity extends AppCompatActivity {

    public final String TAG = getClass().getSimpleName();
    public ImageView backButton;
    public TaoApplication app;
    public LoadingDialog loadingDialog;
    public Activity activity;

    public Handler mHandler;

    public Toast toast = null;
    public String lastToastMessage;
    public long lastToastTime = 0;
    public long currentToastTime = 0;


    public boolean fullScreen = false;


    public void openActivity(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
    }

    /**
     * Reuses a single Toast per activity. The first call creates and shows it. Later calls replace
     * its text only when the message differs, and re-show a repeated message only if the clock has
     * advanced past the stored time.
     */
    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.show();
            lastToastTime = System.currentTimeMillis();
        } else {
            currentToastTime = System.currentTimeMillis();
            if (msg.equals(lastToastMessage)) {
                if (currentToastTime - lastToastTime > 0) {
                    toast.show();
                }
            } else {
                lastToastMessage = msg;
                toast.setText(msg);
                toast.show();
            }
        }
        // Records the time of this call, which is compared on the next repeated message.
        lastToastTime = currentToastTime;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so an override sees the activity already marked as finishing.
        onBeforeFinish();
    }

    public void onBeforeFinish() {
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        final float fontScale = res.getConfiguration().fontScale;
        if (fontScale != 1) {
            float _fontScale = fontScale;
            if (fontScale < 1) {
                _fontScale = 1;
            } else if (fontScale > 1.4f) {
                _fontScale = 1.4f;
            }
            Configuration conf = res.getConfiguration();
            conf.fontScale = _fontScale;
            // Writes the clamped scale back into the Resources, so later lookups and inflation use
            // it.
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Only a dialog that is showing is dismissed and its reference dropped, so the next
     * showLoadingDialog builds a fresh one. Any exception during dismissal is ignored.
     */
    public void dismissLoadingDialog() {
        try {
            if (null != loadingDialog) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog.cancel();
                    loadingDialog = null;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Ignores back presses once the activity is already finishing.
        if (!isFinishing()) {
            super.onBackPressed();
        }
    }


    public abstract String getTitleText();

    public void beforeSetContentView() {
    }


    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and before activity is assigned. This is where a subclass
        // sets fullScreen, because the flag is read immediately after inflation.
        beforeSetContentView();
        activity = this;
        setContentView(getLayoutId());
        if (fullScreen) {
            final View decorView = getWindow().getDecorView();
            final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiOptions);
        }

        StatusBarUtil.setStatusBarDarkMode(this);
        // Binding must come after setContentView, because the bound views come from the inflated
        // layout.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        PushAgent.getInstance(this).keepLowPowerMode(true);
        app = (TaoApplication) getApplication();

        // The back button and title are optional. Only layouts containing im_item_back get the
        // back listener, and the title is filled only when that button is present.
        backButton = (ImageView) findViewById(R.id.im_item_back);
        if (null != backButton) {
            backButton.setOnClickListener(new BackPressClickListener(this));
            TextView titleView = findViewById(R.id.tv_title);
            if (titleView != null) {
                titleView.setText(getTitleText());
            }
        }

        // Subclass hooks run last, so they can rely on bound views, app and activity.
        initView();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Created on first use, bound to the looper of the calling thread.
     */
    public Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        return mHandler;
    }

    /**
     * Builds one non-cancelable dialog and reuses it until dismissLoadingDialog drops it. This
     * depends on activity having been set in onCreate.
     */
    public void showLoadingDialog() {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
        }
        try {
            if (!activity.isFinishing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void openActivityWithBundle(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (null != pBundle) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * Uses the activity field, so it is valid only after onCreate has run.
     */
    public void openActivityForResult(Class<?> to, int requestCode) {
        Intent intent = new Intent(activity, to);
        startActivityForResult(intent, requestCode);
    }
}
