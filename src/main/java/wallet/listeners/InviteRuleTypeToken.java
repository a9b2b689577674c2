package wallet.listeners;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.view.activity.wallet.InviteRuleActivity;

import java.util.List;

/**
 * Subclassing TypeToken keeps the List<String> of invite pictures available to Gson at runtime.
 */
public class InviteRuleTypeToken extends TypeToken<List<String>> {
  public final InviteRuleActivity activity;

  public InviteRuleTypeToken(InviteRuleActivity activity) {
    this.activity = activity;
  }
}
