/*
 * Forwards each task reward response unchanged to the fragment's invokeRewardResult, together with
 * the task id given at construction. Errors are only printed, and completion does nothing.
 */
package app.ui.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.task.TaskRewardEntity;
import com.ly.qrb.view.fragment.TaskCenterFragment;

import rx.Subscriber;

public class TaskRewardErrorSubscriber extends Subscriber<BaseEntity<TaskRewardEntity>> {

  public final TaskCenterFragment fragment;
  /**
   * Passed back with every result delivered to invokeRewardResult.
   */
  public final String taskId;

  public TaskRewardErrorSubscriber(TaskCenterFragment fragment, String taskId) {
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
    e.printStackTrace();
  }
}
