/*
 * Builds a dialog whose content is a layout inflated by an inner view holder. Both buttons in that
 * layout share one click listener. The content is created inside the constructor, so
 * setButtonClickListener can be called on any instance.
 */
package com.ly.qrb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

public class XiaoeCashDialog extends Dialog {
    public ViewHolder viewHolder;
    public final Context context;

    public XiaoeCashDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        // viewHolder is created here, and setButtonClickListener relies on it being non-null.
        initView();
    }

    private void initView() {
        viewHolder = new ViewHolder();
        setContentView(viewHolder.rootView);
    }

    public void setButtonClickListener(View.OnClickListener onClickListener) {
        viewHolder.setClickListener(onClickListener);
    }

    /**
     * The holder is a non-static inner class so that it can read the outer dialog's context for
     * inflation.
     */
    class ViewHolder {
        public View rootView;
        @BindView(R.id.btn_dialog_cash_success_confirm) public Button btnDialogCashSuccessConfirm;
        @BindView(R.id.btn_dialog_cash_success_checkorder) public Button btnDialogCashSuccessCheckorder;

        public ViewHolder() {
            rootView = LayoutInflater
                    .from(context).inflate(R.layout.dialog_cash_xiao_e, null, false);
            ButterKnife.bind(this, rootView);
        }

        /**
         * One listener serves both buttons, so it has to tell them apart by view id.
         */
        public void setClickListener(View.OnClickListener onClickListener) {
            btnDialogCashSuccessConfirm.setOnClickListener(onClickListener);
            btnDialogCashSuccessCheckorder.setOnClickListener(onClickListener);
        }
    }
}
