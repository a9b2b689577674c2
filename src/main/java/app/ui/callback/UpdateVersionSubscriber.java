/*
 * Handles the version check started from settings. On code 0 it shows an up-to-date toast when
 * there is no data or update_tip is 0. Otherwise it sets up FileDownloader and shows an
 * UpdateDialog, which is stored as the fragment's presenter. A nonzero code shows nothing, and
 * both completion and error dismiss the activity's loading dialog.
 */
package app.ui.callback;

import android.widget.Toast;

import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.version.UpdateVersionEntity;
import com.ly.qrb.view.fragment.SettingFragment;

import com.ly.qrb.view.TaoApplication;
import app.dialog.UpdateDialog;
import rx.Subscriber;

public class UpdateVersionSubscriber extends Subscriber<BaseEntity<UpdateVersionEntity>> {

  public final SettingFragment fragment;

  public UpdateVersionSubscriber(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(BaseEntity<UpdateVersionEntity> updateVersionEntityBaseEntity) {
    if (updateVersionEntityBaseEntity.code ==0) {
      // Returning early keeps the update_tip read below from touching null data.
      if (updateVersionEntityBaseEntity.data == null) {
        Toast.makeText(fragment.activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        return;
      }
      if (updateVersionEntityBaseEntity.data.update_tip != 0) {
        // Downloader setup happens only on this path, before UpdateDialog is built.
        com.liulishuo.filedownloader.FileDownloader.setup(TaoApplication.getInstance());
        // Kept in the fragment's presenter field so the dialog stays reachable after this
        // subscriber finishes.
        fragment.presenter = new UpdateDialog(fragment.activity,updateVersionEntityBaseEntity.data,
            fragment.getResources().getString(R.string.app_name));
        fragment.presenter.show();
      } else {
        Toast.makeText(fragment.activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onCompleted() {
    // Completion follows onNext, so the loading dialog stays up until the response has been
    // handled.
    fragment.activity.dismissLoadingDialog();
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
    fragment.activity.dismissLoadingDialog();
  }
}
