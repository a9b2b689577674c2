/*
 * Shows a dialog that presents a total and a bonus string with an OK button. The constructor
 * stores both strings and then calls initView. initView creates a ViewHolder, which inflates the
 * layout, binds its views with ButterKnife and writes the two strings into the text views. The
 * holder's root view then becomes the dialog content. Clicks on OK are routed through the holder
 * to its button.
 */
package com.ly.qrb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

public class CashNoMingeDialog extends Dialog {

    private final Context context;
    /**
     * total and bonus must be set before initView runs, because the ViewHolder constructor reads
     * them to fill the text views.
     */
    private String total;
    private String bonus;
    public ViewHolder holder;


    public CashNoMingeDialog(Context context, String total, String bonus) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.total = total;
        this.bonus = bonus;
        initView();
    }

    class ViewHolder {

        @BindView(R.id.tv_dialog_cash_nominge_total)
        public TextView tvDialogCashNomingeTotal;
        @BindView(R.id.tv_dialog_cash_nominge_jiangli)
        public TextView tvDialogCashNomingeJiangli;
        @BindView(R.id.btn_dialog_cash_nominge_ok)
        public Button btnDialogCashNomingeOk;
        /**
         * Field initializers run before the ViewHolder constructor body, so rootView already
         * exists when ButterKnife.bind is called on it.
         */
        public View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_cash_nominge,null,false);

        public ViewHolder() {
            ButterKnife.bind(this, rootView);
            tvDialogCashNomingeTotal.setText(total);
            tvDialogCashNomingeJiangli.setText(bonus);
        }

        public void setOkClickListener(View.OnClickListener onClickListener) {
            btnDialogCashNomingeOk.setOnClickListener(onClickListener);
        }
    }

    public void setOkClickListener(View.OnClickListener onClickListener) {
        // holder is assigned during construction, so this works straight after new.
        holder.setOkClickListener(onClickListener);
    }


    private void initView() {
        holder = new ViewHolder();
        setContentView(holder.rootView);
    }

}
