/*
 * Click listener for the WeChat share button that passes the clicked view on to
 * ShareDialog.onClick. The debouncing base class ignores quick repeat clicks before doClick runs.
 */
package app.dialog;

import android.view.View;

import com.ly.qrb.view.dialog.ShareDialog;
import com.ly.qrb.view.dialog.ShareDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ShareWechatClickListener extends DebouncingOnClickListener {
    public final ShareDialog_ViewBinding viewBinding;
    public final ShareDialog dialog;

    public ShareWechatClickListener(ShareDialog_ViewBinding viewBinding, ShareDialog dialog) {
        this.viewBinding = viewBinding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        this.dialog.onClick(v);
    }
}
