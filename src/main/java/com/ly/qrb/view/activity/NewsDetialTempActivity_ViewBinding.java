/*
 * Extends the list binding to cover NewsDetialTempActivity's extra widgets: the loading and status
 * views, the reward timer, the share panel with its buttons, the reward card text and the gold
 * image. The superclass binds mRecyclerView first, then this class binds the rest. Unbinding runs
 * in reverse: these fields are cleared before super.unbind clears the list.
 */
package com.ly.qrb.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.widget.LoadView;
import com.ly.qrb.widget.RewardTimerViewReset;

public class NewsDetialTempActivity_ViewBinding extends BaseLoadMoreActivity_ViewBinding {
    /**
     * Kept separately from the inherited target because that field is typed as
     * BaseLoadMoreActivity.
     */
    public NewsDetialTempActivity target2;

    @UiThread
    public NewsDetialTempActivity_ViewBinding(NewsDetialTempActivity target2) {
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetialTempActivity_ViewBinding(NewsDetialTempActivity target2, View source) {
        // Binds mRecyclerView before the subclass fields.
        super(target2, source);

        this.target2 = target2;

        target2.mLoadView = Utils.findRequiredViewAsType(source, R.id.mLoadView, "field 'mLoadView'", LoadView.class);
        target2.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target2.newsRewardContainer = Utils.findRequiredViewAsType(source, R.id.news_reward_container, "field 'newsRewardContainer'", RewardTimerViewReset.class);
        // imgRight holds the btn_right container as a RelativeLayout, not an image view.
        target2.imgRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'imgRight'", RelativeLayout.class);
        target2.rlShareUrl = Utils.findRequiredViewAsType(source, R.id.rl_shareurl, "field 'rlShareUrl'", RelativeLayout.class);
        target2.tvShareQx = Utils.findRequiredViewAsType(source, R.id.tv_share_qx, "field 'tvShareQx'", TextView.class);
        target2.btnShareUrlWx = Utils.findRequiredViewAsType(source, R.id.btn_shareurl_wx, "field 'btnShareUrlWx'", TextView.class);
        target2.btnShareUrlPyq = Utils.findRequiredViewAsType(source, R.id.btn_shareurl_pyq, "field 'btnShareUrlPyq'", TextView.class);
        target2.btnShareUrlQq = Utils.findRequiredViewAsType(source, R.id.btn_shareurl_qq, "field 'btnShareUrlQq'", TextView.class);
        target2.btnShareUrlZone = Utils.findRequiredViewAsType(source, R.id.btn_shareurl_zone, "field 'btnShareUrlZone'", TextView.class);
        target2.tvRewardCard = Utils.findRequiredViewAsType(source, R.id.tv_reward_card, "field 'tvRewardCard'", TextView.class);

        target2.imgReadGold = Utils.findRequiredViewAsType(source, R.id.img_read_gold, "field 'imgReadGold'", ImageView.class);


    }

    @Override
    public void unbind() {
        NewsDetialTempActivity target2 = this.target2;
        // A repeat call throws here, before super.unbind is reached.
        if (target2 == null) throw new IllegalStateException("Bindings already cleared.");

        this.target2 = null;

        target2.mLoadView = null;
        target2.mMultipleStatusView = null;
        target2.newsRewardContainer = null;
        target2.imgRight = null;
        target2.rlShareUrl = null;
        target2.tvShareQx = null;
        target2.btnShareUrlWx = null;
        target2.btnShareUrlPyq = null;
        target2.btnShareUrlQq = null;
        target2.btnShareUrlZone = null;
        target2.tvRewardCard = null;
        target2.imgReadGold = null;
        // Called last, so the list field is cleared only after this class's fields.
        super.unbind();

    }
}
