/*
 * Lists share tasks from the server, opens a task's detail screen for a result, and shares a task
 * as an image through Umeng, reporting the share back to the server. currentPosition is the shared
 * state: onShareClicked and onTaskUpdated set it, and onActivityResult and shareCurrentItem read
 * the task at that index from the adapter. For non-news tasks, onTaskUpdated uses a cached picture
 * or downloads it with ShareFileSaver. generateAndShare then overlays a QR code of share_url on
 * it, saves the result and shares it with shareListener. The loading dialog opened in
 * onTaskUpdated is dismissed either when the picture URL is empty or at the end of
 * generateAndShare.
 */
package com.ly.qrb.view.fragment.sharetask;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.task.ShareTaskEntity;
import com.ly.qrb.view.activity.sharetask.ShareTaskDetialActivity;
import com.ly.qrb.view.adapter.sharetask.ShareTaskAdapter;
import com.ly.qrb.view.fragment.BaseFragment;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import com.bumptech.glide.Glide;
import app.network.ApiClient;
import app.util.BitmapUtils;
import app.util.ClipboardCopier;
import app.util.ParamUtils;
import app.util.ShareUtil;
import app.util.StorageUtils;
import app.ui.sharetask.ShareBitmapTarget;
import app.ui.sharetask.ShareResultListener;
import app.ui.sharetask.ShareFileSaver;
import app.ui.sharetask.ShareTaskClickListener;
import app.ui.sharetask.ShareTaskListObserver;
import app.ui.sharetask.ShareTaskRecordObserver;
import app.ui.sharetask.ShareTaskRefreshListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareTaskFragment extends BaseFragment implements ShareTaskAdapter.TaskActionListener {

    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public ShareTaskAdapter adapter;
    public int currentPosition;
    /**
     * Created with this fragment when the fragment is constructed and passed to
     * ShareUtil.shareImage as the share callback.
     */
    public UMShareListener shareListener = new ShareResultListener(this);

    @Override
    public void bindListeners() {

    }

    /**
     * Static bridge that lets other classes holding this fragment call the private report method.
     */
    public static void reportShareTask(ShareTaskFragment fragment, ShareTaskEntity entity) {
        fragment.reportShareTask(entity);
    }

    public static int getCurrentPosition(ShareTaskFragment fragment) {
        return fragment.currentPosition;
    }

    /**
     * Arguments are set to an empty bundle; the fragment reads nothing from it.
     */
    public static ShareTaskFragment newInstance() {

        Bundle args = new Bundle();
        ShareTaskFragment fragment = new ShareTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends only the token as a query string; ShareTaskListObserver receives the reply on the main
     * thread.
     */
    public void loadTaskList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        ApiClient.getInstance(getContext()).api.getShareTaskList(ParamUtils.buildQueryString(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareTaskListObserver(this));
    }

    /**
     * Reports the share for the task at currentPosition and does nothing if the adapter returns
     * null for that index.
     */
    public void shareCurrentItem(){
        ShareTaskEntity entity = adapter.getTask(currentPosition);
        if (entity == null) {
            return;
        }
        reportShareTask(entity);
    }

    @Override
    public void onShareClicked(int position) {
        // Stored before the detail screen opens so the result for request 1001 updates the same
        // row.
        currentPosition = position;
        ShareTaskEntity entity = adapter.getTask(position);
        Intent toIntent = new Intent(activity, ShareTaskDetialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SHARE_TASK", entity);
        // POSITION is sent as "2" to the detail screen, while reportShareTask sends position "1".
        bundle.putString("POSITION", "2");
        toIntent.putExtras(bundle);
        startActivityForResult(toIntent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 1000 reports the current task's share. Request 1001 with result code 1001 sets
        // that task's status to 1 and refreshes its row.
        if (requestCode == 1000) {
            ShareTaskEntity entity = adapter.getTask(currentPosition);
            if (entity == null) {
                // An early return here, or at the matching check below, also skips forwarding the
                // result to UMShareAPI.
                return;
            }
            reportShareTask(entity);
        } else if (requestCode == 1001) {
            if (resultCode == 1001) {
                ShareTaskEntity entity = adapter.getTask(currentPosition);
                if (entity == null) {
                    return;
                }
                entity.status = 1;
                adapter.updateTaskStatus(currentPosition, entity);
            }
        }

        // Every result that reaches this line is passed to UMShareAPI so Umeng's share flow gets
        // the activity result.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // viewInflated guards against the hint arriving before the views exist; each time the page
        // becomes visible, the list reloads with the spinner showing.
        if (isVisibleToUser && viewInflated) {
            mSwipeRefreshLayout.setRefreshing(true);
            loadTaskList();
        }
    }

    @Override
    public void initView() {
        // First load when the view is set up, shown through the swipe spinner.
        mSwipeRefreshLayout.setRefreshing(true);
        loadTaskList();
    }

    @Override
    public void initData() {
        multipleStatusView.showContent();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ShareTaskAdapter();
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        // Sets the color of the pull-to-refresh spinner.
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#FA6B24"));
        // Pull-to-refresh and the status view's retry are both routed to helper listeners that
        // receive this fragment.
        mSwipeRefreshLayout.setOnRefreshListener(new ShareTaskRefreshListener(this));
        multipleStatusView.setOnRetryClickListener(new ShareTaskClickListener(this));
    }

    @Override
    public void onTaskUpdated(int position, ShareTaskEntity entity) {
        // A null task is ignored before any dialog is shown, so no dismiss is needed.
        if (entity == null) {
            return;
        }
        app.sendProcessBroadcast();
        activity.showLoadingDialog();
        currentPosition = position;
        // News tasks load their picture as a bitmap into ShareBitmapTarget and copy title plus URL
        // at once. Other types go through the file cache and QR overlay.
        if (TextUtils.equals("news", entity.type)) {
            Glide.with(this).asBitmap()
                    .load(entity.share_pic)
                    .into(new ShareBitmapTarget(this, entity));
            ClipboardCopier.copyToClipboard(getContext(), entity.title + entity.share_url);
        } else {
            String picUrl = entity.share_pic;
            // No picture URL means nothing to share, so the dialog opened above is closed here.
            if (TextUtils.isEmpty(picUrl)) {
                activity.dismissLoadingDialog();
                return;
            }
            // Takes everything from the last '/' on, so the name keeps its leading slash. For
            // ".../img/a.png" it is "/a.png", which File(dir, name) still places inside the cache
            // directory. A URL with no '/' makes substring(-1) throw.
            String imageName = picUrl.substring(picUrl.lastIndexOf("/"), picUrl.length());

            // Reuse the cached picture if it was downloaded before
            File imageFile = new File(StorageUtils.getCachePath(activity), imageName);
            if (imageFile.exists()) {
                generateAndShare(entity, imageFile.getPath());
            } else {
                loadSharePicture(entity);
            }
        }
    }

    /**
     * Downloads the picture as raw bytes; ShareFileSaver receives the URL and task, so the save
     * and share continue from there.
     */
    private void loadSharePicture(ShareTaskEntity entity) {
        String url = entity.share_pic;
        Glide.with(activity).as(byte[].class)
                .load(url)
                .into(new ShareFileSaver(this, url, entity));
    }

    /**
     * Writes the bytes into the cache directory under imageName and returns the file made by
     * writeBytesToFile; any write failure is thrown to the caller.
     */
    public File saveShareImage(String imageName, byte[] data) throws Exception {
        File file = new File(StorageUtils.getCachePath(activity), imageName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return StorageUtils.writeBytesToFile(data, StorageUtils.getCachePath(activity), imageName);
    }


    /**
     * Decodes the picture, builds a black-on-white QR code of share_url and overlays it on the
     * picture using the 750, 750 arguments. It saves the result as a file and shares it with title
     * plus URL, which is also copied to the clipboard.
     */
    public void generateAndShare(ShareTaskEntity entity, String imagePath) {

        Bitmap background = BitmapFactory.decodeFile(imagePath);
        Bitmap qrCode = BitmapUtils.createQrCode(entity.share_url,
                280,
                "utf-8",
                null,
                null,
                Color.BLACK,
                Color.WHITE,
                null);

        Bitmap shareBitmap = BitmapUtils.overlayBitmap(background,
                qrCode, 750, 750);

        File file = BitmapUtils.saveBitmapToFile(activity, shareBitmap);


        String shareText = entity.title + entity.share_url;
        ClipboardCopier.copyToClipboard(activity, shareText);
        ShareUtil.shareImage(activity, shareText, file, shareListener);
        // Runs right after the share call returns, ending the dialog opened in onTaskUpdated.
        activity.dismissLoadingDialog();

    }

    /**
     * Reports the task id with position "1"; ShareTaskRecordObserver gets the entity so the reply
     * can be tied to that task.
     */
    private void reportShareTask(ShareTaskEntity entity) {
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        params.put("task_id", String.valueOf(entity.id));
        params.put("position", "1");
        ApiClient.getInstance(getContext())
                .api
                .actionShareTask(ParamUtils.buildQueryString(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareTaskRecordObserver(this, entity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_task;
    }
}
