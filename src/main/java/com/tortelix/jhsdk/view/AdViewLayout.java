/*
 * A RelativeLayout that holds a banner slot's ad view and, when closing is allowed, a 20 dp "×" in
 * its top-right corner. The manager is held softly, and the network, adapter and callback come in
 * through updateRation and updateInterface. A tap on the button runs close, which drops all
 * children, tells the adapter to stop the banner and reports onAdClosed only while the manager,
 * callback and network are all present.
 */
package com.tortelix.jhsdk.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.jhsdk.adapters.AdViewAdapter;
import com.tortelix.jhsdk.interfaces.InnerCallback;
import com.tortelix.jhsdk.manager.AdViewManager;
import com.tortelix.jhsdk.model.AdModel;

import java.lang.ref.SoftReference;

/**
 * The container a banner slot's ad is shown in (AdViewManager.getView). It holds the slot's
 * current network and adapter; with the close button on (SDKConfiguration.BannerSwitcher
 * CANCLOSED) a "×" over the ad removes it and reports the close.
 */
public class AdViewLayout extends RelativeLayout {
    private final SoftReference<AdViewManager> managerReference;
    private AdModel adModel;
    private AdViewAdapter adapter;
    private InnerCallback callback;
    private boolean closeable;
    private TextView closeButton;

    public AdViewLayout(Context context, AdViewManager adViewManager) {
        super(context);
        managerReference = new SoftReference<>(adViewManager);
    }

    /**
     * Turning closing off removes the button at once. Turning it on shows the button only when a
     * network is already set; otherwise, the next updateRation adds it.
     */
    public void setCloceBtn(boolean closeable) {
        this.closeable = closeable;
        if (!closeable && closeButton != null) {
            removeView(closeButton);
        } else if (closeable && adModel != null) {
            showCloseButton();
        }
    }

    /** The network now shown; called after the ad's view is put in. */
    public void updateRation(AdModel adModel) {
        this.adModel = adModel;
        if (closeable) {
            showCloseButton();
        }
    }

    public void updateInterface(AdViewAdapter adapter, InnerCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    private void showCloseButton() {
        if (closeButton == null) {
            closeButton = new TextView(getContext());
            closeButton.setText("×");
            closeButton.setTextColor(Color.WHITE);
            closeButton.setBackgroundColor(Color.parseColor("#80000000"));
            closeButton.setGravity(Gravity.CENTER);
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
        }
        // A view can have only one parent, so a second addView of the same button would throw.
        // After removeView or close, the parent is null and the button can be added again.
        if (closeButton.getParent() == this) {
            return;
        }
        // 20 dp in pixels; for example, density 3.0 gives a 60 px square.
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(ALIGN_PARENT_TOP);
        params.addRule(ALIGN_PARENT_RIGHT);
        addView(closeButton, params);
    }

    private void close() {
        // This also removes the close button, so a later updateRation with closing on puts it
        // back.
        removeAllViews();
        if (adapter != null) {
            adapter.setBannerStop(true);
        }
        AdViewManager manager = managerReference.get();
        if (manager != null && callback != null && adModel != null) {
            callback.onAdClosed(manager, adModel, adModel.getKeySuffix());
        }
    }
}
