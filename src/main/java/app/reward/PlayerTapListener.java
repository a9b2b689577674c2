/*
 * Click listener bound to one MyPlayerView; each click looks up the player's media click listener
 * and acts only when one is set.
 */
package app.reward;

import android.view.View;

import com.ly.qrb.widget.MyPlayerView;

public class PlayerTapListener implements View.OnClickListener {
    public final MyPlayerView player;

    public PlayerTapListener(MyPlayerView myPlayerView) {
        this.player = myPlayerView;
    }

    @Override
    public void onClick(View view) {
        if (MyPlayerView.getMediaClickListener(player) != null) {
            view.getId();
        }
    }
}
