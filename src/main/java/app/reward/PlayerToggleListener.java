package app.reward;

import android.view.View;

import com.ly.qrb.widget.MyPlayerView;

public class PlayerToggleListener implements View.OnClickListener {
    public final MyPlayerView player;

    public PlayerToggleListener(MyPlayerView myPlayerView) {
        this.player = myPlayerView;
    }

    @Override
    public void onClick(View view) {
        // Hands the whole click to MyPlayerView.requestPlay. The clicked view is never used.
        MyPlayerView.requestPlay(player);
    }
}
