/*
 * Reacts to a task page being selected, using its title. With no logged-in user, either of two
 * titles opens WChatLoginActivity with the task center type. Those two titles, and the task center
 * title, each log an analytics event whether or not a user is logged in.
 */
package app.ui.callback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.fragment.TaskFragment;
import com.umeng.analytics.MobclickAgent;

public class TaskPageChangeListener implements ViewPager.OnPageChangeListener {

    public final TaskFragment taskFragment;

    public TaskPageChangeListener(TaskFragment taskFragment) {
        this.taskFragment = taskFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //视图滚动中
    }

    @Override
    public void onPageSelected(int position) {
        // The login screen opens on top without undoing the page change, and the analytics event
        // below is still logged.
        if (taskFragment.app.getCurrentUser() == null) {
            if (taskFragment.titles.get(position).equals("邀请赚钱")
                    || taskFragment.titles.get(position).equals("邀请好友")) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", WChatLoginActivity.TYPE_TASK_CENTER);
                Intent intent = new Intent(taskFragment.getActivity(), WChatLoginActivity.class);
                intent.putExtras(bundle);
                taskFragment.startActivity(intent);
            }
        }
        if (taskFragment.titles.get(position).equals("邀请赚钱")
                || taskFragment.titles.get(position).equals("邀请好友")) {
            MobclickAgent.onEvent(taskFragment.context, "shoutuzhuanqiantab");
        }
        // Titles are compared exactly, so renaming a tab stops its event and its login redirect.
        if (taskFragment.titles.get(position).equals("任务中心")) {
            MobclickAgent.onEvent(taskFragment.context, "renwuzhongxin");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //视图滚动状态变化
    }
}
