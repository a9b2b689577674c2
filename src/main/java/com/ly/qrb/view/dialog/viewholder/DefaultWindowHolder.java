/*
 * Shows a simple pop-up message with a confirm button and an optional cancel button, all driven by
 * a params map keyed by the constants below. The base class supplies the context, params and type,
 * and it calls initViews and getLayoutId. Confirm and cancel taps go to separate click handlers
 * that hold this holder.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;

import app.ui.dialog.reward.BaseViewHolder;
import app.ui.dialog.reward.DefaultWindowAcceptClick;
import app.ui.dialog.reward.DefaultWindowRejectClick;

import java.util.Map;

public class DefaultWindowHolder extends BaseViewHolder<Boolean> {

    /**
     * Keys read from the params map in initViews.
     */
    public static final String CONTENT = "content";
    public static final String CANCEL_TEXT = "cancel_text";
    public static final String CONFIRM_TEXT = "confirm_text";
    public static final String CONFIRM_TEXT_COLOR = "confirm_text_color";

    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.btn_cancel)
    public TextView btnCancel;
    @BindView(R.id.btn_confirm)
    public TextView btnConfirm;
    @BindView(R.id.v_line)
    public View vLine;

    public DefaultWindowHolder(Context context, Map<String, Object> params, int type) {
        super(context, params, type);
    }

    @Override
    public void initViews() {
        // String.valueOf on a missing entry gives the text "null", so callers must always supply
        // content.
        String content = String.valueOf(getParams().get(CONTENT));
        tvContent.setText(content);

        Object cancel = getParams().get(CANCEL_TEXT);
        // Cancel and its divider are shown only when a cancel label is present; otherwise the
        // layout's own visibility is left unchanged.
        if (cancel != null) {
            btnCancel.setText(String.valueOf(cancel));
            btnCancel.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            btnCancel.setOnClickListener(new DefaultWindowRejectClick(this));
        }
        // As with content, a missing confirm label shows as "null".
        String confirm = String.valueOf(getParams().get(CONFIRM_TEXT));
        btnConfirm.setText(confirm);
        Object object = getParams().get(CONFIRM_TEXT_COLOR);
        if (object != null) {
            // The colour entry must be an Integer, because the cast unboxes it; any other type
            // throws ClassCastException.
            int color = (int) getParams().get(CONFIRM_TEXT_COLOR);
            btnConfirm.setTextColor(color);
        }
        // The confirm listener is attached whether or not a cancel button is shown.
        btnConfirm.setOnClickListener(new DefaultWindowAcceptClick(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.popupwindow_default;
    }
}
