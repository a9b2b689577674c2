package wallet.listeners;

import android.widget.Toast;

import com.ly.qrb.view.activity.wallet.InviteRuleActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share callbacks of the invite rule page: a cancel shows a toast, the rest do nothing.
 */
public class InviteRuleShareListener implements UMShareListener {

  private final InviteRuleActivity activity;

  public InviteRuleShareListener(InviteRuleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart(SHARE_MEDIA share_media) {
  }

  @Override
  public void onResult(SHARE_MEDIA share_media) {
  }

  @Override
  public void onError(SHARE_MEDIA share_media, Throwable throwable) {
  }

  @Override
  public void onCancel(SHARE_MEDIA share_media) {
    Toast.makeText(activity, "\u53d6\u6d88\u5206\u4eab", Toast.LENGTH_SHORT).show();
  }
}
