/*
 * Shows videos held locally by ConfigStore in the same three-column grid and layout as the
 * collection fragment. initData creates the list and adapter, and initView fills them from
 * ConfigStore.getFavoriteVideos. It also toggles the delete-all button and the empty state.
 * Deleting one video writes to ConfigStore and reloads the whole list. The delete-all button opens
 * a confirmation dialog whose listener receives this fragment.
 */
package com.ly.qrb.view.fragment.my;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.activity.smallvideo.SmallVideoDetailActivity;
import com.ly.qrb.view.adapter.my.CollectionSmallVideoAdapter;
import com.ly.qrb.view.dialog.CollectionClearDialog;
import com.ly.qrb.view.fragment.BaseFragment;

import app.reward.GridSpacingDecoration;
import app.ui.collection.ClearHistoryListener;
import app.util.ConfigStore;
import app.util.ScreenSizeUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of videos kept by ConfigStore. Everything here is read and deleted locally, with no
 * server request.
 */
public class SmallHistoryFragment extends BaseFragment implements
        CollectionSmallVideoAdapter.VideoClearListener,
        CollectionSmallVideoAdapter.VideoItemClickListener {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_collection_delete_all)
    public TextView tvCollectionDeleteAll;
    @BindView(R.id.main_multiplestatusview)
    public MultipleStatusView mainMultiplestatusview;
    public CollectionSmallVideoAdapter adapter;
    public List<VideoEntity> videoList;

    public static List getVideoList(SmallHistoryFragment fragment) {
        return fragment.videoList;
    }

    public static CollectionSmallVideoAdapter getAdapter(SmallHistoryFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void initView() {

        // Reads videoList and adapter, so it depends on initData having created them first.
        List<VideoEntity> newHistories = ConfigStore.getInstance(context)
                .getFavoriteVideos();
        // A null or empty result disables delete-all and shows the empty state; otherwise the
        // stored videos are appended to the list.
        if (null != newHistories && newHistories.size() > 0) {
            tvCollectionDeleteAll.setEnabled(true);
            mainMultiplestatusview.showContent();
            videoList.addAll(newHistories);
            adapter.notifyDataSetChanged();
        }else {
            mainMultiplestatusview.showEmpty();
            tvCollectionDeleteAll.setEnabled(false);
        }
    }

    @Override
    public void initData() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        int spacing = ScreenSizeUtils.dp2px(context, 1.5f) + 1;
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(3, spacing, false));

        videoList = new ArrayList<>();
        adapter = new CollectionSmallVideoAdapter(getActivity(), videoList, true);
        adapter.setClearListener(this);
        adapter.setItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_video;
    }

    @Override
    public void bindListeners() {

    }

    /**
     * The binding class attaches HistoryClickListener to this same view rather than calling this
     * method directly.
     */
    @OnClick(R.id.tv_collection_delete_all)
    public void onViewClicked() {

        CollectionClearDialog dialog = new CollectionClearDialog(context);
        dialog.setListener(new ClearHistoryListener(this));
        dialog.show();
    }

    @Override
    public void onItemClick(int position, VideoEntity video) {
        // As in the collection fragment, the first argument is matched against the clear button's
        // id, not used as a list index.
        if (position == R.id.btn_iv_collection_clear){
            ConfigStore.getInstance(context).deleteVideo(video);
            // The list is rebuilt from the store after the delete, so the grid matches what
            // ConfigStore holds, including its order.
            videoList.clear();
            videoList.addAll(ConfigStore.getInstance(context).getFavoriteVideos());
            adapter.notifyDataSetChanged();
            // Delete-all is disabled only once the list is empty; it is never re-enabled here.
            if (videoList.size() <=0){
                tvCollectionDeleteAll.setEnabled(false);
                mainMultiplestatusview.showEmpty();
            }
            // The toast text says the delete succeeded.
            ToastUtils.showShort("删除成功");
        }
    }

    @Override
    public void onClear(int position, VideoEntity video) {

        // Type 2 marks this as the history source for the detail screen, compared with type 1 from
        // the collection fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("id", video.getId());
        launchActivityWithBundle(SmallVideoDetailActivity.class,bundle);

    }
}
