/*
 * A reusable reminder dialog with a title, a message, an optional cancel button with a divider,
 * and a sure button. It inflates either the default layout or one supplied by the caller. Both
 * constructors set context, and layoutId where given, before initView. initView inflates and binds
 * through a ViewHolder, installs the content, and sizes the window to 80% of screen width,
 * centred. The setters return this for chaining and rely on holder, which exists right after
 * construction.
 */
package com.ly.qrb.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

public class CommonDialog extends Dialog {

    /**
     * The two-argument constructor replaces this default before initView, because the ViewHolder's
     * field initializer reads it at inflation time.
     */
    private int layoutId = R.layout.dialog_reminder_layout;
    private final Context context;
    public ViewHolder holder;


    public CommonDialog(Activity context) {
        super(context, R.style.MyDialog);
        this.context = context;
        initView();
    }

    class ViewHolder {

        @BindView(R.id.tv_dialog_title)
        public TextView tvDialogTitle;
        @BindView(R.id.tv_message)
        public TextView tvMessage;
        @BindView(R.id.btn_cancel)
        public TextView btnCancel;
        @BindView(R.id.view_line)
        public View view_line;
        @BindView(R.id.btn_sure)
        public TextView btnSure;
        /**
         * Runs before ButterKnife.bind in the ViewHolder constructor, so the views exist when
         * binding starts.
         */
        public View rootView = LayoutInflater.from(context).inflate(layoutId,null,false);

        public ViewHolder() {
            ButterKnife.bind(this, rootView);
        }


    }

    public CommonDialog setMessage(String message){
        // The message is parsed as HTML, so markup such as <b> is rendered and literal angle
        // brackets or ampersands need escaping.
        holder.tvMessage.setText(Html.fromHtml(message));
        return this;
    }

    public CommonDialog setTitleText(String message){
        holder.tvDialogTitle.setText(message);
        return this;
    }

    public CommonDialog setCancelButton(String message,View.OnClickListener cancle){
        // The cancel button and the divider are made visible together; without this call they keep
        // whatever visibility the layout gives them.
        holder.btnCancel.setVisibility(View.VISIBLE);
        holder.view_line.setVisibility(View.VISIBLE);
        holder.btnCancel.setText(message);
        holder.btnCancel.setOnClickListener(cancle);
        return this;
    }

    public CommonDialog setSureButton(String message,View.OnClickListener cancle){
        // Unlike the cancel button, this does not change visibility; it only sets text and
        // listener.
        holder.btnSure.setText(message);
        holder.btnSure.setOnClickListener(cancle);
        return this;
    }

    public CommonDialog(Activity context, int layoutId) {
        super(context, R.style.MyDialog);
        this.layoutId = layoutId;
        this.context = context;
        initView();
    }

    private void initView() {
        holder = new ViewHolder();
        setContentView(holder.rootView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Kept as a double so the multiplication is not integer arithmetic; a 1080 px wide screen
        // gives params.width 864.
        double width = context.getResources().getDisplayMetrics().widthPixels;
        params.width = (int) (width * 0.8);
        params.gravity = Gravity.CENTER;
        // Reapplying the attributes is what makes the width and gravity changes take effect on the
        // window.
        window.setAttributes(params);
    }

}
