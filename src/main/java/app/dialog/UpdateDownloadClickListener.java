/*
 * Download-button handler for UpdateDialog. It checks the version's download_url, starts the
 * update through the dialog, updates the button and logs an analytics event. Nothing happens when
 * the dialog has no version entity.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import com.ly.qrb.view.TaoApplication;

import app.util.AnalyticsLogger;
import app.util.Logger;

public class UpdateDownloadClickListener implements View.OnClickListener {
  public final UpdateDialog dialog;
  public UpdateDownloadClickListener(UpdateDialog dialog) {
      this.dialog = dialog;
  }

    @Override
    public void onClick(View view) {

        if (dialog.getVersionEntity() == null) {
            return;
        }

        Logger.log("Tag","version.download_url===" + dialog.getVersionEntity().download_url);
        // only http(s) links to an .apk are accepted
        if (!dialog.getVersionEntity().download_url.endsWith(".apk") ||
                (!dialog.getVersionEntity().download_url.startsWith("http://") &&
                        !dialog.getVersionEntity().download_url.startsWith("https://"))) {
            Toast.makeText(dialog.getActivity(), "下载地址错误", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            return;
        }

        dialog.startUpdate(dialog.getVersionEntity().download_url);
        // When update_tip is 4, the button is relabelled and disabled and the dialog stays open
        // during the download. Any other value leaves the button enabled, logs a different event
        // code and dismisses the dialog.
        dialog.upgradeButton.setText(4 == dialog.getVersionEntity().update_tip ? "正在下载" : "立即升级");
        dialog.upgradeButton.setEnabled(4 == dialog.getVersionEntity().update_tip ? false : true);

        if(4 == dialog.getVersionEntity().update_tip){
            AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "popup", 1, "5", 5);
        }else{
            AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "popup", 1, "4", 5);
            dialog.dismiss();
        }
    }
}
