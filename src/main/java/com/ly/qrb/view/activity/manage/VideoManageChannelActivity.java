/*
 * Manages video channels the same way the news channel page does, with two grids, delayed move
 * runnables and a sliding overlay, but on its own layout and grid ids. Lists are loaded through
 * loadCategoriesOfKindTwo with flags 1 and 0 and kept in userList and otherList before being
 * wrapped in adapters. On back, exitAndSave sets result 5, reorders the position numbers of the
 * chosen channels so they rise along the list, and writes both lists through
 * updateCategoriesChoose under the same flags. Helpers holding the activity reach its adapters and
 * the animation through the static methods.
 */
package com.ly.qrb.view.activity.manage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.widget.manager.ChannelGridView;
import com.ly.qrb.widget.manager.DragGridView;

import app.util.ConfigStore;
import app.channel.manage.listeners.VideoChannelMoveAnimationListener;
import app.channel.manage.listeners.VideoToOtherChannelRunnable;
import app.channel.manage.listeners.VideoToUserChannelRunnable;
import app.channel.adapter.ChannelAdapter;

import java.util.List;

public class VideoManageChannelActivity extends BaseActivity implements
        AdapterView.OnItemClickListener,View.OnClickListener{

    @BindView(R.id.user_video_GridView)
    public DragGridView mUserGv;
    @BindView(R.id.other_video_GridView)
    public ChannelGridView mOtherGv;
    @BindView(R.id.tv_operation_tip)
    public TextView tvOperationTip;
    @BindView(R.id.im_item_back)
    public ImageView btnBack;
    public ChannelAdapter userAdapter;
    public ChannelAdapter otherAdapter;

    /**
     * The list loaded under flag 1, the same object passed to userAdapter in initView.
     */
    public List<CategoryEntity> userList;
    /**
     * The list loaded under flag 0, the same object passed to otherAdapter in initView.
     */
    public List<CategoryEntity> otherList;

    /**
     * Gives helpers that hold only the activity its otherAdapter; null before initView.
     */
    public static ChannelAdapter getOtherAdapter(VideoManageChannelActivity videoManageChannelActivity) {
        return videoManageChannelActivity.otherAdapter;
    }

    public static ChannelAdapter getUserAdapter(VideoManageChannelActivity videoManageChannelActivity) {
        return videoManageChannelActivity.userAdapter;
    }

    /**
     * 初始化浮动层
     */
    private ViewGroup createOverlayLayer() {
        // Attached to the decor view so the layer covers the whole window and its children's
        // margins line up with window coordinates; a new layer is added per call.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        LinearLayout LinearLayout1 = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout1.setLayoutParams(params);
        decorView.addView(LinearLayout1);
        return LinearLayout1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_item_back:
                exitAndSave();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        switch (parent.getId()) {
            case R.id.user_video_GridView:
                // The first cell of the chosen video grid stays fixed; tapping it does nothing.
                if (position != 0) {
                    try {

                        // 获取屏幕上的移动图片
                        ImageView moveImage = createDragImage(view);

                        if (moveImage != null) {
                            moveImage.setVisibility(View.GONE);
                            TextView clickTextView = (TextView) view
                                    .findViewById(R.id.text_item);

                            // Receives the tapped label's {x, y} window position for the runnable.
                            int[] clickTextViewId = new int[2];
                            clickTextView.getLocationInWindow(clickTextViewId);
                            final CategoryEntity userChannel =userAdapter.getItem(position);
                            // The channel joins the other list at once, with editing off, before
                            // the delayed runnable runs.
                            otherAdapter.setEditable(false);
                            otherAdapter.addItem(userChannel);

                            // Runs 50 ms later on this thread's looper, after the click handler
                            // has returned.
                            new Handler().postDelayed(new VideoToUserChannelRunnable(
                                            this, moveImage, clickTextViewId, userChannel,
                                            position),50L);
                        }
                    } catch (Exception e) {
                        // A failure while preparing the move is printed and the tap ignored.
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.other_video_GridView:
                ImageView moveImageView = createDragImage(view);
                if (moveImageView != null) {
                    TextView clickTextView = (TextView) view
                            .findViewById(R.id.text_item);
                    moveImageView.setVisibility(View.GONE);
                    int[] clickTextViewId = new int[2];
                    clickTextView.getLocationInWindow(clickTextViewId);
                    // Taken from the clicked grid, which holds otherAdapter.
                    ChannelAdapter adapter = (ChannelAdapter) parent.getAdapter();
                    final CategoryEntity otherChannel = adapter.getItem(position);
                    userAdapter.setEditable(false);
                    userAdapter.addItem(otherChannel);

                    //延迟50毫秒

                    new Handler().postDelayed(new VideoToOtherChannelRunnable(
                                    this, moveImageView, clickTextViewId,
                                    otherChannel,position),50L);
                }
                break;

            default:
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press saves and closes; held-key repeats go to the default handler.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            exitAndSave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void initView() {
        // Flag 1 loads the chosen video channels and 0 the others.
        userList = ConfigStore.getInstance(this).loadCategoriesOfKindTwo(1);
        otherList = ConfigStore.getInstance(this).loadCategoriesOfKindTwo(0);
        // 初始化频道管理页面中用户选择的频道列表
        userAdapter = new ChannelAdapter(this,userList,
                true);
        // 初始化频道管理页面中用户没有选择的频道列表
        otherAdapter = new ChannelAdapter(this, otherList,
                false);
        // 初始化选择过的频道
        mUserGv.setAdapter(userAdapter);
        // 初始化备选频道
        mOtherGv.setAdapter(otherAdapter);
        // 设置GRIDVIEW的ITEM的点击监听
        bindListeners();
    }



    /**
     * 设置GRIDVIEW的ITEM的点击监听
     */
    public void bindListeners() {
        // Both grids share this listener and are told apart by id in onItemClick.
        mUserGv.setOnItemClickListener(this);
        mOtherGv.setOnItemClickListener(this);
        btnBack.setOnClickListener(this);
    }

    /**
     * 退出或者保存，并退出
     */
    public void exitAndSave(){
        // Result 5 is set and the close requested first; finish does not end this method, so
        // reading, sorting and saving still follow.
        setResult(5);
        finish();
        //获得用户选中的标签
        List<CategoryEntity> userChanged = userAdapter.getCategories();
        List<CategoryEntity> otherImcomingContent = otherAdapter.getCategories();
        // As on the news channel page: the chosen channels' positions are sorted into their list
        // order, so they are read back in the order the user left.
        for (int i = 0; i < userChanged.size(); i++) {
            // Each pass i compares the first size-i-1 pairs, so afterwards the largest of those
            // positions rests at index size-i-1.
            for (int j = 0; j < userChanged.size() - i - 1; j++) {
                // Only the position numbers move between entities; the entities keep their places
                // in the list. For positions 3, 1, 2 the first pass gives 1, 3, 2 and then 1, 2,
                // 3.
                if (userChanged.get(j).position > userChanged.get(j + 1).position) {
                    int temp = userChanged.get(j).position;
                    userChanged.get(j).position = userChanged.get(j + 1).position;
                    userChanged.get(j + 1).position = temp;
                }
            }
        }
        // An empty list is not written, leaving the stored flag-1 list as it was.
        if (userChanged.size() == 0) {
        } else {
            ConfigStore.getInstance(this).updateCategoriesChoose(userChanged,1);
        }

        if (otherImcomingContent.size()== 0){
        }else{
                ConfigStore.getInstance(this).updateCategoriesChoose(otherImcomingContent, 0);
        }
    }

    /**
     * 供外部任务启动移动动画
     */
    public static void startMoveAnimation(VideoManageChannelActivity videoManageChannelActivity, View view,
                                          int[] startLocation, int[] endLocation, String musicName,
                                          GridView gridView, boolean isUser) {
        // Static entry point that runs the private animateMove on the given activity.
        videoManageChannelActivity.animateMove(view, startLocation, endLocation, musicName, gridView, isUser);
    }


    /**
     * 显示移动动画
     */
    private void animateMove(View view, int[] startLocation, int[] endLocation,
                             final String musicName,
                             final GridView mGridView,
                             final boolean isUser) {
        int[] initLocation = new int[2];
        // 获取传递过来的VIEW的坐标
        view.getLocationInWindow(initLocation);
        // 得到要移动的VIEW,并放入对应的容器中
        final ViewGroup moveViewGroup = createOverlayLayer();
        // The window position is read before re-parenting into the overlay so the view reappears
        // where it was.
        final View mMoveView = placeViewAt(moveViewGroup, view, initLocation);
        // 创建移动动画
        TranslateAnimation moveAnimation = new TranslateAnimation(
                startLocation[0], endLocation[0], startLocation[1],
                endLocation[1]);
        // Offsets run from startLocation to endLocation relative to the view's laid-out place;
        // start {50, 300} and end {50, 100} move it 200 px up in 300 ms.
        moveAnimation.setDuration(300L);// 动画时间
        // 动画配置
        AnimationSet moveAnimationSet = new AnimationSet(true);
        moveAnimationSet.setFillAfter(false);// 动画效果执行完毕后，View对象不保留在终止的位置
        moveAnimationSet.addAnimation(moveAnimation);
        view.startAnimation(moveAnimationSet);
        // The listener gets the overlay, the placed view and isUser.
        moveAnimationSet
                .setAnimationListener(new VideoChannelMoveAnimationListener(this, moveViewGroup, mMoveView, isUser));
    }

    /**
     * 创建移动的ITEM对应的ITEM的View
     */
    private View placeViewAt(ViewGroup viewGroup, View view, int[] location) {
        int x = location[0];
        int y = location[1];
        // Margins taken from location set the view's window position inside the full-window
        // overlay; the view must not already have a parent.
        viewGroup.addView(view);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.leftMargin = x;
        mLayoutParams.topMargin = y;
        view.setLayoutParams(mLayoutParams);
        return view;
    }

    private ImageView createDragImage(View v) {
        // The cache is cleared and rebuilt for a fresh image, and copied before being disabled,
        // since disabling discards it.
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(bitmap);
        return iv;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_manager_channel;
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleText() {
        return "所有频道";
    }
}
