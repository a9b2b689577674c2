package wallet.listeners;

import android.webkit.ValueCallback;

import com.ly.qrb.view.activity.wallet.ChoujiangActivity;

import app.util.Logger;

/**
 * The result of a script run in the lucky wheel's page: logged only.
 */
public class ChoujiangValueCallback implements ValueCallback<String> {

  private final ChoujiangActivity activity;

  public ChoujiangValueCallback(ChoujiangActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceiveValue(String value) {
    Logger.info(activity.TAG, "INFO:CONSOLE script result=" + value);
  }
}
