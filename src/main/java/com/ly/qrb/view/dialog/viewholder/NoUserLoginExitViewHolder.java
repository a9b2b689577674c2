/*
 * Inflates a two-button dialog layout that has no bound fields and forwards its go and leave taps
 * to an ActionListener.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ly.qrb.R;

public class NoUserLoginExitViewHolder {

    public View rootView;

    public ActionListener listener;

    public NoUserLoginExitViewHolder(Context context) {
        // The layout is inflated with a null parent, so the caller has to place rootView into a
        // dialog or window.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_no_user_login_exit, null, false);
        ButterKnife.bind(this,rootView);
    }

    @OnClick(R.id.btn_no_user_login_go)
    public void btn_no_user_login_go(){
        // Taps are dropped while no listener has been set.
        if(listener != null){
            listener.onGo();
        }
    }

    @OnClick(R.id.btn_no_user_login_leave)
    public void btn_no_user_login_leave(){
        if(listener != null){
            listener.onLeave();
        }
    }

    public void setListener(ActionListener listener){
        this.listener = listener;
    }

    public interface ActionListener{
        public void onGo();
        public void onLeave();
    }
}
