/*
 * Turns the task center response into the fragment's sign-in view, entrance header and sectioned
 * task list. Every answer updates the server time first. Code 0 fills the views, 142 logs out and
 * shows the message, and any other code only shows the message. Errors switch the status view to
 * empty or error, and completion shows the content.
 */
package app.ui.callback;

import android.view.View;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.task.TaskCenterEntity;
import com.ly.qrb.model.task.TaskInfoEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.fragment.TaskCenterFragment;

import java.util.ArrayList;

import app.util.ToastUtils;
import rx.Subscriber;

public class TaskCenterSubscriber extends Subscriber<BaseEntity<TaskCenterEntity>> {

    public final TaskCenterFragment taskCenterFragment;

    public TaskCenterSubscriber(TaskCenterFragment taskCenterFragment) {
        this.taskCenterFragment = taskCenterFragment;
    }

    @Override
    public void onNext(BaseEntity<TaskCenterEntity> entity) {
        // This is set before the code is checked, so failed answers update it as well.
        taskCenterFragment.app.setServerTime(entity.server_time);
        switch (entity.code) {
            case 0:

                TaskCenterFragment.setSignBanner(taskCenterFragment, entity.data.sign_skip);
                // Sign data is optional; without it, the sign view and the seven-day adapter keep
                // what they showed before.
                if (entity.data.continuous_sign != null) {
                    TaskCenterEntity.SignEntity signEntity = entity.data.continuous_sign;
                    taskCenterFragment.pageCount = signEntity.total_days;
                    taskCenterFragment.updateSignView(taskCenterFragment.pageCount, signEntity.today_sign, signEntity.remedy_sign);
                    taskCenterFragment.sevenSignAdapter.setData(signEntity.today_sign, entity.data.continuous_sign.list, signEntity.total_days);
                }


                // A non-empty entrance list adds the entrance container as a header only when no
                // header is set yet and the container exists, so repeated loads never add it
                // twice. An empty or missing list removes the header.
                if (entity.data.entrance_croe_list != null && entity.data.entrance_croe_list.size() > 0) {
                    taskCenterFragment.taskEnterAdapter.setEntities(entity.data.entrance_croe_list);
                    if (taskCenterFragment.multTaskAdapter.getHeaderView() == null
                            && taskCenterFragment.enterContainerView != null) {
                        taskCenterFragment.multTaskAdapter.setHeaderView(taskCenterFragment.enterContainerView);
                    }
                } else {
                    taskCenterFragment.multTaskAdapter.setHeaderView((View) null);
                }

                // A new list is built on each answer. Each non-empty group is preceded by its
                // marker string. For example, lucky 2, new 0, normal 3 and senior 1 outside style
                // 2 gives luckey, L1, L2, rcrw, N1, N2, N3, jjrw, S1.
                taskCenterFragment.taskList = new ArrayList<>();
                if (entity.data.lucky_task_list != null && entity.data.lucky_task_list.size() != 0) {
                    // style 2 lists the lucky tasks without their "luckey" header
                    if (TaoApplication.getInstance().getMinigameStyle() == 2) {
                        taskCenterFragment.taskList.addAll(entity.data.lucky_task_list);
                    } else {
                        taskCenterFragment.taskList.add("luckey");
                        taskCenterFragment.taskList.addAll(entity.data.lucky_task_list);
                    }
                }

                if (entity.data.new_task_list != null && entity.data.new_task_list.size() != 0) {
                    taskCenterFragment.taskList.add("xsrw");
                    taskCenterFragment.taskList.addAll(entity.data.new_task_list);
                    // hasLoaded is set only when new tasks arrive; the other groups leave it as it
                    // was.
                    taskCenterFragment.hasLoaded = true;
                }

                if (entity.data.normal_task_list != null && entity.data.normal_task_list.size() != 0) {
                    taskCenterFragment.taskList.add("rcrw");
                    ArrayList<TaskInfoEntity> taskListData = entity.data.normal_task_list;
                    taskCenterFragment.taskList.addAll(taskListData);
                }


                if (entity.data.senior_task_list != null && entity.data.senior_task_list.size() > 0) {
                    taskCenterFragment.taskList.add("jjrw");
                    taskCenterFragment.taskList.addAll(entity.data.senior_task_list);
                }
                // Only the lucky, new and daily counts go to the adapter, and the senior group's
                // size is not passed. For the example above, the counts are 2, 0 and 3.
                int luckyCount = entity.data.lucky_task_list == null ? 0 : entity.data.lucky_task_list.size();
                int newCount = entity.data.new_task_list == null ? 0 : entity.data.new_task_list.size();
                int dailyCount = entity.data.normal_task_list == null ? 0 : entity.data.normal_task_list.size();
                taskCenterFragment.multTaskAdapter.setData(taskCenterFragment.taskList,
                        luckyCount, newCount, dailyCount);

                break;
            case 142:
                // code 142: log out, then show the server's message
                taskCenterFragment.app.logoutAll();
                ToastUtils.showLongText(taskCenterFragment.activity, entity.message);
                break;
            default:

                ToastUtils.showLongText(taskCenterFragment.activity, entity.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // A status of 0 is left alone. Otherwise the message "data empty" selects the empty view,
        // and any other error selects the error view.
        if (taskCenterFragment.mMultipleStatusView.getViewStatus() != 0) {
            if ("data empty".equals(e.getMessage())) {
                taskCenterFragment.mMultipleStatusView.showEmpty();
            } else {
                taskCenterFragment.mMultipleStatusView.showError();
            }
        }
    }

    @Override
    public void onCompleted() {
        // RxJava does not call onCompleted after onError, so content is shown only after a stream
        // that ended normally.
        taskCenterFragment.mMultipleStatusView.showContent();
    }
}
