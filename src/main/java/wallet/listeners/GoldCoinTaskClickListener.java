package wallet.listeners;

import android.content.Intent;
import android.view.View;

import com.ly.qrb.model.news.TaskListEntity;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.wallet.GoldCoinActivity;
import com.ly.qrb.view.activity.wallet.InviteFriendsActivity;

/**
 * A coin task's button: sign-in goes to the tasks tab, reading to the news tab, watching to the
 * video tab, inviting to the invite screen (task ids GoldCoinActivity.TASK_TYPE_1 to 4).
 */
public class GoldCoinTaskClickListener implements View.OnClickListener {

  private final GoldCoinActivity activity;
  private final TaskListEntity.TaskEntity task;

  public GoldCoinTaskClickListener(GoldCoinActivity activity, TaskListEntity.TaskEntity task) {
    this.activity = activity;
    this.task = task;
  }

  @Override
  public void onClick(View v) {
    String tab;
    switch (task.task_id) {
      case GoldCoinActivity.TASK_TYPE_1:
        tab = "任务";
        break;
      case GoldCoinActivity.TASK_TYPE_2:
        tab = "头条";
        break;
      case GoldCoinActivity.TASK_TYPE_3:
        tab = "视频";
        break;
      case GoldCoinActivity.TASK_TYPE_4:
        activity.openActivity(InviteFriendsActivity.class);
        return;
      default:
        return;
    }
    Intent intent = new Intent(GoldCoinActivity.getActivity(activity), MainActivity.class);
    intent.putExtra("JUMP_TYPE", tab);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
    activity.finish();
  }
}
