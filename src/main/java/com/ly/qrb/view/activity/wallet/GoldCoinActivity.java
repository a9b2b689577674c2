/*
 * Builds the gold-coin task list from a JSON asset. initData reads task.json, parses it into
 * TaskListEntity, and inflates one row per task. Each row gets the task's icon, name, info, reward
 * and button text. The button gets a GoldCoinTaskClickListener for that task, and the row is
 * appended to llTask in file order.
 */
package com.ly.qrb.view.activity.wallet;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.news.TaskListEntity;
import com.ly.qrb.view.activity.BaseActivity;

import app.util.AssetReader;
import app.util.JsonUtil;
import wallet.listeners.GoldCoinTaskClickListener;

public class GoldCoinActivity extends BaseActivity {
  /**
   * Task type codes 1 to 6; no code in this class reads them.
   */
  public static final int TASK_TYPE_1 = 1;
  public static final int TASK_TYPE_2 = 2;
  public static final int TASK_TYPE_3 = 3;
  public static final int TASK_TYPE_4 = 4;
  public static final int TASK_TYPE_5 = 5;
  public static final int TASK_TYPE_6 = 6;
  @BindView(R.id.ll_task) public LinearLayout llTask;

  /**
   * Static accessor for the activity field inherited from BaseActivity, for callers outside this
   * class.
   */
  public static Activity getActivity(GoldCoinActivity goldCoinActivity) {
    return goldCoinActivity.activity;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_gold_task;
  }

  @Override public void initView() {

  }

  @Override public String getTitleText() {
    return "金币任务";
  }

  @Override public void initData() {
    String content = AssetReader.readAssetText(this, "task.json");
    TaskListEntity tasks = JsonUtil.fromJson(content, TaskListEntity.class);
    // A missing tasks array in the JSON makes this loop throw NullPointerException; an empty array
    // adds no rows.
    for (TaskListEntity.TaskEntity task : tasks.tasks) {
      // Passing a null parent with attach false leaves the row detached until addView appends it
      // below.
      View view = LayoutInflater.from(this).inflate(R.layout.item_task_introduce, null, false);
      ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_task_icon);
      TextView tvName = (TextView) view.findViewById(R.id.tv_task_name);
      TextView tvInfo = (TextView) view.findViewById(R.id.tv_task_info);
      TextView tvReward = (TextView) view.findViewById(R.id.tv_reward);
      TextView btnDoTask = (TextView) view.findViewById(R.id.btn_do_task);

      // task_icon is a mipmap resource name looked up at run time. An unknown name yields 0, and
      // getDrawable(0) then throws Resources.NotFoundException.
      int iconRes = getResources().getIdentifier(task.task_icon, "mipmap", getPackageName());
      ivIcon.setImageDrawable(getResources().getDrawable(iconRes));
      tvName.setText(task.task_name);
      tvInfo.setText(task.task_info);
      // A task without a reward hides the reward view instead of showing empty text.
      if (TextUtils.isEmpty(task.task_reward)){
        tvReward.setVisibility(View.GONE);
      } else {
        tvReward.setText(task.task_reward);
      }
      btnDoTask.setText(task.task_do);
      btnDoTask.setOnClickListener(new GoldCoinTaskClickListener(this, task));

      llTask.addView(view);
    }
  }
}
