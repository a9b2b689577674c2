/*
 * Binds ProblemFeedbackActivity's input box, character-count text and submit button from the
 * layout, and sets them to null on unbind. The one-argument constructor searches under the
 * window's decor view, and each lookup throws if its id is missing or the view has another type.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
  public ProblemFeedbackActivity target;

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target, View source) {
    this.target = target;

    target.etProblemFeedback = Utils.findRequiredViewAsType(source, R.id.et_problem_feedback, "field 'etProblemFeedback'", EditText.class);
    target.tvFeedbackNumber = Utils.findRequiredViewAsType(source, R.id.tv_feedback_number, "field 'tvFeedbackNumber'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemFeedbackActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws here instead of clearing
    // them a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProblemFeedback = null;
    target.tvFeedbackNumber = null;
    target.btnSubmit = null;
  }
}
