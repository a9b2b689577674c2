/*
 * Submit handler for the feedback screen; ThrottledClickListener calls onThrottledClick, which
 * here only starts the activity's submitFeedback.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.ProblemFeedbackActivity;

import app.callback.ThrottledClickListener;

public class FeedbackClickListener extends ThrottledClickListener {

  private final ProblemFeedbackActivity activity;

  public FeedbackClickListener(ProblemFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onThrottledClick(View v) {
    activity.submitFeedback();
  }
}
