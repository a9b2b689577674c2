package wallet.listeners;

import com.ly.qrb.view.activity.wallet.AccountManageActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Answer to removing the WeChat authorization of the account screen; the next bind asks for a
 * new one, so no answer needs handling.
 */
public class AccountManageAuthListener implements UMAuthListener {

  private final AccountManageActivity activity;

  public AccountManageAuthListener(AccountManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart(SHARE_MEDIA platform) {
  }

  @Override
  public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
  }

  @Override
  public void onError(SHARE_MEDIA platform, int action, Throwable t) {
  }

  @Override
  public void onCancel(SHARE_MEDIA platform, int action) {
  }
}
