/*
 * Reacts to the hot word reward dialog. Picking a word closes the dialog and opens the search
 * results with the reward flag set, while the three action buttons only close it. Picking a word
 * and the second action each log a popup event; the two are told apart by the last argument, 1 or
 * 0.
 */
package app.ui.callback;

import android.content.Intent;

import com.ly.qrb.model.HotWordEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.dialog.viewholder.BaseHotRewardViewHolder;
import com.ly.qrb.view.fragment.TopNewsFragment;
import com.sdk.searchsdk.SearchResultActivity;
import com.umeng.analytics.MobclickAgent;

import app.dialog.CenteredDialog;
import app.util.AnalyticsLogger;

public class HotRewardActionListener implements BaseHotRewardViewHolder.HotWordListener {

    public final TopNewsFragment topNewsFragment;
    public final CenteredDialog dialog;

    public HotRewardActionListener(TopNewsFragment topNewsFragment, CenteredDialog dialog) {
        this.topNewsFragment = topNewsFragment;
        this.dialog = dialog;
    }

    @Override
    public void onHotWordSelected(HotWordEntity word) {
        dialog.dismiss();
        // Each extra copies one field of the chosen word, and HAS_REWARD is always true for
        // searches started from this dialog.
        Intent intent = new Intent(topNewsFragment.activity, SearchResultActivity.class);
        intent.putExtra("HAS_REWARD", true);
        intent.putExtra("REQUEST_URL", word.getUrl());
        intent.putExtra("WORDS", word.getWord());
        intent.putExtra("PALTFORM", word.getPlatform());
        intent.putExtra("PKEY", word.getPkey());
        intent.putExtra("ATTRIBUTE", word.getAttribute());
        topNewsFragment.startActivity(intent);
        MobclickAgent.onEvent(topNewsFragment.context, "xinxiliurecidianji");
        AnalyticsLogger.getInstance().logEvent(
                TaoApplication.getInstance().getUid(),
                "popup", 1, "8",
                1);
    }

    /**
     * The first and third actions only dismiss the dialog; nothing is logged for them.
     */
    @Override
    public void onFirst() {
        dialog.dismiss();
    }

    @Override
    public void onThird() {
        dialog.dismiss();
    }

    @Override
    public void onSecond() {
        dialog.dismiss();
        AnalyticsLogger.getInstance().logEvent(
                TaoApplication.getInstance().getUid(),
                "popup", 1, "8",
                0);
    }
}
