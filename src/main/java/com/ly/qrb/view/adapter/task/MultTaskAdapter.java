/*
 * Drives a RecyclerView over one mixed list: optional header, sub-header and footer views first,
 * then the entries of items, then one gray closing row. getItemViewType turns a position into a
 * row kind, reading marker strings for title rows and task_type for TaskInfoEntity rows.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder styles task rows from their
 * entity. setData installs the list plus headIndex, sectionSize and tailSize, which pick the rows
 * given a special background, and updateTaskStatus edits or removes entries in place and notifies
 * their positions. Buttons get listener objects built with this adapter, and exposure events go to
 * the TaskActionListener.
 */
package com.ly.qrb.view.adapter.task;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.model.task.RewardStageEntity;
import com.ly.qrb.model.task.TaskInfoEntity;
import com.ly.qrb.view.TaoApplication;

import app.task.ui.RewardStageClickListener;
import app.task.ui.TaskActionClickListener;
import app.task.ui.TaskItemClickListener;
import app.task.ui.TaskProgressLayoutListener;
import app.task.ui.TaskRewardClickListener;
import app.util.CircleBitmapTransform;
import app.util.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * 头部
     */
    public final static int TYPE_HEADER = 1;
    /**
     * 子头部
     */
    public final static int TYPE_SUB_HEADER = 2;
    /**
     * 普通任务
     */
    public final static int TYPE_TASK_INFO = 3;
    /**
     * 列表末尾的灰色项
     */
    public final static int TYPE_GRAY = 4;
    /**
     * 新手任务
     */
    public final static int TYPE_XSRW = 5;
    /**
     * 每日任务
     */
    public final static int TYPE_RCRW = 6;
    /**
     * 进阶任务
     */
    public final static int TYPE_JJRW = 7;
    /**
     * item结尾
     */
    public final static int TYPE_FOOTER = 8;

    /**
     * 幸运任务标题
     */
    public final static int TYPE_LUCKEY = 9;
    /**
     * 游戏任务
     */
    public final static int TYPE_TASK_GAME = 10;
    /**
     * 游戏任务区块
     */
    public final static int TYPE_TASK_GAME_B = 11;


    /**
     * 头部、子头部、尾部视图
     */
    public View headerView = null;
    /**
     * Public and assigned directly. When non-null it takes position 1, which then goes to it
     * rather than the footer.
     */
    public View subHeaderView = null;
    /**
     * Shown at position 1 when there is no sub-header, ahead of the list data, and counted by
     * getHeaderCount.
     */
    public View footerView = null;

    /**
     * 数据
     */
    public List<Object> items = new ArrayList<>();

    /**
     * List index used with sectionSize and tailSize to pick the task rows that get
     * share_bottom_circle_bg_white. Only setData sets it.
     */
    public int headIndex = 0;
    public int sectionSize = 0;
    public int tailSize = 0;
    public String [] labels ;

    /**
     * 列表点击监听
     */
    public TaskActionListener listener;

    /**
     * Source of every color, drawable and Glide request made while binding rows.
     */
    public Context context;

    public MultTaskAdapter(Context context) {
        this.context = context;
    }

    /**
     * Triggers a full rebind, because adding or removing a header shifts every list position by
     * one.
     */
    public void setHeaderView(View header) {
        headerView = header;
        notifyDataSetChanged();
    }

    public View getFooterView() {
        return footerView;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Number of fixed views placed before the list data, with each of header, sub-header and
     * footer counting 0 or 1. A row's list index is its adapter position minus this value.
     */
    public int getHeaderCount() {
        return (headerView != null ? 1 : 0) + (subHeaderView != null ? 1 : 0)
                + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemCount() {
        // Fixed views plus list entries plus one trailing gray row. For example, with a header, no
        // sub-header or footer and 3 items, the count is 1 + 3 + 1 = 5.
        return (headerView != null ? 1 : 0) + (subHeaderView != null ? 1 : 0)
                + (footerView == null ? 0 : 1) + (items != null ? items.size() : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int itemCount = items.size() == 0 ? 0 : items.size() - 1; // 最后一项的下标
        int listItemIndex = position - getHeaderCount(); // 列表数据中的下标
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        } else if (position == 1 && subHeaderView != null) {
            return TYPE_SUB_HEADER;
        } else if (position == 1 && footerView != null) {
            return TYPE_FOOTER;
        } else if (items.size() != 0 && itemCount >= listItemIndex) {
            Object item = items.get(listItemIndex);
            // Marker strings in items stand for title rows. An entry matching none of the branches
            // below ends with the superclass default type.
            if (item.equals("luckey")){
                return TYPE_LUCKEY;
            }
            // An xsrw marker maps to TYPE_XSRW only while sectionSize is non-zero.
            if (item.equals("xsrw") && sectionSize != 0) {
                return TYPE_XSRW;
            } else if(item.equals("rcrw")) {
                return TYPE_RCRW;
            }else if(item.equals("jjrw")){
                return  TYPE_JJRW;
            }else if (item instanceof TaskInfoEntity){
                TaskInfoEntity task  = (TaskInfoEntity) item;
                // task_type 10000 and 10001 pick the two game layouts; every other task type,
                // including 3, uses the plain task row.
                if (task.task_type == 10000){
                    return TYPE_TASK_GAME;
                }else if(task.task_type == 10001){
                    return TYPE_TASK_GAME_B;
                }
                return TYPE_TASK_INFO;
            }
        } else if (position == getItemCount() - 1) {
            return TYPE_GRAY;
        }
        // Reached for unmatched list entries and for any position that is neither a fixed view,
        // list data nor the last row; RecyclerView.Adapter returns 0 here.
        return super.getItemViewType(position);
    }

    /**
     * Dispatches on the holder's class. Each task branch maps the position to a list index via
     * getHeaderCount, casts that entry to TaskInfoEntity and resets every view it styles, since
     * holders are reused across tasks. Header, gray and title rows get no binding here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TaskInfoViewHolder) {
            TaskInfoViewHolder taskInfoViewHolder = (TaskInfoViewHolder) holder;
            int currentItem = position - getHeaderCount();
            TaskInfoEntity info = (TaskInfoEntity) items.get(currentItem);
            taskInfoViewHolder.tvTaskTitle.setText(info.task_name);
            if (!TextUtils.isEmpty(info.reward_num)) {
                taskInfoViewHolder.tvTaskNum.setVisibility(View.VISIBLE);
                // task_type 3 shows the amount as bold red 15dp text with no icon. The other
                // branch restores the 12dp normal style, the margins and the icon, so a reused row
                // does not keep the other look.
                if (info.task_type == 3) {
                    taskInfoViewHolder.tvTaskNum.setTextColor(context.getResources().getColor(R.color.color_ff0000));
                    taskInfoViewHolder.tvTaskNum.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
                    taskInfoViewHolder.tvTaskNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    taskInfoViewHolder.tvTaskNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    taskInfoViewHolder.tvTaskNum.setCompoundDrawables(null, null, null, null);

                    RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) taskInfoViewHolder.tvTaskNum.getLayoutParams();
                    // LayoutParams margins are in pixels, not dp: 10 px here, and 6 px on top in
                    // the other branch.
                    rl.topMargin = 0;
                    rl.leftMargin = 10;
                    taskInfoViewHolder.tvTaskNum.setLayoutParams(rl);
                } else {
                    RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) taskInfoViewHolder.tvTaskNum.getLayoutParams();
                    rl.topMargin = 6;
                    rl.leftMargin = 0;
                    taskInfoViewHolder.tvTaskNum.setLayoutParams(rl);
                    taskInfoViewHolder.tvTaskNum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    taskInfoViewHolder.tvTaskNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                    // reward_type 2 gets the cash icon, cash label and red text; every other value
                    // gets the coin set.
                    if (info.reward_type == 2) {

                        Drawable icon = context.getResources().getDrawable(R.mipmap.icon_task_cash);
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its intrinsic size first; with unset bounds nothing would be
                        // drawn.
                        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());

                        taskInfoViewHolder.tvTaskNum.setCompoundDrawables(icon, null, null, null);
                        taskInfoViewHolder.tvTaskNum.setBackground(context.getResources().getDrawable(R.drawable.bg_task_cash_lable));
                        taskInfoViewHolder.tvTaskNum.setTextColor(context.getResources().getColor(R.color.color_FA4242));
                    } else {

                        Drawable icon = context.getResources().getDrawable(R.mipmap.icon_task_coin);
                        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());

                        taskInfoViewHolder.tvTaskNum.setCompoundDrawables(icon, null, null, null);
                        taskInfoViewHolder.tvTaskNum.setBackground(context.getResources().getDrawable(R.drawable.bg_task_coin_lable));
                        taskInfoViewHolder.tvTaskNum.setTextColor(context.getResources().getColor(R.color.color_EC9608));
                    }
                }

                taskInfoViewHolder.tvTaskNum.setText(String.format(Locale.US, "%s", info.reward_num));
            } else {
                taskInfoViewHolder.tvTaskNum.setVisibility(View.GONE);
            }

            // task_times 0 hides the progress views. Otherwise, for example, process_task_times 2
            // of task_times 5 fills the bar 2/5 and shows (2/5).
            if (info.task_times == 0) {
                taskInfoViewHolder.pbTaskProgress.setVisibility(View.GONE);
                taskInfoViewHolder.tvTaskProgress.setVisibility(View.GONE);
            } else {
                if (info.reward_type == 2) {
                    taskInfoViewHolder.pbTaskProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.task_progress_redp_bar));
                } else {
                    taskInfoViewHolder.pbTaskProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.task_progress_coin_bar));
                }
                taskInfoViewHolder.pbTaskProgress.setVisibility(View.VISIBLE);
                taskInfoViewHolder.tvTaskProgress.setVisibility(View.VISIBLE);
                taskInfoViewHolder.pbTaskProgress.setMax(info.task_times);
                taskInfoViewHolder.pbTaskProgress.setProgress(info.process_task_times);
                taskInfoViewHolder.tvTaskProgress.setText(String.format(Locale.US, "(%d/%d)", info.process_task_times, info.task_times));
            }

            taskInfoViewHolder.tvTaskDesc.setText(info.task_detail);

            // Status 1 and 2 enable the button and 3 disables it. A status outside 1-3 changes
            // none of the enabled state, background or color, leaving what the reused holder had.
            switch (info.status) {
                case 1:
                    taskInfoViewHolder.btnTaskStatus.setEnabled(true);
                    taskInfoViewHolder.btnTaskStatus.setBackground(context. getResources().getDrawable(R.drawable.click_task_state));
                    taskInfoViewHolder.btnTaskStatus.setTextColor(context.getResources().getColor(R.color.color_text_red));
                    break;
                case 2:
                    taskInfoViewHolder.btnTaskStatus.setEnabled(true);
                    taskInfoViewHolder.btnTaskStatus.setBackground(context.getResources().getDrawable(R.drawable.btn_circle_red_bg));
                    taskInfoViewHolder.btnTaskStatus.setTextColor(context.getResources().getColor(R.color.color_ffffff));

                    if (listener != null) {
                        // Reports the row as exposed with its adapter position plus 1000, so
                        // position 4 gives 1004. This runs on every bind of a status-2 row, not
                        // once per task.
                        listener.onTaskExposed(position + 1000);
                    }
                    break;
                case 3:
                    taskInfoViewHolder.btnTaskStatus.setEnabled(false);
                    taskInfoViewHolder.btnTaskStatus.setBackground(context.getResources().getDrawable(R.drawable.click_task_state));
                    taskInfoViewHolder.btnTaskStatus.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                    break;
            }

            taskInfoViewHolder.btnTaskStatus.setText(info.button_msg);

            // Picks share_bottom_circle_bg_white for the chosen list indices and for the row just
            // above the gray row. For example, headIndex 0, sectionSize 3 and tailSize 2 select
            // indices 0, 4 and 7. All other rows get plain white.
            if (currentItem == headIndex
                    || currentItem == headIndex + sectionSize + 1
                    || currentItem == headIndex + sectionSize + tailSize + 2
                    || position == getItemCount() - 2) {
                taskInfoViewHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.share_bottom_circle_bg_white));

            } else {
                taskInfoViewHolder.itemView.setBackground(context.getResources().getDrawable(R.color.color_ffffff));
            }
            // Each bind replaces the previous listener with a new TaskItemClickListener holding
            // this adapter and the entity.
            taskInfoViewHolder.btnTaskStatus.setOnClickListener(new TaskItemClickListener(this, info));
        }else if (holder instanceof TaskGameInfoViewHolder){
            TaskGameInfoViewHolder taskInfoViewHolder = (TaskGameInfoViewHolder) holder;
            int currentItem = position - getHeaderCount();
            TaskInfoEntity info = (TaskInfoEntity) items.get(currentItem);
            taskInfoViewHolder.tvTaskTitle.setText(info.task_name);
            // task_detail is parsed as HTML here, unlike the plain task row, which shows it as is.
            taskInfoViewHolder.tvTaskDesc.setText(Html.fromHtml(info.task_detail));

            int process = info.process_task_times;
            int times = info.task_times;
            // Each holder inflates its segments when it has none or a count other than times (a
            // recycled holder of another task); with times 0 it keeps what it has and the
            // child-count checks below skip it.
            if (taskInfoViewHolder.llProgress.getChildCount() != times && times > 0){
                // progressInited is shared by every holder and is only ever set to true here.
                progressInited = true;
                taskInfoViewHolder.llProgress.removeAllViews();
                taskInfoViewHolder.flProgressText.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(context);
                for (int i = 0; i < times; i ++){
                    // This local TextView shadows the adapter's items list for the rest of the
                    // loop body.
                    TextView items = (TextView) inflater.inflate(R.layout.layout_lucky_game_task_item_progress, taskInfoViewHolder.llProgress, false);
                    taskInfoViewHolder.llProgress.addView(items);
                    // Inflated with llProgress as the layout parent, without attaching, but added
                    // to flProgressText, giving one label per progress segment.
                    TextView texted = (TextView) inflater.inflate(R.layout.layout_lucky_game_task_item_text, taskInfoViewHolder.llProgress, false);
                    taskInfoViewHolder.flProgressText.addView(texted);
                }
            }

            // Labels are filled only when both the label count and the score list size equal
            // times. For example, times 3 with 2 scores leaves the labels as they were.
            if (taskInfoViewHolder.flProgressText.getChildCount() == times) {
                List<String> scores = info.score;
                if (scores != null && scores.size() == times){
                    for (int i = 0; i < times; i ++){
                        ((TextView)taskInfoViewHolder.flProgressText.getChildAt(i)).setText(Html.fromHtml(scores.get(i)));
                    }
                }
            }


            // Each bind adds another TaskProgressLayoutListener, given this adapter and this
            // holder, to llProgress's view tree observer.
            taskInfoViewHolder.llProgress.getViewTreeObserver().addOnGlobalLayoutListener(new TaskProgressLayoutListener(this, taskInfoViewHolder));

            if (taskInfoViewHolder.llProgress.getChildCount() == times) {
                for (int i = 0; i < taskInfoViewHolder.llProgress.getChildCount(); i++) {
                    // The first process_task_times segments are enabled. Process 2 with times 4
                    // enables segments 0 and 1 and disables 2 and 3, and a process above times
                    // enables all.
                    if (process >= i + 1) {
                        taskInfoViewHolder.llProgress.getChildAt(i).setEnabled(true);
                    } else {
                        taskInfoViewHolder.llProgress.getChildAt(i).setEnabled(false);
                    }
                }
            }

            // Same status styling and exposure report as the plain task row.
            switch (info.status) {
                case 1:
                    taskInfoViewHolder.btnTaskStatus.setEnabled(true);
                    taskInfoViewHolder.btnTaskStatus.setBackground(context. getResources().getDrawable(R.drawable.click_task_state));
                    taskInfoViewHolder.btnTaskStatus.setTextColor(context.getResources().getColor(R.color.color_text_red));
                    break;
                case 2:
                    taskInfoViewHolder.btnTaskStatus.setEnabled(true);
                    taskInfoViewHolder.btnTaskStatus.setBackground(context.getResources().getDrawable(R.drawable.btn_circle_red_bg));
                    taskInfoViewHolder.btnTaskStatus.setTextColor(context.getResources().getColor(R.color.color_ffffff));

                    if (listener != null) {
                        listener.onTaskExposed(position + 1000);
                    }
                    break;
                case 3:
                    taskInfoViewHolder.btnTaskStatus.setEnabled(false);
                    taskInfoViewHolder.btnTaskStatus.setBackground(context.getResources().getDrawable(R.drawable.click_task_state));
                    taskInfoViewHolder.btnTaskStatus.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                    break;
            }

            taskInfoViewHolder.btnTaskStatus.setText(info.button_msg);

            if (currentItem == headIndex
                    || currentItem == headIndex + sectionSize + 1
                    || currentItem == headIndex + sectionSize + tailSize + 2
                    || position == getItemCount() - 2) {
                taskInfoViewHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.share_bottom_circle_bg_white));

            } else {
                taskInfoViewHolder.itemView.setBackground(context.getResources().getDrawable(R.color.color_ffffff));
            }
            // Game rows use TaskActionClickListener instead of TaskItemClickListener.
            taskInfoViewHolder.btnTaskStatus.setOnClickListener(new TaskActionClickListener(this, info));
        }else if (holder instanceof TaskGameBInfoViewHolder){
            TaskGameBInfoViewHolder taskInfoViewHolder = (TaskGameBInfoViewHolder) holder;
            int currentItem = position - getHeaderCount();
            TaskInfoEntity info = (TaskInfoEntity) items.get(currentItem);

            // The value of TaoApplication's getTaskGameGroup chooses the icon: group 1 gets one
            // image and any other value the other, both cropped by CircleBitmapTransform through
            // Glide.
            int group = TaoApplication.getInstance().getTaskGameGroup();
            if (group == 1){
                Glide.with(context).load(R.mipmap.h5_game_icon_cyst).transform(new BitmapTransformation[]{
                        new CircleBitmapTransform(context)}).into(taskInfoViewHolder.ivIcon);
            }else {
                Glide.with(context).load(R.mipmap.h5_game_icon_lq).transform(new BitmapTransformation[]{
                        new CircleBitmapTransform(context)}).into(taskInfoViewHolder.ivIcon);
            }

            taskInfoViewHolder.tvTaskTitle.setText(info.task_name);
            taskInfoViewHolder.tvTaskDesc.setText(Html.fromHtml(info.task_detail));
            taskInfoViewHolder.tvCoinMsg.setText(info.show_coin_msg);
            // reward_stage_list must be non-null, since its size is read below without a check;
            // each stage's score_msg must also be non-null during inflation.
            List<RewardStageEntity> stages = info.reward_stage_list;

            // Each holder inflates its rows when it has none or a count other than the stage
            // list's (a recycled holder of another task).
            if (taskInfoViewHolder.flProgressText.getChildCount() != stages.size()){
                // stageInited, like maxScoreLength, is an adapter-wide field shared by all rows of
                // this type.
                stageInited = true;
                taskInfoViewHolder.flProgressText.removeAllViews();
                taskInfoViewHolder.llProgress.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(context);
                for (RewardStageEntity item: stages) {
                    // maxScoreLength keeps the longest score_msg seen across every task inflated
                    // so far, not just this one. It is raised only here and capped to 5 below.
                    if (maxScoreLength < item.score_msg.length()){
                        maxScoreLength = item.score_msg.length();
                    }
                    View texted = inflater.inflate(R.layout.layout_lucky_game_b_task_item, taskInfoViewHolder.llProgress, false);
                    taskInfoViewHolder.flProgressText.addView(texted);
                    // Adds one progress view per stage to llProgress, matching the stage row added
                    // to flProgressText.
                    TextView items = (TextView) inflater.inflate(R.layout.layout_lucky_game_b_task_item_progress, taskInfoViewHolder.llProgress, false);
                    taskInfoViewHolder.llProgress.addView(items);
                }
            }
            // flProgressText has one child per stage here.
            for (int i = 0; i < stages.size(); i++){
                RewardStageEntity item = stages.get(i);
                View child = taskInfoViewHolder.flProgressText.getChildAt(i);
                ImageView status = child.findViewById(R.id.iv_status);
                TextView scoreMsg = child.findViewById(R.id.tv_score_msg);
                // Caps the shared width at 5 ems, so a longest score_msg of 7 characters gives
                // setEms(5) on every stage label. A value of 0 leaves the label width alone.
                if (maxScoreLength > 5){
                    maxScoreLength = 5;
                }
                if (maxScoreLength > 0){
                    scoreMsg.setEms(maxScoreLength);
                }

                scoreMsg.setText(item.score_msg);
                ((TextView)child.findViewById(R.id.tv_reward)).setText(item.reward);
                Button  btn = child.findViewById(R.id.btn_task_status);
                btn.setText(item.btn_msg);
                // btn_status 1 and 2 share the same status image and differ only in button style.
                // Only 2 attaches a RewardStageClickListener for the task and stage.
                switch (item.btn_status) {
                    case 1: //未完成
                        status.setImageResource(R.mipmap.img_luchy_game_b_status_completed);
                        btn.setBackgroundResource(R.drawable.btn_task_game_b_item_unfinished);
                        btn.setTextColor(context.getResources().getColor(R.color.color_FFFF0C00));
                        break;
                    case 2: //已完成
                        status.setImageResource(R.mipmap.img_luchy_game_b_status_completed);
                        btn.setBackgroundResource(R.drawable.btn_task_game_b_item_completed);
                        btn.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                        btn.setOnClickListener(new RewardStageClickListener(this, info, item));
                        break;
                    case 3: //已领取
                        status.setImageResource(R.mipmap.img_luchy_game_b_status_already);
                        btn.setBackgroundResource(R.drawable.btn_task_game_b_item_already);
                        btn.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                        break;
                }
            }

            // The row's main button always gets a TaskRewardClickListener, whatever the stage
            // states are.
            taskInfoViewHolder.btnTaskStatus.setText(info.button_msg);
            taskInfoViewHolder.btnTaskStatus.setOnClickListener(new TaskRewardClickListener(this, info));

        }
        else if(holder instanceof  XsrwViewHolder){
            // Xsrw rows set their image when created, so nothing is bound here.
            XsrwViewHolder xsrwViewHolder = (XsrwViewHolder) holder;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.log(MultTaskAdapter.class.getName(), "----------viewType--" + viewType);
        switch (viewType) {
            case TYPE_HEADER:
                // Fixed rows wrap the stored View instance itself rather than inflating a new one.
                return new PlaceholderViewHolder(headerView);
            case TYPE_SUB_HEADER:
                return new PlaceholderViewHolder(subHeaderView);
            case TYPE_TASK_INFO:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_info, parent, false);
                return new TaskInfoViewHolder(itemView);
            case TYPE_GRAY:
                return new GrayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_gray, parent, false));
            case TYPE_XSRW:
                return  new  XsrwViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xsrw_text, parent, false));
            case TYPE_RCRW:
                // TYPE_RCRW, TYPE_JJRW and TYPE_LUCKEY all inflate item_rcrw_text. JjrwViewHolder
                // and LuckeyViewHolder replace its tv_xsrw text in their constructors.
                return new RcrwViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcrw_text, parent, false));
            case TYPE_JJRW:
                return new JjrwViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcrw_text, parent, false));
            case TYPE_FOOTER:
                return new PlaceholderViewHolder(footerView);
            case TYPE_LUCKEY:
                return new LuckeyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcrw_text, parent, false));
            case TYPE_TASK_GAME:
                return new TaskGameInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_game_info, parent, false));
            case TYPE_TASK_GAME_B:
                return new TaskGameBInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_game_b_info, parent, false));

        }
        // Any other type, such as the default 0 from getItemViewType, yields null.
        return null;
    }

    /**
     * The footer counts in getHeaderCount, so setting it shifts list positions and a full rebind
     * follows.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    /**
     * 设置列表数据
     */
    public void setData(List<Object> data, int headIndex, int sectionSize, int tailSize) {
        // A null list is ignored, keeping the current items and section bounds.
        if (data == null) {
            return;
        }
        // The caller's list itself is kept, not a copy. Removals made by updateTaskStatus
        // therefore also change it for the caller, and outside edits show up after a notify.
        items = data;
        this.headIndex = headIndex;
        this.sectionSize = sectionSize;
        this.tailSize = tailSize;
        notifyDataSetChanged();
    }

    /**
     * Scans items for TaskInfoEntity entries whose id equals taskID; ids must be non-null.
     * taskType 1 removes rows, 10001 sets btn_status 3 and a new label on the stage whose index is
     * status, and any other type copies btnTitle and status onto the entity.
     */
    public void updateTaskStatus(int taskType, String taskID, String btnTitle, int status, int activeIsOver) {

        if (items == null || items.size() == 0) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof TaskInfoEntity) {
                TaskInfoEntity info = (TaskInfoEntity) items.get(i);
                if (info.id.equals(taskID)) {
                    if (taskType == 1) {
                        // activeIsOver 0 drops the first two entries no matter where the match
                        // was; other values remove only the matched entry.
                        if (activeIsOver == 0) {
                            // 删除列表前两项
                            items.remove(0);
                            items.remove(0);
                            // The two removed entries sat at adapter positions getHeaderCount()
                            // and getHeaderCount() + 1.
                            notifyItemRangeRemoved(getHeaderCount(), 2);
                            // The remaining rows are rebound because their rounded background
                            // depends on their index.
                            notifyItemRangeChanged(getHeaderCount(), items.size());
                        } else {
                            items.remove(i);
                            // With 2 fixed views and a match at i = 3, position 5 is removed and
                            // positions from 5 on are rebound, since their background depends on
                            // their index.
                            notifyItemRemoved(getHeaderCount() + i);
                            notifyItemRangeChanged(getHeaderCount() + i, items.size() - i);
                        }
                    } else {
                        if(taskType == 10001){
                            // Here status is a stage index, so status 1 edits the second stage,
                            // and an index outside the list throws IndexOutOfBoundsException.
                            info.reward_stage_list.get(status).btn_status = 3;
                            info.reward_stage_list.get(status).btn_msg = "已领取";
                        }else {
                            info.button_msg = btnTitle;
                            info.status = status;
                        }
                        // Rebinds only the matched row, whose position is its list index plus the
                        // fixed-view count.
                        notifyItemChanged(getHeaderCount() + i);
                    }
                }
            }
        }
    }

    public void setTaskListener(TaskActionListener listener) {
        this.listener = listener;
    }


    /**
     * Receives callbacks tied to task rows. Of these, this class itself calls only onTaskExposed,
     * passing a position plus 1000 under the name taskType.
     */
    public interface TaskActionListener {
        void onTaskClick(TaskInfoEntity data);
        void onRewardStageClick(TaskInfoEntity entity, int score);
        void onTaskExposed(int taskType);
    }


    /**
     * Wraps a header, sub-header or footer view that was set from outside; nothing is bound to it.
     */
    class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the inflated item_task_gray row that is shown last in the list.
     */
    class GrayViewHolder extends RecyclerView.ViewHolder {

        public GrayViewHolder(View itemView) {
            super(itemView);
        }
    }

    class  XsrwViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_xsrw)
        public RelativeLayout llXsrw;
        @BindView(R.id.xsrw_bj)
        public ImageView xsrw_bj;
        public XsrwViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Needs xsrw_bj from the bind call above. The image is set once per holder, not on
            // each bind.
            xsrw_bj.setImageDrawable(itemView.getResources().getDrawable(R.mipmap.xsrw_bj));
        }
    }

    /**
     * Keeps the layout text of item_rcrw_text unchanged, unlike the two title holders below that
     * share the layout.
     */
    class  RcrwViewHolder extends  RecyclerView.ViewHolder{
        public  RcrwViewHolder(View itemView){
            super(itemView);
        }
    }

    class  JjrwViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.tv_xsrw)
        public TextView tv_xsrw;
        public  JjrwViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
            tv_xsrw.setText("进阶任务");
        }
    }
    class  LuckeyViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.tv_xsrw)
        public TextView tv_xsrw;
        public LuckeyViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
            tv_xsrw.setText("幸运任务");
        }
    }
    /**
     * 普通任务控件
     */
    class TaskInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_task_title)
        public TextView tvTaskTitle;
        @BindView(R.id.tv_task_num)
        public TextView tvTaskNum;
        @BindView(R.id.tv_task_desc)
        public TextView tvTaskDesc;
        @BindView(R.id.btn_task_status)
        public Button btnTaskStatus;
        @BindView(R.id.pb_task_progress)
        public ProgressBar pbTaskProgress;
        @BindView(R.id.tv_task_progress)
        public TextView tvTaskProgress;

        public TaskInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 游戏任务控件
     */
    public class TaskGameInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_task_title)
        public TextView tvTaskTitle;
        @BindView(R.id.tv_task_desc)
        public TextView tvTaskDesc;
        @BindView(R.id.btn_task_status)
        public Button btnTaskStatus;
        @BindView(R.id.ll_progress)
        public LinearLayout llProgress;
        /**
         * Holds one score label per progress segment, added in onBindViewHolder.
         */
        @BindView(R.id.fl_progress_text)
        public FrameLayout flProgressText;

        public TaskGameInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 游戏任务区块控件
     */
    class TaskGameBInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_task_title)
        public TextView tvTaskTitle;
        @BindView(R.id.tv_task_desc)
        public TextView tvTaskDesc;
        @BindView(R.id.btn_task_status)
        public Button btnTaskStatus;
        /**
         * One progress view per reward stage, paired by index with the rows in flProgressText.
         */
        @BindView(R.id.ll_progress)
        public LinearLayout llProgress;
        @BindView(R.id.fl_progress_text)
        public LinearLayout flProgressText;
        @BindView(R.id.tv_coin_msg)
        public TextView tvCoinMsg;
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;

        public TaskGameBInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set to true by the first game-row inflation and never reset to false in this class.
     */
    public boolean progressInited = false;
    public boolean stageInited = false;
    /**
     * Longest score_msg length seen in stage rows across all tasks, capped to 5 when applied and
     * shared by every TaskGameBInfoViewHolder.
     */
    public int maxScoreLength = 0;
}
