/*
 * Shows a two-button dialog from its own layout. The constructor stores the context and calls
 * initView. initView builds a ViewHolder that inflates the layout and binds both buttons, then
 * uses its root view as the dialog content. setOnClickListener passes one listener through the
 * holder to both buttons.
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

public class DaeCashDialog extends Dialog{

    private final Context context;
    public ViewHolder holder;


    public DaeCashDialog(Context context) {
        super(context,R.style.MyDialog);
        this.context = context;
        initView();
    }

    class ViewHolder {

        @BindView(R.id.btn_dialog_cash_success_confirm)
        public Button btnDialogCashSuccessConfirm;
        @BindView(R.id.btn_dialog_cash_success_checkorder)
        public Button btnDialogCashSuccessCheckorder;
        /**
         * Reads the outer context, which the constructor assigns before initView creates this
         * holder.
         */
        public View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_cash_da_e,null,false);

        public ViewHolder() {
            ButterKnife.bind(this, rootView);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            // The same listener handles both buttons, so it must distinguish them by the clicked
            // view.
            btnDialogCashSuccessConfirm.setOnClickListener(onClickListener);
            btnDialogCashSuccessCheckorder.setOnClickListener(onClickListener);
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
