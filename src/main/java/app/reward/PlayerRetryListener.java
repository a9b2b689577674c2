/*
 * Click listener that acts only when the player's currentState equals 6: it sends event 2 to the
 * player, then starts the video.
 */
package app.reward;

import android.view.View;

import com.ly.qrb.widget.MyPlayerView;

public class PlayerRetryListener implements View.OnClickListener {
    public final MyPlayerView player;

    public PlayerRetryListener(MyPlayerView myPlayerView) {
        this.player = myPlayerView;
    }

    @Override
    public void onClick(View view) {
        if (player.currentState == 6) {
            player.onEvent(2);
            player.startVideo();
        }
    }
}
