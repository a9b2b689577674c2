/*
 * Shows a sign-in calendar as a RecyclerView of day cells, one per SignCalendarEntity, where d is
 * the day number (0 for a filler cell) and flag picks the icon and whether the number is shown.
 * One day is tracked in selectedDay: selectDay moves it and redraws only the affected cells,
 * updateEntity patches a flag in place, and setEntities swaps the whole list. Each bind first
 * resets a recycled holder's colours and text size, then highlights the cell again if it holds the
 * selected day.
 */
package com.ly.qrb.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ly.qrb.R;
import com.ly.qrb.model.SignCalendarListEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalenderViewHolder> {
    private List<SignCalendarListEntity.SignCalendarEntity> entities;
    private Context context;
    /**
     * Day number highlighted on bind; starts at 0.
     */
    private int selectedDay;
    public CalendarAdapter(Context context) {
        this.context = context;
    }

    /**
     * selectedDay changes only if some entry has that day; the matching cells and those of the
     * day selected before are redrawn.
     */
    public void selectDay(int day) {
        if(entities != null && entities.size() != 0){
            // Example: with 5 selected, selectDay(8) notifies the cells with d 5 and d 8 and sets
            // selectedDay to 8. With no cell for 8, selectedDay stays 5 and the cell for 5 is
            // redrawn unchanged.
            int previousDay = selectedDay;
            for (int i = 0; i < entities.size(); i++) {
                if(entities.get(i).d == previousDay) {
                    notifyItemChanged(i);
                }
                if(entities.get(i).d == day) {
                    selectedDay = day;
                    notifyItemChanged(i);
                }
            }

        }
    }

    /**
     * Sets the value without notifying, so it shows only on the next bind, for example when
     * setEntities follows.
     */
    public void setSelectedDay(int selectedDay){
        this.selectedDay = selectedDay;
    }

    /**
     * Copies only flag into every entry whose d matches, writing into the list held by the
     * adapter, and redraws those cells.
     */
    public void updateEntity(SignCalendarListEntity.SignCalendarEntity entity){
        if(entity != null && entities != null && entities.size() != 0){
            for (int i = 0; i < entities.size(); i++) {
                if(entities.get(i).d == entity.d){
                    entities.get(i).flag = entity.flag;
                    notifyItemChanged(i);
                }
            }
        }

    }

    /**
     * Keeps the caller's list by reference; updateEntity later writes into it.
     */
    public void setEntities(List<SignCalendarListEntity.SignCalendarEntity> entities){
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities == null?0:entities.size();
    }

    @Override
    public CalenderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_table_layout, parent, false);
        return new CalenderViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(CalenderViewHolder holder, int position) {
        // A position past the end of the list hides the cell entirely.
        if(entities == null|| entities.size() < position+1){
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        SignCalendarListEntity.SignCalendarEntity entity = entities.get(position);
        // Day 0 marks a filler cell: INVISIBLE keeps its place in the layout but shows nothing,
        // and its date text is not reset.
        if(entity.d == 0){
            holder.itemView.setVisibility(View.INVISIBLE);
        }else{
            holder.itemView.setVisibility(View.VISIBLE);
            holder.tvDate.setText(String.valueOf(entity.d));
        }
        // Flags 1, 3 and 4 hide the day number and leave only the icon.
        if(entity.flag == 1 || entity.flag == 3||entity.flag == 4){
            holder.tvDate.setVisibility(View.GONE);
        }else{
            holder.tvDate.setVisibility(View.VISIBLE);
        }
        // The week label is read from R.array.weeks at the item's position, so that array needs at
        // least as many entries as there are cells.
        holder.bindWeekText(position);
        holder.bindFlagIcon(entity.flag);
        // The reset comes first because holders are recycled: a cell last drawn as selected would
        // otherwise keep the red text and the larger size.
        holder.resetHighlight();
        if(entity.d == selectedDay)
            holder.highlightToday(entity);
    }

    static class CalenderViewHolder extends RecyclerView.ViewHolder {
        Context context;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_date_icon)
        ImageView ivDateIcon;
        @BindView(R.id.tv_week)
        TextView tvWeek;
        /**
         * Captured from the layout before any highlighting, so resetHighlight can restore them.
         */
        private final ColorStateList defaultWeekColors;
        private final ColorStateList defaultDateColors;
        /**
         * In pixels, as getTextSize returns, which is why resetHighlight restores it with
         * COMPLEX_UNIT_PX.
         */
        private final float defaultDateSize;
        public CalenderViewHolder(View itemView,Context context) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.context = context;
            defaultWeekColors = tvWeek.getTextColors();
            defaultDateColors = tvDate.getTextColors();
            defaultDateSize = tvDate.getTextSize();
        }
        private void resetHighlight(){
            tvWeek.setTextColor(defaultWeekColors);
            tvDate.setTextColor(defaultDateColors);
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultDateSize);
        }
        public void bindFlagIcon(int flag){
            // Made visible first, so a recycled cell that was hidden for an unknown flag shows
            // again; flags 1 to 4 load a mipmap icon and any other flag hides it.
            ivDateIcon.setVisibility(View.VISIBLE);
            if(flag == 3){
                Glide.with(context).load(Integer.valueOf(R.mipmap.redpurse_c)).transition(DrawableTransitionOptions.withCrossFade()).into( ivDateIcon );
            }else if(flag == 4){
                // Only the flag 4 icon sets DiskCacheStrategy.DATA; the other icons use Glide's
                // default.
                Glide.with(context).load(Integer.valueOf(R.mipmap.redpurse_n)).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.DATA).into( ivDateIcon );
            }else if(flag == 2){
                Glide.with(context).load(Integer.valueOf(R.mipmap.ready_s)).transition(DrawableTransitionOptions.withCrossFade()).into( ivDateIcon );
            }else if(flag == 1){
                Glide.with(context).load(Integer.valueOf(R.mipmap.redpurse_r)).transition(DrawableTransitionOptions.withCrossFade()).into( ivDateIcon );
            }else{
                ivDateIcon.setVisibility(View.INVISIBLE);
            }
        }
        /**
         * Always turns the week label red; the day number turns red and grows only when flag is 0.
         */
        public void highlightToday(SignCalendarListEntity.SignCalendarEntity entity){
            tvWeek.setTextColor(context.getResources().getColor(R.color.color_ff0000));
            if(entity.flag == 0) {
                // setTextSize(float) takes sp, unlike the pixel value kept in defaultDateSize.
                tvDate.setTextSize(19f);
                tvDate.setTextColor(context.getResources().getColor(R.color.color_ff0000));
            }
        }
        public void bindWeekText(int position){
                String [] weeks = context.getResources().getStringArray(R.array.weeks);
            tvWeek.setText(weeks[position]);
        }

    }
}
