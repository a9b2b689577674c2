/*
 * Passes each task reward response, with its stored task id, to invokeRewardResult. Completion and
 * errors are ignored, so a failed request never reaches the fragment.
 */
package app.ui.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.task.TaskRewardEntity;
import com.ly.qrb.view.fragment.TaskCenterFragment;

import rx.Subscriber;

public class TaskRewardRefreshSubscriber extends Subscriber<BaseEntity<TaskRewardEntity>> {

  public final TaskCenterFragment fragment;
  /**
   * Handed unchanged to invokeRewardResult with each response.
   */
  public final String taskId;

  public TaskRewardRefreshSubscriber(TaskCenterFragment fragment, String taskId) {
    this.fragment = fragment;
    this.taskId = taskId;
  }

  @Override
  public void onNext(BaseEntity<TaskRewardEntity> result) {
    TaskCenterFragment.invokeRewardResult(fragment, result, taskId);
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {

  }
}
