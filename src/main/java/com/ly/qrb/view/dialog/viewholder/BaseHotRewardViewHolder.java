/*
 * Serves as the abstract base for the cash and coin reward dialogs. The constructor binds the
 * hot-word table and close button, then starts the icon animation if the layout has one.
 * loadRewardAd asks HotWordLoader for hot words and passes a callback built on this holder. The
 * results flow through bindHotWords and handleCloseState. Taps on a word or the close button are
 * reported to the listener set with setListener.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ly.qrb.R;
import com.ly.qrb.model.HotWordEntity;
import com.umeng.analytics.MobclickAgent;

import app.util.ScreenSizeUtils;
import app.manager.HotWordLoader;
import app.callback.ActionCallback;
import app.ui.dialog.reward.BaseHotRewardWordsCallback;
import app.ui.dialog.reward.BaseHotRewardInterpolator;
import app.ui.dialog.reward.HotRewardAnimUpdater;
import app.ui.dialog.reward.BaseHotRewardCountdownAnimatorListener;
import app.ui.dialog.reward.HotWordClickListener;

import java.util.List;

/**
 * 提现红包和金币红包的基类viewholder
 */
public abstract class BaseHotRewardViewHolder {

    public Context context;

    @BindView(R.id.tl_hot_word) public TableLayout tlHotWord;
    @BindView(R.id.btn_close) public TextView btnClose;
    public ImageView iconView;
    public ImageView animView;

    public BaseHotRewardViewHolder.HotWordListener listener;

    private void startCountdown() {

        // The animator counts from 3 down to 0 over 3000 ms, and the update listener receives each
        // value as it changes.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(3, 0);
        valueAnimator.setInterpolator(new BaseHotRewardInterpolator(this));
        valueAnimator.addUpdateListener(new HotRewardAnimUpdater(this));// 监听当前数值变化，并做处理
        valueAnimator.addListener(new BaseHotRewardCountdownAnimatorListener(this));// 监听动画是否运行完，并做处理
        valueAnimator.setDuration(3000L);
        valueAnimator.start();
    }

    public BaseHotRewardViewHolder(View rootView, Context context) {
        ButterKnife.bind(this, rootView);
        this.context = context;

        // These two views are looked up with findViewById rather than bound, because a layout may
        // lack them and null is then allowed.
        animView = (ImageView) rootView.findViewById(R.id.iv_reward_dialog_anim);
        iconView = (ImageView) rootView.findViewById(R.id.iv_reward_dialog_icon);
        if (animView != null) {
            Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.reward_dialog_anim);
            // The linear interpolator gives the animation a constant speed.
            animation.setInterpolator(this.context, android.R.interpolator.linear);
            animView.setAnimation(animation);
            animation.start();
        }
    }

    public void loadRewardAd() {
        HotWordLoader.loadHotWords(context, new BaseHotRewardWordsCallback(this));
    }

    @OnClick(R.id.btn_close)
    public void btnClose() {
        // A tap is ignored when no listener is set, and the analytics event is sent only when
        // there is one.
        if (listener != null) {
            MobclickAgent.onEvent(context, "shiduanjianlgitanchuangguanbi");
            listener.onSecond();
        }
    }

    public void setRewardIcon(String rewardType) {
        if (iconView != null) {
            // Any type other than "cash", including null, shows the coin icon.
            if (TextUtils.equals("cash", rewardType)) {
                iconView.setImageResource(R.mipmap.reward_dialog_icon_cash);
            } else {
                iconView.setImageResource(R.mipmap.reward_dialog_icon_coin);
            }
        }
    }

    public void handleCloseState(boolean isLoadSuccess) {
        if (isLoadSuccess) {
            this.startCountdown();
        } else {
            // If the load fails, the countdown is skipped and the close button becomes usable at
            // once with empty text.
            btnClose.setText("");
            btnClose.setEnabled(true);
        }
    }

    public void bindHotWords(List<HotWordEntity> wordEntities) {
        // Clearing the table first stops repeated calls from stacking extra rows.
        tlHotWord.removeAllViews();
        int count = 0;
        for (int i = 0; i < 3; i++) {
            TableRow tableRow = new TableRow(context);
            tableRow.setPadding(0, 0, 0, ScreenSizeUtils.dp2px(context, 15.0F));
            for (int j = 0; j < 2; j++) {
                // 先自增再取，列表索引从1开始
                count++;
                // Indices 1 through 6 are read and index 0 is never used, so the list needs at
                // least 7 entries or get throws.
                final HotWordEntity hotWordEntity = wordEntities.get(count);
                TextView view = new TextView(context);
                String word = hotWordEntity.getWord();
                // Words longer than 7 characters are cut to 7 and given an ellipsis, so
                // "abcdefghij" becomes "abcdefg...". A null word is shown as "#null".
                if (word != null && word.length() > 7) {
                    word = word.substring(0, 7) + "...";
                }
                view.setText(String.format("#%s", word));
                view.setTextColor(Color.parseColor("#FF2D2C2C"));
                view.setSingleLine(true);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // The 20 px left padding applies only to the second column, which separates it
                // from the first.
                view.setPadding(j == 1 ? 20 : 0, 0, 0, 0);
                // A zero width with weight 1 splits each row's space evenly between the two words.
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                view.setLayoutParams(params);
                tableRow.addView(view);
                view.setOnClickListener(new HotWordClickListener(this, hotWordEntity));
            }
            tlHotWord.addView(tableRow);
        }
    }

    public interface HotWordListener extends ActionCallback {
        void onHotWordSelected(HotWordEntity hotWordEntity);
    }

    public void setListener(BaseHotRewardViewHolder.HotWordListener listener) {
        this.listener = listener;
    }
}
