/*
 * Frame-animation listener for the return reward dialog. When a loop starts, it reveals btnSure,
 * tvGxn and tvReturnText, fills the text with the holder's rewardIndex, and starts the shared
 * Animation on all three views. The other callbacks only log.
 */
package app.ui.dialog.reward;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.ly.qrb.view.dialog.viewholder.ReturnRewardViewHolder;

import java.util.Locale;

import app.reward.FrameAnimator.FrameListener;

public class ReturnRewardAnimationCallback implements FrameListener {
    public final ReturnRewardViewHolder holder;
    public final Animation animation;

    public ReturnRewardAnimationCallback(ReturnRewardViewHolder holder, Animation animation) {
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoopStart() {
        Log.i("", "start");
        holder.btnSure.setVisibility(View.VISIBLE);
        holder.tvGxn.setVisibility(View.VISIBLE);
        holder.tvReturnText.setVisibility(View.VISIBLE);
        // Five nested big tags enlarge the number, and a fixed suffix follows it. Locale.US keeps
        // %d as ASCII digits, so a rewardIndex of 30 renders as a greatly enlarged 30 followed by
        // the suffix.
        holder.tvReturnText.setText(Html.fromHtml(String.format(
                Locale.US, "<big><big><big><big><big>%d</big></big></big></big></big>"
                        + "\u91D1\u5E01", holder.rewardIndex)));
        // One Animation instance drives all three views, so they animate in step.
        holder.btnSure.startAnimation(animation);
        holder.tvGxn.startAnimation(animation);
        holder.tvReturnText.startAnimation(animation);
    }

    @Override
    public void onPause() {
        Log.i("", "end");
    }

    @Override
    public void onEnd() {
        Log.i("", "repeat");
    }
}
