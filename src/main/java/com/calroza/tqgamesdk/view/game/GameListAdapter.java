/*
 * Binds game rows, each a map of string keys, into a RecyclerView, painting a gradient, banner and
 * title and, when TQGameSDK.media_nature is 1 and the game has reward stages, picking one stage to
 * show with a status button. Play and reward clicks go out through GameActionListener; a play
 * click also updates the playCounts map, whose per-game counts and last-played id loadGames then
 * uses to rank the list with the last-played game on top. For the first row, GuideListener is
 * handed the play or task button after layout so a guide can point at it.
 */
package com.calroza.tqgamesdk.view.game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calroza.tqgamesdk.R;
import com.calroza.tqgamesdk.TQGameSDK;
import com.sdk.imageloader.ImageLoader;
import com.calroza.tqgamesdk.listener.OnViewClickListener;
import com.calroza.tqgamesdk.utils.DensityUtils;
import com.calroza.tqgamesdk.utils.JsonUtils;
import com.calroza.tqgamesdk.utils.LevelLogUtils;
import com.calroza.tqgamesdk.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public GuideListener guideListener;
    /**
     * May be replaced by the caller's own list object in loadGames, so it can be null.
     */
    public List<Map<String, Object>> gameList = new ArrayList<>();
    /**
     * Holds "game_id_<id>" mapped to a play count and "top_game" mapped to the last played id;
     * null until setPlayCounts or the first recorded play.
     */
    public Map<String, Object> playCounts;
    public GameActionListener actionListener;
    /**
     * Log tag passed to LevelLogUtils.debug.
     */
    public static final String TAG = "a";

    public GameListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return gameList == null ? 0 : gameList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameViewHolder) {
            final GameViewHolder gameHolder = (GameViewHolder) holder;
            final Map game = gameList.get(position);
            final int pos = position;
            // String.valueOf turns a missing key into the text "null", which is why the checks
            // below compare against "null" as well as empty.
            final String g_color1 = String.valueOf(game.get("bg_color_1"));
            final String g_color2 = String.valueOf(game.get("bg_color_2"));
            final String g_color3 = String.valueOf(game.get("bg_color_3"));
            String color1 = "#FFFFFF";
            //白色
            String color2 = "#FFFFFF";
            //白色
            String color3 = "#FFFFFF";

            if (!TextUtils.isEmpty(g_color1) && !TextUtils.equals("null", g_color1)) {
                color1 = g_color1;
            }
            if (!TextUtils.isEmpty(g_color2) && !TextUtils.equals("null", g_color2)) {
                color2 = g_color2;
            }
            if (!TextUtils.isEmpty(g_color3) && !TextUtils.equals("null", g_color3)) {
                color3 = g_color3;
            }
            //设置渐变色
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,//方向
                    new int[]{Color.parseColor(color1), Color.parseColor(color2), Color.parseColor(color3)});//渐变的色
            float radius = DensityUtils.dp2px(context, 12.0F);
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top two corners are rounded by 12dp.
            gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
            gameHolder.coverImage.setBackground(gradientDrawable);


            // Even positions use the large banner and odd positions the small one.
            if (pos % 2 == 0) {
                ImageLoader.getInstance().displayImage(String.valueOf(game.get("game_max_banner")), gameHolder.coverImage, true);
            } else {
                ImageLoader.getInstance().displayImage(String.valueOf(game.get("game_min_banner")), gameHolder.coverImage, true);
            }
            gameHolder.nameText.setText(String.valueOf(game.get("title")));
            ImageLoader.getInstance().displayImage((String) PrefsUtils.get(context, "REWARD_ICON", ""), gameHolder.rewardIcon, true);
            List<Map<String, Object>> rewardStageList = JsonUtils.toList(String.valueOf(game.get("reward_stage_list")));
            if (rewardStageList != null && rewardStageList.size() > 0 && TQGameSDK.media_nature == 1) {
                gameHolder.taskStatusLayout.setVisibility(View.VISIBLE);
                if(!gameHolder.rewardShown){
                    gameHolder.rewardShown = true;
                }
                int min;
                int cz = -1;
                int lq = -1;
                int ylq = -1;
                // cz ends as the last stage with status 1, lq as the first with status 0 and ylq
                // as the last with status 2; for statuses [2,0,1,0] the shown stage is index 2,
                // for [2,2,0] index 2, for [2,2] index 1, and with none of 0, 1 or 2 index 0.
                for (int i = 0; i < rewardStageList.size(); i++) {
                    String btn_status = String.valueOf(rewardStageList.get(i).get("btn_status"));
                    // An empty or malformed string is read as 0 here.
                    int status;
                    try {
                        status = TextUtils.isEmpty(btn_status) ? 0 : Integer.parseInt(btn_status);
                    } catch (NumberFormatException e) {
                        status = 0;
                    }
                    if (status == 1) {
                        // 可领取 -> 优先取
                        cz = i;
                    }
                    if (lq == -1 && status == 0) {
                        // 找到第一个未完成的
                        lq = i;
                    }
                    if (status == 2) {
                        // 任务已经完全完成
                        ylq = i;
                    }
                }

                if (cz != -1) {
                    min = cz;
                } else { // 可领取状态的任务为空
                    min = lq;
                    if (lq == -1) { // 不存在未完成的任务，同时也没有可领取的任务
                        if (ylq == -1) {
                            min = 0;
                        } else {
                            min = ylq;
                        }
                    }
                }
                final Map rewardStage = rewardStageList.get(min);
                int rewardStatus;
                try {
                    // The chosen stage's status is parsed again here; a non-numeric value is
                    // treated as 0.
                    rewardStatus = Integer.parseInt(String.valueOf(rewardStage.get("btn_status")));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    rewardStatus = 0;
                }
                // Guide targets come only from the first row when its first stage is the one
                // shown; posting defers the callback until the view has been through its pending
                // layout.
                if(position == 0 && min == 0){
                    LevelLogUtils.debug(TAG, "0 status:" + rewardStatus);
                    if(rewardStatus == 0){
                        gameHolder.playButton.post(new Runnable() {
                            @Override
                            public void run() {
                                if(guideListener != null){
                                    guideListener.setPlayButtonGuideTarget(gameHolder.playButton);
                                }
                            }
                        });
                    }
                    if(rewardStatus == 1){
                        gameHolder.itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                if(guideListener != null){
                                    guideListener.setTaskButtonGuideTarget(gameHolder.taskButton);
                                }
                            }
                        });
                    }
                    // Once the first stage is claimable or claimed, the three guide flags and
                    // FIRST_START_GAME are reset in prefs.
                    if(rewardStatus == 1 || rewardStatus == 2){
                        PrefsUtils.put(context, "USER_GUIDE_1", false);
                        PrefsUtils.put(context, "USER_GUIDE_2", false);
                        PrefsUtils.put(context, "USER_GUIDE_3", false);
                        PrefsUtils.put(context, "FIRST_START_GAME", 0);
                    }

                }

                ImageLoader.getInstance().displayImage((String) PrefsUtils.get(context, "REWARD_ICON", ""), gameHolder.rewardIcon, true);

                gameHolder.tryOnceText.setText(String.valueOf(rewardStage.get("score_msg")));
                gameHolder.rewardCoinText.setText(String.valueOf(rewardStage.get("reward")));
                // btn_msg stays on the button only for a status outside 0–2, since each case below
                // overwrites the text.
                gameHolder.taskButton.setText(String.valueOf(rewardStage.get("btn_msg")));

//                0-未完成 1-可领取 2-已领取
                switch (rewardStatus) {
                    case 0:
                        gameHolder.taskButton.setBackgroundResource(R.drawable.btn_task_game_b_item_unfinished);
                        gameHolder.taskButton.setText("未完成");
                        gameHolder.taskButton.setTextColor(context.getResources().getColor(R.color.color_49BDFF));
                        // With clickable off, a listener left on this recycled button from an
                        // earlier binding does not fire.
                        gameHolder.taskButton.setClickable(false);
                        break;
                    case 1:
                        gameHolder.taskButton.setBackgroundResource(R.drawable.btn_task_game_b_item_completed);
                        gameHolder.taskButton.setTextColor(context.getResources().getColor(R.color.color_white));
                        gameHolder.taskButton.setText("领取");
                        gameHolder.taskButton.setClickable(true);
                        gameHolder.taskButton.setOnClickListener(new OnViewClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                if (actionListener != null) {
                                    // pos is the position at bind time, and stage is sent as text.
                                    actionListener.getReward(pos, game, String.valueOf(rewardStage.get("stage")));
                                }
                            }
                        });
                        break;
                    case 2:
                        gameHolder.taskButton.setClickable(false);
                        gameHolder.taskButton.setBackgroundResource(R.drawable.btn_task_game_b_item_already);
                        gameHolder.taskButton.setText("已领取");
                        gameHolder.taskButton.setTextColor(context.getResources().getColor(R.color.color_BABABA));
                        break;
                }

            } else {
                gameHolder.taskStatusLayout.setVisibility(View.GONE);
            }

            gameHolder.playButton.setText(String.valueOf(game.get("button_msg")));
            gameHolder.playButton.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    // Counts are recorded only when a listener is set; after a first play of game
                    // 7 the map holds "game_id_7" to 1 and "top_game" to "7".
                    if (actionListener != null) {
                        actionListener.startGame(game);
                        if (playCounts == null) {
                            playCounts = new HashMap<>();
                        }
                        String game_id = game.get("game_id").toString();
                        Object count = playCounts.get("game_id_" + game_id);
                        int currCount = count == null ? 0 : Integer.parseInt(String.valueOf(count));
                        currCount++;
                        playCounts.put("game_id_" + game_id, currCount);
                        playCounts.put("top_game", game_id);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Every row uses the same big item layout, so GameViewHolder is the only holder type.
        View layoutView = layoutInflater.inflate(R.layout.tq_fragment_game_item_big, parent, false);
        return new GameViewHolder(layoutView);
    }

    class GameViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage, rewardIcon;
        public TextView nameText, tryOnceText, rewardCoinText;
        public Button playButton, taskButton;
        public RelativeLayout taskStatusLayout;
        public boolean rewardShown;

        public GameViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.iv_game_cover);
            nameText = view.findViewById(R.id.tv_game_name);
            playButton = view.findViewById(R.id.btn_play_game);
            tryOnceText = view.findViewById(R.id.tv_try_once);
            rewardIcon = view.findViewById(R.id.iv_reward_icon);
            rewardCoinText = view.findViewById(R.id.tv_reward_coin);
            taskButton = view.findViewById(R.id.btn_task);
            taskStatusLayout = view.findViewById(R.id.rl_task_status);
        }
    }

    /**
     * The item is only replaced when the payload is non-null and the index is in range. Since only the full onBindViewHolder
     * is overridden, the payload still causes a full rebind of the row.
     */
    public void updateItem(int position, @Nullable Map<String, Object> payload) {
        if (payload != null && gameList != null && gameList.size() > 0 && position >= 0 && position < gameList.size()) {
            gameList.set(position, payload);
        }
        // The change is announced whether or not the list was updated, so a null payload rebinds
        // the row with its current data.
        super.notifyItemChanged(position, payload);
    }

    /**
     * Without play counts, the caller's list object becomes gameList itself. With play counts, the
     * games are copied into gameList and ranked. Either way, an earlier gameList other than games
     * is cleared in place first.
     */
    public void loadGames(List<Map<String, Object>> games) {
        // When the caller passes the list already held, a fresh list is swapped in first, since
        // clearing would empty the very list about to be read.
        if (gameList == games) {
            gameList = new ArrayList<>();
        } else if (gameList.size() > 0) {
            gameList.clear();
        }
        if (playCounts == null) {
            gameList = games;
            notifyDataSetChanged();
        } else {
            for (Map<String, Object> map : games) {
                // game_id must parse as an int, or NumberFormatException is thrown.
                int gameId = Integer.parseInt(String.valueOf(map.get("game_id")));
                Object playCount = playCounts.get("game_id_" + gameId);
                Object topGame = playCounts.get("top_game");
                int topGameId = topGame == null ? -1 : Integer.parseInt(String.valueOf(topGame));
                // The last played game gets Integer.MAX_VALUE so it sorts ahead of all others; the
                // count is written into the caller's map as well.
                if (gameId == topGameId) {
                    map.put("count", Integer.MAX_VALUE);
                } else {
                    int count = playCount == null ? 0 : Integer.parseInt(String.valueOf(playCount));
                    map.put("count", count);
                }
                gameList.add(map);
            }
            // Sorted by count, highest first; with counts 5 for game 3, 2 for game 8 and top_game
            // 8, the order is 8, 3, then the rest at 0 in their input order, since
            // Collections.sort is stable.
            Collections.sort(gameList, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    Map<String, Object> m1 = (Map<String, Object>) o1;//取出list中存储的HashMap对象
                    Map<String, Object> m2 = (Map<String, Object>) o2;
                    return Integer.parseInt(m2.get("count").toString()) - Integer.parseInt(m1.get("count").toString());//根据HashMap的key——count的value降序排序
                }
            });
            notifyDataSetChanged();
        }

    }

    public void setPlayCounts(Map<String, Object> playCounts) {
        this.playCounts = playCounts;
    }

    public Map<String, Object> getPlayCounts() {
        // Returns the adapter's own map, including counts added by play clicks, so the caller can
        // keep it and pass it back through setPlayCounts.
        return playCounts;
    }

    public void setActionListener(GameActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * startGame fires on a play click; getReward fires on a claimable stage's button with the
     * bind-time position, the game map and the stage value.
     */
    public interface GameActionListener {
        void startGame(Map<String, Object> game);

        void getReward(int pos, Map<String, Object> game, String stage);
    }


    public void setGuideListener(GuideListener guideListener) {
        this.guideListener = guideListener;
    }

    /**
     * Receives the first row's play button when its first stage is unfinished, or its task button
     * when that stage is claimable.
     */
    public interface GuideListener{
        void setPlayButtonGuideTarget(View view);
        void setTaskButtonGuideTarget(View view);
    }
}
