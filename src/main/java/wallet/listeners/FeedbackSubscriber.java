package wallet.listeners;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.wallet.ProblemFeedbackActivity;

import app.util.ToastUtils2;
import m.Ra;

public class FeedbackSubscriber extends Ra<BaseEntity> {

  private final ProblemFeedbackActivity activity;

  public FeedbackSubscriber(ProblemFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(BaseEntity baseEntity) {
    if (baseEntity.code == 0) {
      // Cleared only on success, so rejected text stays in the field for editing.
      activity.etProblemFeedback.setText(null);
      ToastUtils2.showShortText(activity, "您的反馈已提交!");
    } else {
      activity.showToast(baseEntity.message);
    }
  }

  @Override
  public void onError(Throwable e) {
    // Dismissed here and in onCompleted, so either ending closes the loading dialog.
    activity.dismissLoadingDialog();
    e.printStackTrace();
    activity.showToast("数据请求失败,请稍后再试");
  }

  @Override
  public void onCompleted() {
    activity.dismissLoadingDialog();
  }
}
