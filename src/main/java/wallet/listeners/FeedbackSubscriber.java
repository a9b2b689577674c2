/*
 * Handles the feedback submission result: on success it clears the input box and confirms with a
 * toast, otherwise it shows the server's message.
 */
package wallet.listeners;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.wallet.ProblemFeedbackActivity;

import app.util.ToastUtils;
import rx.Subscriber;

public class FeedbackSubscriber extends Subscriber<BaseEntity> {

  private final ProblemFeedbackActivity activity;

  public FeedbackSubscriber(ProblemFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(BaseEntity baseEntity) {
    if (baseEntity.code == 0) {
      activity.etProblemFeedback.setText(null);
      ToastUtils.showShortText(activity, "您的反馈已提交!");
    } else {
      activity.showToast(baseEntity.message);
    }
  }

  @Override
  public void onError(Throwable e) {
    // The loading dialog closes on both error and completion, and an error also shows a generic
    // retry toast.
    activity.dismissLoadingDialog();
    e.printStackTrace();
    activity.showToast("数据请求失败,请稍后再试");
  }

  @Override
  public void onCompleted() {
    activity.dismissLoadingDialog();
  }
}
