/*
 * Plays the coin-collect effect on the ShouTu screen. It adds two BallView instances to the
 * window's decor view, each flying from the tapped image toward the horizontal centre of
 * btnReceiveReward, then tells the adapter to collect the coin at index. Positions come from
 * getLocationInWindow, so the views need to be laid out when this runs.
 */
package wallet.listeners;

import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ly.qrb.view.activity.wallet.ShouTuActivity;
import com.ly.qrb.widget.BallView;

public class RewardBallAnimator implements Runnable {
    public final ShouTuActivity activity;
    public final ImageView view;
    public final int index;

    public RewardBallAnimator(ShouTuActivity activity, ImageView view, int index) {
        this.activity = activity;
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        BallView ballView = new BallView(activity);
        int[] startLoc = new int[2];
        view.getLocationInWindow(startLoc);
        // The first ball starts 30 px to the right of the image's left edge, at its top.
        ballView.setStartPosition(new Point(startLoc[0] + 30, startLoc[1]));
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(ballView);

        // 获取终点控件的位置
        int[] endLoc = new int[2];
        activity.btnReceiveReward.getLocationInWindow(endLoc);

        // The target is the button's horizontal centre at its top edge, e.g. left 200 and width
        // 120 give x 260.
        ballView.setEndPosition(new Point(endLoc[0] + activity.btnReceiveReward.getWidth() / 2, endLoc[1]));

        ballView.startAnimator();

        //第二个小球
        BallView ball2 = new BallView(activity);
        // Random offsets: x in [-30, 10) px and y in [20, 60) px; e.g. a random value of 0.5 gives
        // -10 and 40.
        ball2.setStartPosition(new Point(startLoc[0] + (int) (Math.random() * 40 - 30), startLoc[1] + (int) (Math.random() * 40 + 20)));
        decorView.addView(ball2);
        ball2.setEndPosition(new Point(endLoc[0] + activity.btnReceiveReward.getWidth() / 2, endLoc[1]));
        ball2.startAnimator();
        // The coin is collected right after the animations start, not when they end.
        activity.adapter.collectCoin(index);
    }
}
