/*
 * A confirm/cancel dialog whose content is set in onCreate. After that, ButterKnife.bind wires the
 * two @OnClick methods. Confirm dismisses the dialog and then notifies the optional listener;
 * cancel only dismisses.
 */
package com.ly.qrb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ly.qrb.R;

public class CollectionClearDialog extends Dialog {
    public interface OnConfirmListener {
        void onConfirm();
    }
    /**
     * May stay null, in which case confirm simply dismisses.
     */
    public OnConfirmListener listener;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public CollectionClearDialog(@NonNull Context context) {
        super(context,R.style.MyDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_collection_clear);
        // Must follow setContentView, because the buttons are looked up in the window content that
        // was just set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_tv_confirm)
    public void onBtnTvConfirmClicked() {
        if(isShowing()){
            dismiss();
        }
        // The listener runs after dismiss, so by the time it is notified the dialog is no longer
        // showing.
        if(listener != null){
            listener.onConfirm();
        }
    }

    @OnClick(R.id.btn_tv_cancel)
    public void onBtnTvCancelClicked() {
        if(isShowing()){
            dismiss();
        }
    }
}
