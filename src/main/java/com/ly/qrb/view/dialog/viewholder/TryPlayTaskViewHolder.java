/*
 * Acts as the view holder for one try-play task row: it binds the row's views, shows the app's
 * name, intro and logo, and sets the download button and step list from whether the app is
 * installed or its APK is already on disk. As a download callback it moves the button through
 * progress and install states. As a CallbackRegistry string callback it reacts to a matching
 * package name by launching the app and reporting play status to the server. bind must run before
 * the other callbacks, because entity and progressAdapter are only set there.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.model.task.TryPlayTaskEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.task.TryPlayProgressAdapter;
import com.ly.qrb.widget.DownloadProgressButton;
import com.ly.qrb.widget.RLinearLayoutManager;

import app.common.download.TaskViewCallback;
import app.network.ApiClient;
import app.callback.CallbackRegistry;
import app.util.ApkDownloader;
import app.ui.dialog.reward.TryPlayTaskClick;
import app.ui.dialog.reward.TryPlayTaskSubscriber;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * One instance both follows the APK download and receives package names through CallbackRegistry,
 * so both paths update the same button and step list.
 */
public class TryPlayTaskViewHolder implements TaskViewCallback, CallbackRegistry.StringCallback {
    @BindView(R.id.iv_app_logo)
    public ImageView ivAppLogo;

    @BindView(R.id.tv_app_name)
    public TextView tvAppName;

    @BindView(R.id.tv_app_desc)
    public TextView tvAppDesc;

    @BindView(R.id.btn_download)
    public DownloadProgressButton progressButton;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Null until bind; onValue dereferences it inside its try block.
     */
    public TryPlayTaskEntity entity;
    /**
     * Replaced on every bind, so step marks never carry over from an earlier entity.
     */
    public TryPlayProgressAdapter progressAdapter;

    /**
     * Optional; onValue checks for null before calling it.
     */
    public OnPlayStartedListener listener;

    public TryPlayTaskViewHolder(View view) {
        // Must come first, because the next two lines use progressButton, which is only set once
        // binding has run.
        ButterKnife.bind(this, view);

        progressButton.setOnClickListener(new TryPlayTaskClick(this));

        // Registers this holder so that onValue receives the package names CallbackRegistry
        // delivers.
        CallbackRegistry.setListener(this);
    }

    /**
     * Static accessor for code that holds only the holder reference; it returns null before bind.
     */
    public static TryPlayTaskEntity getEntity(TryPlayTaskViewHolder holder) {
        return holder.entity;
    }

    /**
     * Static route into the private requestTaskStatus, which sends nothing when there is no token.
     */
    public static void refreshTaskStatus(TryPlayTaskViewHolder holder) {
        holder.requestTaskStatus();
    }

    public void setListener(OnPlayStartedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDownloadStart(BaseDownloadTask task) {
        // Resets the button to its starting state and zero progress before any progress callback
        // arrives.
        progressButton.setState(0);
        progressButton.setProgress(0);
    }

    public void bind(TryPlayTaskEntity entity) {
        this.entity = entity;

        int completeTaskSize = 0;

        progressButton.setShowBallAnim(false);

        // completeTaskSize is how many steps get marked done: 2 when the app is already installed
        // (by package name), 1 when the APK file already exists, otherwise 0.
        if (AppUtils.isAppInstalled(entity.packageName)) {
            progressButton.setCurrentText("打开试玩");
            progressButton.showFinished();

            completeTaskSize = 2;

            progressButton.setBackground(progressButton.getResources().getDrawable(R.drawable.bg_download_btn));
        } else if (ApkDownloader.getApkFile(TaoApplication.getInstance(), entity.downloadUrl).exists()) {
            progressButton.setCurrentText("立即安装");

            completeTaskSize = 1;
        } else {
            progressButton.setCurrentText("立即下载");
        }

        tvAppName.setText(entity.name);
        tvAppDesc.setText(entity.intro);
        Glide.with(tvAppDesc.getContext())
                .load(entity.logo)
                .into(ivAppLogo);

        // A new layout manager and adapter are created on each bind, which discards the previous
        // entity's step marks.
        mRecyclerView.setLayoutManager(new RLinearLayoutManager(tvAppDesc.getContext()));
        progressAdapter = new TryPlayProgressAdapter(tvAppDesc.getContext());
        mRecyclerView.setAdapter(progressAdapter);

        progressAdapter.markCompletedUpTo(completeTaskSize);
    }

    @Override
    public void onDownloadComplete(BaseDownloadTask task) {
        progressButton.setState(3);
        progressButton.setCurrentText("立即安装");

        // Marks the first step done, the same count bind uses when the APK file already exists.
        progressAdapter.markCompletedUpTo(1);

        AppUtils.installApp(task.getTargetFilePath());
    }

    @Override
    public void onDownloadProgress(BaseDownloadTask task, long soFarBytes, long totalBytes, long speed) {
        progressButton.setState(1);

        // The byte count is multiplied before dividing, so integer division keeps the percentage:
        // 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
        long percent = soFarBytes * 100 / totalBytes;

        progressButton.setProgressText("正在下载", percent);
        progressButton.setProgress(percent);
    }

    /**
     * Left empty, so a pause leaves the button showing its last progress.
     */
    @Override
    public void onDownloadPaused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

    }

    /**
     * Left empty, so an error leaves the button and the step list unchanged.
     */
    @Override
    public void onDownloadError(BaseDownloadTask task, Throwable e) {

    }

    @Override
    public void onValue(String packageName) {
        // Any exception is swallowed, including the NullPointerException raised when this runs
        // before bind.
        try {
            // TextUtils.equals accepts nulls; package names for other apps are ignored.
            if (TextUtils.equals(packageName, entity.packageName)) {
                progressButton.setCurrentText("打开试玩");
                // Marks two steps done, matching the installed case in bind.
                progressAdapter.markCompletedUpTo(2);
                progressButton.showFinished();

                AppUtils.launchApp(packageName);

                // The status report is sent after the app is launched.
                requestTaskStatus();

                progressButton.setBackground(progressButton.getResources().getDrawable(R.drawable.bg_download_btn));

                if (listener != null) {
                    listener.onPlayStarted();
                }
            }
        } catch (Exception e) {
        }
    }

    private void requestTaskStatus() {
        // Without a token no request is made and nothing is reported.
        if (TextUtils.isEmpty(TaoApplication.getInstance().getToken())) {
            return;
        }

        // The request body has the form token=<token>.
        final StringBuffer sb = new StringBuffer("token=").append(TaoApplication.getInstance().getToken());

        // The request runs on the io scheduler, and its result is delivered on the Android main
        // thread to a TryPlayTaskSubscriber that holds this holder.
        ApiClient.getInstance(TaoApplication.getInstance())
                .api
                .reportPlayTkd(sb.toString())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TryPlayTaskSubscriber(this));
    }

    /**
     * Notified from onValue after the matching app has been launched and the status request sent.
     */
    public interface OnPlayStartedListener {
        void onPlayStarted();
    }
}
