/*
 * Keeps the feedback counter in step with the input: after every edit it shows the current length
 * over 200 and warns once the text reaches that limit.
 */
package wallet.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.ly.qrb.view.activity.wallet.ProblemFeedbackActivity;

public class FeedbackTextWatcher implements TextWatcher {

  private final ProblemFeedbackActivity activity;

  public FeedbackTextWatcher(ProblemFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Reads the activity's field rather than s; e.g. 200 characters shows "200/200" plus the
    // warning toast, while 199 updates only the counter.
    int unm = activity.etProblemFeedback.getText().toString().length();
    activity.tvFeedbackNumber.setText(String.format("%d/200", unm));
    if (200 <= unm) {
      Toast.makeText(activity, "最多输入200字", Toast.LENGTH_SHORT).show();
    }
  }
}
