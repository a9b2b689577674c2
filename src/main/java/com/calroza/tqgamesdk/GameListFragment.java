/*
 * Shows a list of games with coin totals and task progress, and walks a logged-in user through a
 * set of one-time guide overlays. The list first comes from a disk cache and then from
 * SdkApi.getTaskIndex. parseGameData turns either source into stored coin preferences, coin views
 * and GameListAdapter rows, and the network reply replaces the cache. The adapter calls back into
 * the fragment to supply guide target views, to launch games and to claim stage rewards;
 * confirmTask answers a claim with a reward popup, coin increments and an updated row. Lifecycle
 * order matters: permissions gate initData, onResume reloads the user id before requesting the
 * list, and onDestroyView saves play counts and records session analytics, while the shared
 * scrollable field freezes the list during a guide overlay.
 */
package com.calroza.tqgamesdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mtjstatsdk.StatSDKService;
import com.calroza.tqgamesdk.api.AdInitializer;
import com.calroza.tqgamesdk.api.SdkApi;
import com.calroza.tqgamesdk.guide.GuideBuilder;
import com.calroza.tqgamesdk.guide.GuideDialog;
import com.calroza.tqgamesdk.guide.component.GuideHandImage;
import com.calroza.tqgamesdk.guide.component.GuideTextStep;
import com.calroza.tqgamesdk.listener.OnViewClickListener;
import com.calroza.tqgamesdk.utils.AnalyticsUtils;
import com.calroza.tqgamesdk.utils.CacheManager;
import com.calroza.tqgamesdk.utils.DensityUtils;
import com.calroza.tqgamesdk.utils.JsonUtils;
import com.calroza.tqgamesdk.utils.LevelLogUtils;
import com.calroza.tqgamesdk.utils.PermissionUtils;
import com.calroza.tqgamesdk.utils.PrefsUtils;
import com.calroza.tqgamesdk.view.dialog.CenteredDialog;
import com.calroza.tqgamesdk.view.dialog.content.GuideView;
import com.calroza.tqgamesdk.view.dialog.content.RewardView;
import com.calroza.tqgamesdk.view.game.GameListAdapter;
import com.classic.common.MultipleStatusView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏列表界面
 */
public class GameListFragment extends Fragment implements GameListAdapter.GuideListener,
        GameListAdapter.GameActionListener {
    public static final String TAG = TQGameActivity.class.getSimpleName();
    /**
     * Set in onAttach. The analytics, preference, cache and dialog calls pass it, and the activity
     * finish and the guide show calls cast it to Activity.
     */
    public Context context;
    /**
     * Inflated once and kept across view recreation, so onCreateView reuses it instead of
     * inflating again.
     */
    public View rootView;//当前fragment视图
    public MultipleStatusView statusView;//状态布局
    public RecyclerView recyclerView;//游戏列表视图
    public TextView rewardTextView;//任务完成百分比
    public LinearLayout coinLayout;
    public TextView todayCoinView;//今日金币
    public TextView totalCoinView;//总金币
    public Button loginButton;//登录按钮
    /**
     * Guide 1 dialog. Once it is created it is kept, and showIntroGuideDialog then refuses to
     * build another.
     */
    public CenteredDialog guideDialog;//自定义引导对话框
    public GameListAdapter gameAdapter;
    /**
     * Read by the layout manager built in bindViews. Guide overlays set it to false, and their
     * onDismiss listeners set it back to true.
     */
    public boolean scrollable = true;//列表是否能滚动
    /**
     * Set by startGame and checked in onDestroyView to record an exit made without launching any
     * game.
     */
    public boolean gameStarted = false;//是否已经启动游戏
    /**
     * Supplied by the adapter through the guide callbacks, and only stored while a user id is
     * known.
     */
    public View playButtonGuideTarget, taskButtonGuideTarget;//引导视图
    public GuideBuilder playButtonGuideBuilder, taskButtonGuideBuilder;//引导对话框
    /**
     * Set once in bindViews. onDestroyView subtracts it from the current time to get the session
     * length.
     */
    public long enterTime;//进入时间
    public String userId;//用户id
    /**
     * Raw JSON of the last list response. saveGameListCache writes it to disk under
     * CACHE_KEY_GAME_LIST.
     */
    public String gameListJson;
    /**
     * Requested together under request code 2, the code onRequestPermissionsResult checks for.
     */
    public String[] permissions = new String[]{//手机权限列表
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Bound to the thread that creates the fragment. It runs the 500 ms retries of the play button
     * guide.
     */
    public Handler handler = new Handler();

    /**
     * 获取实例
     */
    public static GameListFragment newInstance() {
        // The arguments bundle is empty, so no state is passed in at creation.
        GameListFragment fragment = new GameListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    //------------------------------------------------------------------------------------
    //        生命周期
    //------------------------------------------------------------------------------------
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the permission flow. initData runs only after permissions are granted, either
        // straight from here or later from onRequestPermissionsResult.
        checkPermissions();
        // Starts a timed event that onDestroyView ends, so the pair measures how long this screen
        // was open.
        StatSDKService.onEventStart(context, "SDKtingliushijian", "", "BAIDU_STAT_APP_KEY");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a second onCreateView the kept view may still sit in the old container. It is
        // detached first, because adding a view that already has a parent throws.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // bindViews runs only on this first inflation, so enterTime, event 1 and the adapter
            // are set up once per fragment instance.
            rootView = inflater.inflate(R.layout.tq_fragment_game, null);
            bindViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AnalyticsUtils.recordEvent(context, "", "", "", "sdk_inner",
                "21", "");
        // Elapsed time counts from bindViews, not from when this view was shown. Integer division
        // drops the fraction, so 65400 ms is sent as 65.
        long time = System.currentTimeMillis() - enterTime;
        AnalyticsUtils.recordEvent(context, "", "", "", "sdk_inner",
                "22", String.valueOf(time / 1000));
        //百度统计数据
        if (!gameStarted) {
            // This event is sent only when startGame never ran during the session.
            StatSDKService.onEvent(context, "weiqidongtuichu", "", "BAIDU_STAT_APP_KEY");
        }
        StatSDKService.onEvent(context, "tuichuSDK", "", "BAIDU_STAT_APP_KEY");
        StatSDKService.onEventEnd(context, "SDKtingliushijian", "", "BAIDU_STAT_APP_KEY");
        // For a logged-in user, guide flags 2 to 4 are set false here, so later visits skip those
        // guides even if they never appeared.
        if (!TextUtils.isEmpty(userId)) {
            PrefsUtils.put(context, "USER_GUIDE_2", false);
            PrefsUtils.put(context, "USER_GUIDE_3", false);
            PrefsUtils.put(context, "USER_GUIDE_4", false);
        }
        // Play counts go to the cache key that bindViews reads back into the adapter on the next
        // creation. With no counts, nothing is written.
        Map<String, Object> playCounts = gameAdapter.getPlayCounts();
        if (playCounts == null) {
            return;
        }
        CacheManager cm = CacheManager.getInstance("tqCache");
        cm.putString("CACHE_KEY_GAME_SORT", new JSONObject(playCounts).toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing started in onResume.
        StatSDKService.onPageEnd(context, GameListFragment.class.getName(), "BAIDU_STAT_APP_KEY");
        //关闭引导2
        if (playButtonGuideBuilder != null) {
            // Open guide overlays are closed when the screen pauses. Their onDismiss listeners
            // restore list scrolling.
            playButtonGuideBuilder.dismiss();
        }
        //关闭引导4
        if (taskButtonGuideBuilder != null) {
            taskButtonGuideBuilder.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This must run first, because loadGameList and showTaskButtonGuide both read the userId
        // it sets.
        refreshLoginState();
        StatSDKService.onPageStart(context, GameListFragment.class.getName(), "BAIDU_STAT_APP_KEY");
        //关闭引导2
        if (playButtonGuideBuilder != null) {
            playButtonGuideBuilder.dismiss();
        }
        //游戏列表请求
        loadGameList();
        //引导4
        showTaskButtonGuide();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    //------------------------------------------------------------------------------------
    //        回调方法
    //------------------------------------------------------------------------------------
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 2 is the request code passed in ensurePermissions. Other codes are ignored.
        if (requestCode == 2) {
            PermissionUtils.onRequestMorePermissionsResult(context, permissions, new PermissionUtils.PermissionCheckCallBack() {

                @Override
                public void onHasPermission() {
                    initData();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // A plain denial closes the host activity, which assumes the context is an
                    // Activity.
                    Toast.makeText(context, "请您开启SD卡读写权限和电话状态权限", Toast.LENGTH_SHORT).show();
                    ((Activity) context).finish();
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // When the user has denied and asked not to be asked again, a dialog offers
                    // the app settings screen instead of closing.
                    showPermissionDialog();
                }
            });
        }
    }

    @Override
    public void setPlayButtonGuideTarget(View target) {
        // Ignored without a user id, so guides never start for a logged-out user.
        if (!TextUtils.isEmpty(userId)) {
            playButtonGuideTarget = target;
            // Guide 1 is attempted as soon as a target arrives. Guide 2 later highlights this
            // stored view.
            showIntroGuideDialog();
        }
    }

    @Override
    public void setTaskButtonGuideTarget(View target) {
        if (!TextUtils.isEmpty(userId)) {
            // Only the target is stored here. showTaskButtonGuide, run from onResume, reads it
            // after a delay.
            taskButtonGuideTarget = target;
        }

    }

    @Override
    public void getReward(final int position, final Map<String, Object> game, final String stage) {
        // An empty stage is ignored. Stages 1 to 3 each send their own analytics events, and any
        // other stage is still sent to confirmTask without events.
        if (TextUtils.isEmpty(stage)) {
            return;
        }
        String gameId = String.valueOf(game.get("id"));
        String gameForm = String.valueOf(game.get("game_form"));
        //百度统计数据
        if (TextUtils.equals(stage, "1")) {
            AnalyticsUtils.recordEvent(context, gameId, gameForm,
                    "", "sdk_inner", "18", "");
            StatSDKService.onEvent(context, "1renwujiangli", String.valueOf(game.get("title")), "BAIDU_STAT_APP_KEY");
        }
        if (TextUtils.equals(stage, "2")) {
            AnalyticsUtils.recordEvent(context, gameId, gameForm,
                    "", "sdk_inner", "19", "");
            StatSDKService.onEvent(context, "2renwujiangli", String.valueOf(game.get("title")), "BAIDU_STAT_APP_KEY");

        }
        if (TextUtils.equals(stage, "3")) {
            AnalyticsUtils.recordEvent(context, gameId, gameForm,
                    "", "sdk_inner", "20", "");
            StatSDKService.onEvent(context, "3renwujiangli", String.valueOf(game.get("title")), "BAIDU_STAT_APP_KEY");
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("gameForm", String.valueOf(game.get("game_form")));
        params.put("gameId", String.valueOf(game.get("id")));
        params.put("stage", stage);
        SdkApi api = SdkApi.getInstance(context);
        api.confirmTask(params, new SdkApi.ApiCallback() {

            @Override
            public void onSuccess(String response) {
                // A reply that does not parse to a map ends the callback with no popup, coin
                // change or row update.
                Map<String, Object> data = JsonUtils.parseToMap(response);
                if (data == null) {
                    return;
                }
                // Guide 4 is closed before the reward popup appears.
                if (taskButtonGuideBuilder != null) {
                    taskButtonGuideBuilder.dismiss();
                }
                //显示奖励窗口
                String rewardDesc = String.valueOf(data.get("reward_desc"));
                showRewardDialog(rewardDesc);
                //获取奖励
                String rewardNum = String.valueOf(data.get("reward_num"));
                LevelLogUtils.debug(TAG, "reward_num:" + rewardNum);
                // Coins are stored as floats: if TODAY_COIN holds 120.0 and reward_num is 30, it
                // becomes 150.0, and TOTAL_COIN also grows by 30. A reward_num that is not an
                // integer skips this whole block. A bad task_finish_ratio leaves both coin sums
                // written but the views not refreshed.
                try {
                    int reward = Integer.parseInt(rewardNum);
                    //今日金币
                    float total = (float) PrefsUtils.get(context, "TODAY_COIN", 0f);
                    PrefsUtils.put(context, "TODAY_COIN", total + reward);
                    //总金币
                    total = (float) PrefsUtils.get(context, "TOTAL_COIN", 0f);
                    PrefsUtils.put(context, "TOTAL_COIN", total + reward);
                    //完成百分比
                    PrefsUtils.put(context, "TASK_FINISH_RATIO", Float.parseFloat(String.valueOf(data.get("task_finish_ratio"))));
                    //刷新金币视图
                    refreshCoinViews();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The game map is changed in place. Each entry of its reward_stage_list string
                // whose stage equals the claimed one gets btn_status 2, and the list is written
                // back as a string before the row is redrawn.
                if (gameAdapter != null) {
                    //更新奖励任务状态
                    JSONArray stageList = null;
                    // If the stored list is not valid JSON, stageList stays null and the map keeps
                    // its old list, but the row is still updated.
                    try {
                        stageList = new JSONArray(String.valueOf(game.get("reward_stage_list")));
                        for (int i = 0; i < stageList.length(); i++) {
                            JSONObject item = stageList.getJSONObject(i);
                            LevelLogUtils.debug(TAG, "getReward->stage:" + item.getString("stage") + " " + stage);
                            if (stage.equals(item.getString("stage"))) {
                                item.put("btn_status", 2);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (stageList != null) {
                        game.put("reward_stage_list", stageList.toString());
                    }
                    LevelLogUtils.debug(TAG, "getReward->map:" + String.valueOf(game));
                    gameAdapter.updateItem(position, game);
                }
            }

            @Override
            public void onFailure(String message) {
                // On failure only guide 4 is closed; coins and rows stay unchanged.
                if (taskButtonGuideBuilder != null) {
                    taskButtonGuideBuilder.dismiss();
                }
            }
        });
    }

    @Override
    public void startGame(Map<String, Object> item) {
        // The flag is set after the launch call so that onDestroyView can tell whether a game was
        // started.
        GameManager.getInstance(context).launchGame(context, item);
        gameStarted = true;
    }

    //-----------------------------------------------------------------------------------
    //        私有方法
    //-----------------------------------------------------------------------------------

    /**
     * 绑定视图
     */
    private void bindViews(View rootView) {
        statusView = rootView.findViewById(R.id.mMultipleStatusView);
        recyclerView = rootView.findViewById(R.id.mRecyclerView);
        rewardTextView = rootView.findViewById(R.id.tv_get_reward);
        todayCoinView = rootView.findViewById(R.id.tv_today_coin);
        totalCoinView = rootView.findViewById(R.id.tv_total_coin);
        coinLayout = rootView.findViewById(R.id.rl_coin);
        loginButton = rootView.findViewById(R.id.btn_login);
        // This first layout manager is replaced further down by one that honours scrollable.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is true on every scroll callback while the list cannot move further down,
                // and the event is sent on each such callback.
                if (!recyclerView.canScrollVertically(1)) {
                    //百度统计数据(列表滑动到底部)
                    StatSDKService.onEvent(context, "listcomplete", "", "BAIDU_STAT_APP_KEY");
                }
            }
        });

        // Event 1 and enterTime are recorded at the first view binding, which onCreateView limits
        // to once per instance.
        AnalyticsUtils.recordEvent(context, "", "", "", "sdk_inner", "1", "");
        enterTime = System.currentTimeMillis();
        statusView.setOnRetryClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                statusView.showLoading();
                // Retrying repeats the permission check. On success this runs initData, which
                // shows cached data or keeps the loading state until the list is requested again.
                checkPermissions();
                loadGameList();
            }
        });
        gameAdapter = new GameListAdapter(context);
        gameAdapter.setActionListener(this);
        gameAdapter.setGuideListener(this);
        // Play counts saved by onDestroyView are restored into the adapter before any list loads.
        CacheManager cm = CacheManager.getInstance("tqCache");
        String cacheJson = cm.getString("CACHE_KEY_GAME_SORT");
        if (!TextUtils.isEmpty(cacheJson)) {
            Map<String, Object> map = JsonUtils.parseToMap(cacheJson);
            gameAdapter.setPlayCounts(map);
        }
        // Returning scrollable lets a guide overlay freeze vertical scrolling without touching the
        // adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return scrollable;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(gameAdapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //初始化广告
        if (!AdInitializer.initialized) {
            // With no cached ad config, the config is fetched first. With one, ads start from the
            // cache directly.
            final String videoAdCache = (String) PrefsUtils.get(context, "REWARD_VIDEO_AD", "");
            if (TextUtils.isEmpty(videoAdCache)) {
                AdInitializer initializer = new AdInitializer();
                initializer.fetchAdConfig(context);
            } else {
                AdInitializer.initAds(context);
            }
        }
        StatSDKService.onEvent(context, "jinruSDK", "", "BAIDU_STAT_APP_KEY");
        // Until coins arrive, both coin views show only the stored reward unit, which defaults to
        // 金币.
        todayCoinView.setText(String.format("%s", PrefsUtils.get(context, "reward_unit", "金币")));
        totalCoinView.setText(String.format("%s", PrefsUtils.get(context, "reward_unit", "金币")));
        // With a cached list the screen shows it at once, and the loadGameList call from onResume
        // later replaces it. With no cache the screen stays in the loading state.
        CacheManager cm = CacheManager.getInstance("tqCache", 5 * 1024 * 1024L, 10);
        gameListJson = cm.getString("CACHE_KEY_GAME_LIST", null);
        if (TextUtils.isEmpty(gameListJson)) {
            statusView.showLoading();
        } else {
            parseGameData(gameListJson);
        }
    }

    /**
     * 加载游戏列表
     */
    private void loadGameList() {
        // Only page 1 is requested. userId is empty for a logged-out user.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", "1");
        SdkApi api = SdkApi.getInstance(context);
        api.getTaskIndex(params, new SdkApi.ApiCallback() {

            @Override
            public void onSuccess(String response) {
                // The raw reply is kept so that saveGameListCache writes exactly what was parsed.
                gameListJson = response;
                parseGameData(response);
                saveGameListCache();
            }

            @Override
            public void onFailure(String message) {
                LevelLogUtils.error(TAG, message);
                // The error state offers the retry listener set in bindViews.
                statusView.showError();
            }
        });
    }

    /**
     * 刷新视图
     */
    private void refreshLoginState() {
        // String.valueOf turns the stored value into text, and the empty default means logged out.
        userId = String.valueOf(PrefsUtils.get(context, "user_id", ""));
        if (TextUtils.isEmpty(userId)) {
            loginButton.setVisibility(View.VISIBLE);
            // A new listener is set on each resume while logged out, replacing the previous one.
            loginButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AnalyticsUtils.recordEvent(context, "", "", "", "sdk_inner", "24", "");
                    StatSDKService.onEvent(context, "dianjidenglu", "","BAIDU_STAT_APP_KEY");
                    //跳转到登录
                    TQGameSDK.INSTANCE.jumpToLogin();
                }
            });
        } else {
            // Coins show only when logged in and media_nature is not 2. The coin layout is left as
            // it is while logged out.
            if (loginButton.getVisibility() != View.GONE) {
                loginButton.setVisibility(View.GONE);
            }
            coinLayout.setVisibility(TQGameSDK.media_nature == 2 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 刷新金币数据
     */
    private void refreshCoinViews() {
        //今日金币
        todayCoinView.setText(formatCoin(PrefsUtils.get(context, "TODAY_COIN", 0f).toString()));
        //总金币
        totalCoinView.setText(formatCoin(PrefsUtils.get(context, "TOTAL_COIN", 0f).toString()));
        //完成百分比
        float finishRatio = Float.parseFloat(PrefsUtils.get(context, "TASK_FINISH_RATIO", 0f).toString());
        // Locale.US keeps a dot as the decimal separator. A ratio of 37.26 renders as 37.3% in
        // orange, enlarged by the three big tags.
        rewardTextView.setText(Html.fromHtml(
                String.format(Locale.US,
                        "<big><big><big><font color='#FF4100'>%.1f%%<font></big></big></big>",
                        finishRatio)));

    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        // Both onActivityCreated and the retry button reach the permission flow through here.
        ensurePermissions();
    }

    /**
     * 手机权限申请
     */
    private void ensurePermissions() {
        // The callback runs initData when the permissions are already held. Request code 2 ties a
        // system prompt to onRequestPermissionsResult.
        PermissionUtils.checkAndRequestMorePermissions(context, permissions, 2,
                new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        initData();
                    }
                });
    }

    /**
     * 显示手机权限对话框
     */
    private void showPermissionDialog() {
        new AlertDialog.Builder(context)
                .setTitle("需要权限")
                .setMessage("我们需要相关权限，才能实现功能，点击前往，将转到应用的设置界面，请开启应用的相关权限。")
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's system settings page so the user can grant the
                        // permissions by hand.
                        PermissionUtils.toAppSetting(context);
                    }
                })
                .setNegativeButton("取消", null).show();
    }


    /**
     * 解析游戏列表
     */
    private void parseGameData(String dataJson) {
        LevelLogUtils.info(TAG, "parseData->dataJson:" + TextUtils.isEmpty(dataJson));
        // An empty string resets both coin counters to zero, refreshes the views and shows the
        // empty state.
        if (TextUtils.isEmpty(dataJson)) {
            PrefsUtils.put(context, "TODAY_COIN", 0f);
            PrefsUtils.put(context, "TOTAL_COIN", 0f);
            refreshCoinViews();
            statusView.showEmpty();
            return;
        }
        Map<String, Object> data = JsonUtils.parseToMap(dataJson);
        // JSON that does not parse returns without changing any stored value or view.
        if (data == null) {
            return;
        }
        float todayCoin = 0;
        float totalCoin = 0;
        int gameTimes = 10;
        float taskFinishRatio = 0;
        // Fields parse in order, and once one fails the rest keep their defaults. If total_coin is
        // missing, todayCoin keeps its parsed value while totalCoin is 0, game times 10 and the
        // ratio 0. All four values are stored regardless.
        try {
            //今日金币
            todayCoin = Float.parseFloat(String.valueOf(data.get("today_coin")));
            //总金币
            totalCoin = Float.parseFloat(String.valueOf(data.get("total_coin")));
            gameTimes = Integer.parseInt(String.valueOf(data.get("game_times")));
            //完成百分比
            taskFinishRatio = Float.parseFloat(String.valueOf(data.get("task_finish_ratio")));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        //今日金币
        PrefsUtils.put(context, "TODAY_COIN", todayCoin);
        //总金币
        PrefsUtils.put(context, "TOTAL_COIN", totalCoin);
        PrefsUtils.put(context, "GAME_TIMES", gameTimes);
        //完成百分比
        PrefsUtils.put(context, "TASK_FINISH_RATIO", taskFinishRatio);
        //百度统计数据(进行50%)
        if (taskFinishRatio > 50.0) {
            // Sent on every parse with a ratio above 50, cached data included.
            StatSDKService.onEvent(context, "50complete", "", "BAIDU_STAT_APP_KEY");
        }
        refreshCoinViews();
        //显示游戏列表
        Object gameList = data.get("game_list");
        LevelLogUtils.debug(TAG, "game_list:" + gameList);
        if (gameList == null) {
            statusView.showEmpty();
            return;
        }
        // Content is shown before conversion. An empty or unconvertible list switches back to the
        // empty state.
        statusView.showContent();
        List<Map<String, Object>> list = JsonUtils.toList(String.valueOf(gameList));
        if (list == null || list.size() == 0) {
            statusView.showEmpty();
            return;
        }
        // The adapter gets rows only here, so an empty reply leaves the previous rows in the
        // adapter behind the empty state.
        gameAdapter.loadGames(list);
    }

    /**
     * 保存游戏列表数据
     */
    private void saveGameListCache() {
        // A null body is stored as an empty string, which initData treats as no cache and shows
        // the loading state.
        if (gameListJson == null) {
            gameListJson = "";
        }
        // Uses the same cache name as initData, so the next start finds this list.
        CacheManager cm = CacheManager.getInstance("tqCache", 2 * 1024 * 1024L, 10);
        cm.putString("CACHE_KEY_GAME_LIST", gameListJson);
    }

    /**
     * 自定义Dialog弹窗
     */
    private void showIntroGuideDialog() {
        // Guide 1 shows only while USER_GUIDE_1 is still true, its default, and a user id is
        // known.
        if ((boolean) PrefsUtils.get(context, "USER_GUIDE_1", true) &&
                !TextUtils.isEmpty(userId)) {
            // At most one guide-1 dialog exists per fragment instance, even if
            // setPlayButtonGuideTarget is called for several items.
            if (guideDialog != null) {
                return;
            }
            GuideView guideView = new GuideView(context);
            guideDialog = new CenteredDialog(context, guideView.rootView, R.style.custom_dialog);
            guideDialog.setCanceledOnTouchOutside(false);
            guideView.setStartClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    // The flag clears only on the start click. The dialog then hands over to guide
                    // 2 and closes.
                    PrefsUtils.put(context, "USER_GUIDE_1", false);
                    //百度统计数据(引导弹窗：点击)
                    StatSDKService.onEvent(context, "yindaotanchuangdianji", "", "BAIDU_STAT_APP_KEY");
                    showPlayButtonGuide();
                    guideDialog.dismiss();
                }
            });
            guideDialog.show();
        }
    }

    /**
     * 显示引导2，目标视图未就绪时延迟重试
     */
    public void showPlayButtonGuide() {
        // Polls every 500 ms until the adapter supplies a target. This method sets no limit on the
        // number of attempts.
        if (playButtonGuideTarget == null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPlayButtonGuide();
                }
            }, 500);
            return;
        }
        if ((boolean) PrefsUtils.get(context, "USER_GUIDE_2", true) &&
                !TextUtils.isEmpty(userId)) {
            // Scrolling is locked and the flag cleared before the overlay is built, so a later
            // call cannot show guide 2 again.
            scrollable = false;
            PrefsUtils.put(context, "USER_GUIDE_2", false);
            playButtonGuideBuilder = new GuideBuilder();
            // The target is highlighted with a 4 dp corner radius. The overlay cannot be cancelled
            // and intercepts touches.
            playButtonGuideBuilder.setTargetView(playButtonGuideTarget)
                    .setAlpha(150)
                    .setLayout(R.layout.tq_layout_fulling)
                    .setShape(0)
                    .setCornerRadius(DensityUtils.dp2px(context, 4.0f))
                    .setCancelable(false)
                    .setIntercept(true);
            playButtonGuideBuilder.setListener(new GuideBuilder.GuideBuilderListener() {
                @Override
                public void onDismiss() {
                    // Closing the overlay, including the dismiss in onPause or onResume, unlocks
                    // scrolling.
                    scrollable = true;
                }

                @Override
                public void onShow() {
                }
            });
            playButtonGuideBuilder.addTextStep(new GuideTextStep(context, "点击按钮进入游戏", 4, Gravity.TOP, -60, 26));
            playButtonGuideBuilder.addHandImage(new GuideHandImage(R.mipmap.img_guide_hand_left, 4, Gravity.TOP, 15, -10));
            GuideDialog guideDialog = playButtonGuideBuilder.build();
            guideDialog.setCancelable(false);
            guideDialog.show((Activity) context);
        }
    }

    /**
     * 做任务引导
     */
    public void showTaskButtonGuide() {
        if ((boolean) PrefsUtils.get(context, "USER_GUIDE_4", true) &&
                !TextUtils.isEmpty(userId)) {
            // Waits 1000 ms for setTaskButtonGuideTarget to supply a target. There is a single
            // check and no retry; a missing target leaves USER_GUIDE_4 true, so the next onResume
            // tries again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LevelLogUtils.debug(TAG, "mTargetView4:" + taskButtonGuideTarget);
                    if (taskButtonGuideTarget == null) {
                        return;
                    }
                    // Follows the same lock-then-flag order as guide 2, with an extra offset of 10
                    // on each axis.
                    scrollable = false;
                    PrefsUtils.put(context, "USER_GUIDE_4", false);
                    taskButtonGuideBuilder = new GuideBuilder();
                    taskButtonGuideBuilder.setTargetView(taskButtonGuideTarget)
                            .setAlpha(150)
                            .setLayout(R.layout.tq_layout_fulling)
                            .setShape(0)
                            .setOffsetX(10)
                            .setOffsetY(10)
                            .setCornerRadius(DensityUtils.dp2px(context, 4.0f))
                            .setCancelable(false)
                            .setIntercept(true);
                    taskButtonGuideBuilder.setListener(new GuideBuilder.GuideBuilderListener() {
                        @Override
                        public void onDismiss() {
                            //解锁列表滚动
                            scrollable = true;
                        }

                        @Override
                        public void onShow() {
                        }
                    });
                    taskButtonGuideBuilder.addTextStep(new GuideTextStep(context, "完成任务 领取奖励", 4, Gravity.TOP, -60, 26));
                    taskButtonGuideBuilder.addHandImage(new GuideHandImage(R.mipmap.img_guide_hand_left, 4, Gravity.TOP, 0, -15));
                    GuideDialog guideDialog = taskButtonGuideBuilder.build();
                    guideDialog.setCancelable(false);
                    guideDialog.show((Activity) context);
                }
            }, 1000);
        }
    }

    /**
     * 显示奖励窗口
     */
    public void showRewardDialog(String message) {
        // The dialog fills the whole screen. A tap anywhere on its content cancels it; otherwise
        // it closes itself after 2000 ms.
        final View contentView = new RewardView(context, message).rootView;
        final CenteredDialog dialog = new CenteredDialog(context,
                DensityUtils.getScreenWidth(context),
                DensityUtils.getScreenHeight(context),
                contentView, R.style.custom_dialog);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, 2000);
    }

    private String formatCoin(String coinStr) {
        // Empty input gives an empty string.
        if (TextUtils.isEmpty(coinStr)) {
            return "";
        }
        // Only text with a dot after its first character is trimmed, so 100 keeps its zeros. 12.50
        // becomes 12.5, and 3.0 becomes 3. and then 3.
        if (coinStr.indexOf(".") > 0) {
            //去掉多余的0
            coinStr = coinStr.replaceAll("0+?$", "");
            //去掉最后的.
            coinStr = coinStr.replaceAll("[.]$", "");
        }
        return coinStr;
    }
}
