/*
 * Base for screens whose layout id comes from a subclass, with initView and then initData run once
 * the layout is set, after an onPreCreate hook that can set fields such as fullScreen. It also
 * wires an optional back button, reports pause and resume to the Baidu StatSDKService, clamps the
 * system font scale, and shows one reused Toast that holds back repeats of the same text inside
 * two seconds.
 */
package com.calroza.tqgamesdk.view.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mtjstatsdk.StatSDKService;
import com.calroza.tqgamesdk.R;

/**
 * 基类
 */

public abstract class BaseActivity extends AppCompatActivity{
    /** 当前的类名 */
    public final String className = getClass().getSimpleName();
    /** 返回 */
    public ImageView backButton;
    /** 当前的Activity */
    public Activity activity;
    /** 消息提示 */
    public Toast toast = null;
    /** 消息上次显示的时间 */
    public long lastShowTime = 0l;
    /** 消息内容，用于判读是否重复提示 */
    public String lastMessage;
    /** 当前时间 */
    public long currentTime = 0l;
    /** 是否全屏 */
    public boolean fullScreen = false;
    /**
     * 提示消息
     * 
     * @param msg
     *            待显示的消息
     */
    public void showToast(String msg) {
        // The first call builds the Toast once; later calls reuse the same instance and only
        // change its text.
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            if (msg.equals(lastMessage)) {
                // The same text is shown again only when more than 2000 ms have passed since the
                // recorded show time; a different text is shown at once.
                if (currentTime - lastShowTime > 2000) {
                    toast.show();
                }
            } else {
                lastMessage = msg;
                toast.setText(msg);
                toast.show();
            }
        }
        lastShowTime = currentTime;
    }
    
    @Override
    public void finish() {
        super.finish();
        // onFinish runs after the framework's finish, giving subclasses a hook on each finish
        // call.
        onFinish();
    }
    
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        float fontScale = resources.getConfiguration().fontScale;
        // The font scale is clamped to 1.0–1.4 and written back into the configuration, so 0.85
        // becomes 1.0 and 1.6 becomes 1.4.
        if (fontScale != 1.0f) {
            if (fontScale < 1.0f) {
                fontScale = 1.0f;
            } else if (fontScale > 1.4f) {
                fontScale = 1.4f;
            }
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = fontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onBackPressed() {
        // While the activity is already finishing, a further back press is ignored.
        if(!isFinishing()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onPreCreate runs before setContentView so a subclass can set fullScreen before it is
        // read below.
        this.onPreCreate();
        activity = this;
        setContentView(getLayoutId());
        if (fullScreen) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        backButton = findViewById(R.id.btn_back);
        // btn_back is optional; a layout without it simply gets no back handler.
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        initView();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatSDKService.onPause(this, "YOUR_MTJ_APP_KEY");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatSDKService.onResume(this, "YOUR_MTJ_APP_KEY");
    }

    public void onPreCreate(){}

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * @return 布局的id值
     */
    public abstract int getLayoutId();

    public void onFinish(){}
}
