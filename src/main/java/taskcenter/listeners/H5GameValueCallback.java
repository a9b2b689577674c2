package taskcenter.listeners;

import android.webkit.ValueCallback;

import com.ly.qrb.view.activity.taskcenter.H5GameActivity;

import app.util.Logger;

/**
 * The result of a script run in the game page: logged only.
 */
public class H5GameValueCallback implements ValueCallback<String> {

  private final H5GameActivity activity;

  public H5GameValueCallback(H5GameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceiveValue(String value) {
    Logger.log(H5GameActivity.TAG, "script result=" + value);
  }
}
