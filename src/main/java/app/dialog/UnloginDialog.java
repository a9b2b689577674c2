/*
 * Dialog that shows a remote image, or a bundled one, at 80% of the screen width, together with a
 * close button. Both the image and the close button dismiss the dialog and call the same
 * UnloginCallback. The layout and the image load happen in onCreate, so imageUrl must be set
 * before the dialog is first shown; the three-argument constructor supplies it. Only outside
 * touches are blocked, so the back key still cancels the dialog, and that path does not call the
 * callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ly.qrb.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class UnloginDialog extends Dialog {

    public Context context;
    public UnloginCallback listener;
    public String imageUrl;

    public UnloginDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_unlogin_user, null);
        setContentView(dialogView);
        ImageView closeBtn = (ImageView) dialogView.findViewById(R.id.img_close);
        ImageView imdetail = (ImageView) dialogView.findViewById(R.id.tv_receive);
        // falls back to the bundled picture when no image url is given
        Glide.with(context).
                load(TextUtils.isEmpty(imageUrl) ? R.mipmap.bg_unlogin_user : imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade()).centerCrop()
                .into(imdetail);
        // Both listeners read dialog.listener at click time, so a setListener call made after
        // onCreate still takes effect.
        imdetail.setOnClickListener(new UnloginConfirmClickListener(this));
        closeBtn.setOnClickListener(new UnloginCloseClickListener(this));
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // 0.8 of the screen width; the height is left unchanged.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    public UnloginDialog(Context context, UnloginCallback listener, String imageUrl) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.listener = listener;
        this.imageUrl = imageUrl;
    }

    public void setListener(UnloginCallback listener) {
        this.listener = listener;
    }

    public interface UnloginCallback {
        void onAction();
    }
}
