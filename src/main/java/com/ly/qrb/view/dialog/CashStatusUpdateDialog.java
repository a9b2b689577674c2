/*
 * Shows a dialog with two buttons built from its own layout. The constructor keeps the context and
 * calls initView. initView creates a ViewHolder that inflates the layout and binds both buttons,
 * then sets the holder's root as the dialog content. A single listener passed to
 * setOnClickListener is attached to both buttons.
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

public class CashStatusUpdateDialog extends Dialog {

    private final Context context;
    public ViewHolder holder;


    public CashStatusUpdateDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        initView();
    }

    class ViewHolder {

        @BindView(R.id.btn_dialog_cash_success_checkshoahou)
        public Button btnDialogCashSuccessCheckshoahou;
        @BindView(R.id.btn_dialog_cash_success_checknow)
        public Button btnDialogCashSuccessChecknow;
        /**
         * Although private, the outer class can read this field in initView, since Java allows
         * access to an inner class's private members.
         */
        private final View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_cash_status_update, null, false);

        public ViewHolder() {
            ButterKnife.bind(this, rootView);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            // Both buttons share one listener, so the listener must tell them apart, for example
            // by the clicked view's id.
            btnDialogCashSuccessCheckshoahou.setOnClickListener(onClickListener);
            btnDialogCashSuccessChecknow.setOnClickListener(onClickListener);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        holder.setOnClickListener(onClickListener);
    }


    private void initView() {
        holder = new ViewHolder();
        setContentView(holder.rootView);
    }

}
