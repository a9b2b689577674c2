/*
 * Shows the signed-in user's collected small videos in a three-column grid, fetched from the
 * server. initData builds the list, the adapter and the click wiring. loadCollection shows the
 * loading or no-network state and sends the request with the token and a stored sign value, and
 * CollectionResultObserver handles the reply on the main thread. The resumed and loading flags
 * start exactly one first load, whether onResume or initData happens first; after that, each
 * onResume reloads. Adapter callbacks send an unlike for a video or open its detail page.
 */
package com.ly.qrb.view.fragment.my;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.activity.smallvideo.SmallVideoDetailActivity;
import com.ly.qrb.view.adapter.my.CollectionSmallVideoAdapter;
import com.ly.qrb.view.fragment.BaseFragment;

import app.callback.ThrottledClickListener;
import app.network.ApiClient;
import app.reward.GridSpacingDecoration;
import app.ui.collection.ClearAllClickHandler;
import app.ui.collection.CollectionResultObserver;
import app.ui.collection.DeleteAllClickListener;
import app.ui.collection.UnlikeCallback;
import app.util.ConfigStore;
import app.util.NetworkUtils;
import app.util.PrefsHelper;
import app.util.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmallCollectionFragment extends BaseFragment implements
        CollectionSmallVideoAdapter.VideoClearListener,
        CollectionSmallVideoAdapter.VideoItemClickListener {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_collection_delete_all)
    public TextView tvCollectionDeleteAll;
    @BindView(R.id.main_multiplestatusview)
    public MultipleStatusView mainMultiplestatusview;
    public CollectionSmallVideoAdapter adapter;
    /**
     * Stays null until initData runs, which is how onResume tells whether the views and adapter
     * exist yet.
     */
    public List<VideoEntity> videoList;
    public boolean resumed;
    public boolean loading;
    /**
     * Created with this fragment when the fragment is constructed and attached to the delete-all
     * text view in initData.
     */
    public ThrottledClickListener clearAllListener = new ClearAllClickHandler(this);

    private void loadCollection() {
        // Without a connection no request is sent and the loading flag is left unchanged.
        if (!NetworkUtils.isConnected(activity)) {
            mainMultiplestatusview.showNoNetwork();
            return;
        }
        mainMultiplestatusview.showLoading();
        // Set before the request so that initData, if it runs later, does not start a second load.
        loading = true;
        if (app.hasToken()) {
            // The prefs value falls back to "qrb"; concatenating with "" turns any returned object
            // into a String, and a null would become the text "null".
            String val = "" + PrefsHelper.getValue(TaoApplication.getInstance(), "SMALL_VIDEO_SIGN", "qrb");
            Map<String, String> params = new HashMap<>();
            params.put("token", app.getToken());
            params.put("type", "1");
            params.put("sign", val);

            ApiClient.getInstance(activity).api.getLookupVideos(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CollectionResultObserver(this));
        } else {
            // Without a token no request is made and the empty state is shown.
            mainMultiplestatusview.showEmpty();
        }
    }

    /**
     * Static bridge that lets other classes holding this fragment, such as the handlers built with
     * this, run the private loader.
     */
    public static void loadCollection(SmallCollectionFragment fragment) {
        fragment.loadCollection();
    }

    public static List getVideoList(SmallCollectionFragment fragment) {
        return fragment.videoList;
    }

    public static CollectionSmallVideoAdapter getAdapter(SmallCollectionFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_video;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // If onResume comes before initData, videoList is still null, so only the flag is set and
        // initData performs the load.
        if (null != videoList) {
            loadCollection();
        }

    }

    @Override
    public void initData() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        // 1.5 dp converted to pixels plus one; if dp2px returns 3 on a device, the gap passed to
        // the decoration is 4 px.
        int spacing = ScreenSizeUtils.dp2px(context, 1.5f) + 1;
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(3, spacing, false));
        mainMultiplestatusview.setOnRetryClickListener(new DeleteAllClickListener(this));

        tvCollectionDeleteAll.setOnClickListener(clearAllListener);
        videoList = new ArrayList<>();
        // The adapter shares videoList itself, so results added to that list appear after a
        // notify; the history fragment passes true here instead.
        adapter = new CollectionSmallVideoAdapter(getActivity(), videoList, false);
        adapter.setClearListener(this);
        adapter.setItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // Load once the fragment was resumed before the views were ready
        if (resumed && !loading) {
            loadCollection();
        }

    }


    @Override
    public void onItemClick(int position, VideoEntity video) {
        // The first argument is compared with the clear button's view id, not with a list index;
        // only that value sends the unlike.
        if (position == R.id.btn_iv_collection_clear) {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.showLoadingDialog();
            }
            // The activity passed to UnlikeCallback may be null when the fragment is detached,
            // because only the dialog call is guarded.
            ConfigStore.getInstance(context).sendVideoLike(video, new UnlikeCallback(this, activity));
        }
    }


    /**
     * Opens the detail screen with type 1 and the video id; the history fragment sends type 2 for
     * the same screen.
     */
    @Override
    public void onClear(int position, VideoEntity video) {

        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("id", video.getId());
        launchActivityWithBundle(SmallVideoDetailActivity.class, bundle);
    }
}
