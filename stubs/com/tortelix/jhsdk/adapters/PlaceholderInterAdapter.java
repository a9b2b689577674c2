/*
 * Part of the stand-ins for the outside ad networks behind jhsdk's adapters: not any network's
 * code. The placeholder interstitial: loading reports ready and received; showInstl shows the
 * plain view in a dialog, which reports shown when it is on screen, clicked when it is clicked,
 * and closed when it is dismissed.
 */
package com.tortelix.jhsdk.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.tortelix.jhsdk.manager.AdViewManager;
import com.tortelix.jhsdk.model.AdModel;

public abstract class PlaceholderInterAdapter extends AdViewAdapter {
    public String key;
    public Context context;
    public View contentView;
    public Dialog dialog;

    @Override
    public void initAdapter(AdViewManager adViewManager, AdModel adModel) {
        super.initAdapter(adViewManager, adModel);
        this.key = adModel.getKeySuffix();
        this.context = adViewManager.getAdRationContext(key);
    }

    @Override
    public void handle() {
        if (context == null) {
            onAdFailed(key, adModel);
            return;
        }
        PlaceholderAds.MAIN.post(new Runnable() {
            @Override
            public void run() {
                contentView = PlaceholderAds.view(context);
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAdClick(key, adModel);
                    }
                });
                onAdReady(key, adModel);
                onAdRecieved(key, adModel);
            }
        });
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public void showInstl(Context context) {
        if (contentView == null || contentView.getParent() != null) {
            onAdShowFailed(key, adModel);
            return;
        }
        PlaceholderAds.whenShown(contentView, new Runnable() {
            @Override
            public void run() {
                onAdDisplyed(key, adModel);
            }
        });
        dialog = new Dialog(context);
        dialog.setContentView(contentView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onAdClosed(key, adModel);
            }
        });
        dialog.show();
    }

    @Override
    public void clean() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
