/*
 * Shows the user's channel categories in a four-column grid where they can be dragged, and stores
 * the new choice when the screen is left. initView loads two lists from ConfigStore, kind 1 as the
 * shown channels and kind 0 as the hidden ones, and hands both to ChannelAdapter together with the
 * ItemTouchHelper that drives dragging. The back icon and the hardware back key both go through
 * saveChannels. saveChannels reads the adapter's selected and unselected lists and writes them
 * back under the same flags, 1 and 0.
 */
package com.ly.qrb.view.activity.channel;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.view.activity.BaseActivity;

import app.core.main.ui.page.drag.ChannelAdapter;
import app.core.main.ui.page.drag.ChannelSpanSizeLookup;
import app.ui.drag.ItemTouchCallback;
import app.util.ConfigStore;

import java.util.List;

public class NewsChannelActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.im_item_back)
    public ImageView imItemBack;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public ChannelAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.all_channel);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.im_item_back) {
            saveChannels();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event saves and is consumed; repeats from a held key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveChannels();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        imItemBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        List<CategoryEntity> myChannelLst = ConfigStore.getInstance(this).loadCategoriesOfKindOne(1);
        List<CategoryEntity> hidChannelLst = ConfigStore.getInstance(this).loadCategoriesOfKindOne(0);
        final GridLayoutManager gridManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridManager);
        ItemTouchCallback callback = new ItemTouchCallback();
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecyclerView);
        // The same helper is attached to the RecyclerView and also handed to the adapter, so both
        // work with one drag controller.
        adapter = new ChannelAdapter(this, helper, myChannelLst, hidChannelLst);
        gridManager.setSpanSizeLookup(new ChannelSpanSizeLookup(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 保存频道顺寻及隐藏。
     */
    public void saveChannels() {
        List<CategoryEntity> selectedTags = adapter.getSelectedTags();
        List<CategoryEntity> unSelectedTags = adapter.getUnselectedTags();
        // finish only asks the activity to close; the sorting and saving below still run before
        // this method returns.
        setResult(2);
        finish();
        // Sorts the position values, not the list items: adjacent entries swap their position
        // numbers, so the numbers end up ascending in the list's own order. For example, positions
        // 3, 1, 2 on entries A, B, C become A=1, B=2, C=3.
        for (int i = 0; i < selectedTags.size(); i++) {
            for (int j = 0; j < selectedTags.size() - i - 1; j++) {
                if (selectedTags.get(j).position > selectedTags.get(j + 1).position) {
                    int temp = selectedTags.get(j).position;
                    selectedTags.get(j).position = selectedTags.get(j + 1).position;
                    selectedTags.get(j + 1).position = temp;
                }
            }
        }
        // An empty list skips the update, so ConfigStore is not called for that flag.
        if (selectedTags.size() != 0) {
            ConfigStore.getInstance(this).updateCategoriesChoose(selectedTags, 1);
        }
        if (unSelectedTags.size() != 0) {
            ConfigStore.getInstance(this).updateCategoriesChoose(unSelectedTags, 0);
        }
    }
}
