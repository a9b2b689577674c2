package app.common.core.ui.callback;

import com.ly.qrb.view.fragment.TopNewsFragment;

import app.callback.PlayerCallback;

/**
 * The ad task's reward video on the news page: once it plays, the server counts the task, so the
 * page's task list is fetched again. Load, ready and end are ignored.
 */
public class TopNewsRewardVideoListener implements PlayerCallback {
    public final TopNewsFragment fragment;

    public TopNewsRewardVideoListener(TopNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onPlay() {
        fragment.fetchTaskList();
    }

    @Override
    public void onEnd() {
    }
}
