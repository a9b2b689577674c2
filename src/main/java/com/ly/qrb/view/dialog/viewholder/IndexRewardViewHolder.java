/*
 * Builds and drives a reward dialog that holds three alternative panels in one inflated layout: a
 * closed red packet, a task offer and an opened result. The constructor inflates the layout, lets
 * ButterKnife fill the view fields and hands each panel's background image to Glide. Callers
 * choose a panel with showReward or showOpenedReward, reset it with hideReward, and start the
 * entrance with playAnimation. Button clicks go to whatever ActionListener has been set.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ly.qrb.R;
import com.ly.qrb.model.task.TaskInfoEntity;

import com.bumptech.glide.Glide;
import app.ui.dialog.reward.IndexRewardClosedImageTarget;
import app.ui.dialog.reward.IndexRewardTaskImageTarget;
import app.ui.dialog.reward.IndexRewardOpenedImageTarget;
import app.ui.dialog.reward.IndexRewardShowRunnable;

public class IndexRewardViewHolder {

    /**
     * showReward compares only against TYPE_RED_PACKET, so any type other than 0 selects the task
     * panel, not just TYPE_TASK.
     */
    public static final int TYPE_RED_PACKET = 0;
    public static final int TYPE_TASK = 1;

    @BindView(R.id.view_back_anim)
    public ImageView view_back_anim;
    @BindView(R.id.tv_index_reward_title)
    public TextView tv_index_reward_title;
    @BindView(R.id.tv_index_reward_action)
    public TextView tv_index_reward_action;
    @BindView(R.id.ll_reward_close)
    public LinearLayout ll_reward_close;
    @BindView(R.id.tv_index_reward_coin)
    public TextView tv_index_reward_coin;
    @BindView(R.id.tv_index_reward_type)
    public TextView tv_index_reward_type;
    @BindView(R.id.ll_reward_open)
    public LinearLayout ll_reward_open;
    @BindView(R.id.fl)
    public FrameLayout fl;
    @BindView(R.id.tv_index_reward_task_coin)
    public TextView tv_index_reward_task_coin;
    @BindView(R.id.tv_index_reward_task_action)
    public TextView tv_index_reward_task_action;
    @BindView(R.id.ll_reward_task)
    public LinearLayout ll_reward_task;
    @BindView(R.id.ll_content)
    public LinearLayout ll_content;

    public Context context;
    public View rootView;

    /**
     * Both animations are created on the first playAnimation call and reused after that.
     */
    public AnimationDrawable backAnimation;
    public AnimationSet rewardAnimation;

    public ActionListener listener;

    public IndexRewardViewHolder(Context context) {
        this.context = context;
        // The layout is inflated with no parent and is not attached, so its root layout_*
        // attributes are not applied and the caller has to add rootView to a dialog or window.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_index_reward, null, false);
        ButterKnife.bind(this,rootView);
        // Glide loads each background asynchronously into a custom target built from this holder
        // and the panel. The images therefore arrive after the constructor returns.
        Glide.with(context).load(R.mipmap.index_reward_bg).into(new IndexRewardClosedImageTarget(this, ll_reward_close));
        Glide.with(context).load(R.mipmap.index_reward_task_bg).into(new IndexRewardTaskImageTarget(this, ll_reward_task));
        Glide.with(context).load(R.mipmap.index_reward_opened_bg).into(new IndexRewardOpenedImageTarget(this, ll_reward_open));
    }

    // Null until playAnimation() has built the animation.
    public static AnimationSet getRewardAnimation(IndexRewardViewHolder holder) {
        return holder.rewardAnimation;
    }

    public void playAnimation(){

        // The ImageView's drawable must be an AnimationDrawable, or the cast throws
        // ClassCastException. One-shot mode plays the frames once and stops on the last frame
        // instead of looping.
        if(backAnimation == null){
            backAnimation = (AnimationDrawable)view_back_anim.getDrawable();
            backAnimation.setOneShot(true);
        }
        backAnimation.start();

        if(rewardAnimation == null){
            // The cast requires index_reward_anim to have a set as its root. The set is built and
            // configured once here but is not started.
            rewardAnimation = (AnimationSet)AnimationUtils.loadAnimation(context,R.anim.index_reward_anim);
            int width = ll_reward_close.getLayoutParams().width;
            // The added move starts a quarter of the closed panel's layout width to the right and
            // 200 px up, and ends at the view's own position. For a width of 600 that is a start
            // offset of (150, -200). MATCH_PARENT (-1) and WRAP_CONTENT (-2) give 0, because
            // integer division truncates toward zero.
            TranslateAnimation translateAnimation = new TranslateAnimation(width / 4,0,-200,0);
            rewardAnimation.addAnimation(translateAnimation);
            rewardAnimation.setInterpolator(context, android.R.interpolator.anticipate_overshoot);
            rewardAnimation.setRepeatCount(0);
        }

        // The runnable gets this holder and runs about 600 ms later on the frame layout's UI
        // queue. getRewardAnimation exposes the set built above.
        fl.postDelayed(new IndexRewardShowRunnable(this),600);
    }

    @OnClick(R.id.bgn_index_reward_close)
    public void bgn_index_reward_close(){
        // Each click handler forwards only when a listener is set, so clicks before
        // setActionListener are dropped.
        if(listener != null){
            listener.onClose();
        }
    }

    @OnClick(R.id.bgn_index_reward_open)
    public void bgn_index_reward_open(){
        if(listener != null){
            listener.onOpen();
        }
    }

    @OnClick(R.id.bgn_index_reward_confirm)
    public void bgn_index_reward_confirm(){
        if(listener != null){
            listener.onConfirm();
        }
    }

    @OnClick(R.id.bgn_index_reward_task_open)
    public void bgn_index_reward_task_open(){
        if(listener != null){
            listener.onTaskOpen();
        }
    }


    public void showReward(int type,TaskInfoEntity entity){
        // The red packet branch never reads entity, so it may be null there. Every other type
        // dereferences entity and needs it non-null.
        if(type == TYPE_RED_PACKET){
            ll_reward_task.setVisibility(View.GONE);
            ll_reward_close.setVisibility(View.VISIBLE);
            tv_index_reward_title.setText("送你一个大红包");
            tv_index_reward_action.setText("点击马上领取吧");
        }else{
            ll_reward_task.setVisibility(View.VISIBLE);
            ll_reward_close.setVisibility(View.GONE);
            tv_index_reward_task_coin.setText("+"+entity.reward_num);
            tv_index_reward_task_action.setText(entity.button_msg);
        }
    }

    public void showOpenedReward(String coin,String type){
        tv_index_reward_coin.setText(coin);
        tv_index_reward_type.setText(type);
        ll_reward_open.setVisibility(View.VISIBLE);
        ll_reward_task.setVisibility(View.GONE);
        ll_reward_close.setVisibility(View.GONE);
    }

    /**
     * This returns the dialog to the closed panel with empty amount texts and hides ll_content.
     * Nothing in this class makes ll_content visible again.
     */
    public void hideReward(){
        tv_index_reward_coin.setText("");
        tv_index_reward_type.setText("");
        ll_content.setVisibility(View.GONE);
        ll_reward_open.setVisibility(View.GONE);
        ll_reward_task.setVisibility(View.GONE);
        ll_reward_close.setVisibility(View.VISIBLE);
    }

    public void setActionListener(ActionListener listener){
        this.listener = listener;
    }

    public interface ActionListener{
        public void onClose();
        public void onOpen();
        public void onConfirm();
        public void onTaskOpen();
    }
}
