/*
 * Receives task info for the top news screen, closes the loading dialog on a reply or an error,
 * and picks which reward dialog to show.
 */
package app.ui.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.task.TaskInfoEntity;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.fragment.TopNewsFragment;

import rx.Subscriber;

public class TaskInfoSubscriber extends Subscriber<BaseEntity<TaskInfoEntity>> {
    public final TopNewsFragment topNewsFragment;

    public TaskInfoSubscriber(TopNewsFragment topNewsFragment) {
        this.topNewsFragment = topNewsFragment;
    }

    @Override
    public void onNext(BaseEntity<TaskInfoEntity> response) {
        ((BaseActivity) topNewsFragment.getActivity()).dismissLoadingDialog();

        // The loading dialog is already closed above, so a failed code or null data leaves the
        // screen with no dialog at all.
        if (response != null && response.code == 0&&response.data != null) {
            // Task id "1001" selects dialog mode 0 and every other id selects mode 1.
            if ("1001".equals(response.data.id)) {
                topNewsFragment.showRewardDialog(0,response.data);
            } else {
                topNewsFragment.showRewardDialog(1,response.data);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {

        ((BaseActivity) topNewsFragment.getActivity()).dismissLoadingDialog();
    }

    @Override
    public void onCompleted() {

    }
}
