/*
 * Forwards task reward responses to invokeRewardResult. First, when the task id is "10001" and
 * data is present, it overwrites the response's status with the constructor's status. Completion
 * and errors are ignored.
 */
package app.ui.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.task.TaskRewardEntity;
import com.ly.qrb.view.fragment.TaskCenterFragment;

import rx.Subscriber;

public class TaskRewardSubscriber extends Subscriber<BaseEntity<TaskRewardEntity>> {

  public final TaskCenterFragment fragment;
  public final String taskId;
  public final int status;

  public TaskRewardSubscriber(TaskCenterFragment fragment, String taskId, int status) {
    this.fragment = fragment;
    this.taskId = taskId;
    this.status = status;
  }

  @Override
  public void onNext(BaseEntity<TaskRewardEntity> result) {
    // For example, with taskId "10001" and status 2, data.status becomes 2 whatever the server
    // sent. The null check skips responses without data, and other task ids keep the server's
    // status.
    if ("10001".equals(taskId) && result.data != null) {
      result.data.status = status;
    }
    TaskCenterFragment.invokeRewardResult(fragment, result, taskId);
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {

  }
}
