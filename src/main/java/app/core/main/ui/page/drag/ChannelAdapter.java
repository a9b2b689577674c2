/*
 * Shows two lists of CategoryEntity in one flat adapter. Position 0 is the first header, positions
 * 1 to n are myChannels, n+1 is the second header and the rest are otherChannels. Every method
 * turns an adapter position back into a list index through getItemViewType's layout. Taps move
 * entries between the two caller-owned lists, which getSelectedTags and getUnselectedTags return
 * as they are. Drags reorder myChannels through the ItemTouchHelper, and position 1 is locked
 * against both taps and drags.
 */
package app.core.main.ui.page.drag;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ly.qrb.R;
import com.ly.qrb.model.news.CategoryEntity;

import java.util.Collections;
import java.util.List;

import app.ui.drag.DragStateListener;
import app.ui.drag.ItemMoveListener;

/**
 * The news channel editor (NewsChannelActivity): the user's channels under one header, the other
 * channels under a second one. A tap moves a channel to the other list; a long press drags one of
 * the user's channels to a new place. The first channel of the user's list stays where it is.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener {
    public static final int TYPE_MY_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    public final Context context;
    public final ItemTouchHelper itemTouchHelper;
    public final List<CategoryEntity> myChannels;
    public final List<CategoryEntity> otherChannels;

    public ChannelAdapter(Context context, ItemTouchHelper itemTouchHelper,
                          List<CategoryEntity> myChannels, List<CategoryEntity> otherChannels) {
        this.context = context;
        this.itemTouchHelper = itemTouchHelper;
        this.myChannels = myChannels;
        this.otherChannels = otherChannels;
    }

    public List<CategoryEntity> getSelectedTags() {
        return myChannels;
    }

    public List<CategoryEntity> getUnselectedTags() {
        return otherChannels;
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the headers. With 3 own and 2 other channels the count is 7:
        // header 0, own channels 1 to 3, header 4, other channels 5 and 6.
        return myChannels.size() + otherChannels.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_MY_HEADER;
        if (position <= myChannels.size()) return TYPE_MY;
        if (position == myChannels.size() + 1) return TYPE_OTHER_HEADER;
        return TYPE_OTHER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MY_HEADER || viewType == TYPE_OTHER_HEADER) {
            TextView header = new TextView(context);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 12 dp converted to pixels with the screen density, with half that padding below the
            // header text.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            header.setPadding(padding, padding, padding, padding / 2);
            header.setText(viewType == TYPE_MY_HEADER ? "我的频道" : "推荐频道");
            // A header needs no holder fields, so an empty anonymous ViewHolder wraps the
            // TextView. onBindViewHolder then skips it because it is not a ChannelHolder.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false);
        return new ChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ChannelHolder)) return;
        ChannelHolder channelHolder = (ChannelHolder) holder;
        boolean mine = getItemViewType(position) == TYPE_MY;
        // The index follows the layout. In the example above, position 5 maps to otherChannels
        // index 5 - 3 - 2 = 0, and position 2 maps to myChannels index 1.
        CategoryEntity channel = mine ? myChannels.get(position - 1) : otherChannels.get(position - myChannels.size() - 2);
        channelHolder.text.setText(channel.desc);
        channelHolder.text.setGravity(Gravity.CENTER);
        // The first of the user's channels is shown disabled, because taps and drags leave it in
        // place.
        channelHolder.text.setEnabled(!mine || position != 1);
    }

    /** Moves the tapped channel to the end of the other list; the first of the user's stays. */
    public void onChannelClick(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (getItemViewType(position) == TYPE_MY) {
            if (position == 1) return;
            otherChannels.add(myChannels.remove(position - 1));
        } else if (getItemViewType(position) == TYPE_OTHER) {
            // The tapped other channel is appended after the user's last channel, so it becomes
            // the last row of the first list.
            myChannels.add(otherChannels.remove(position - myChannels.size() - 2));
        } else {
            return;
        }
        // A full refresh is needed because the move shifts the second header and every row after
        // the moved one.
        notifyDataSetChanged();
    }

    @Override
    public void onItemMove(int from, int to) {
        // Rejects any move that would take a row out of myChannels or onto or off position 1, so
        // the fixed first channel never shifts.
        if (getItemViewType(from) != TYPE_MY || getItemViewType(to) != TYPE_MY || from == 1 || to == 1) return;
        // Adapter positions are one higher than myChannels indices because of the header row.
        Collections.swap(myChannels, from - 1, to - 1);
        notifyItemMoved(from, to);
    }

    public class ChannelHolder extends RecyclerView.ViewHolder implements DragStateListener {
        public final TextView text;

        public ChannelHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text_item);
            // onChannelClick reads the holder's current adapter position at click time, not the
            // position it was bound at.
            itemView.setOnClickListener(v -> onChannelClick(this));
            itemView.setOnLongClickListener(v -> {
                int position = getAdapterPosition();
                // Returning false for headers, for the other list and for the fixed first channel
                // lets the long press pass without starting a drag.
                if (position == RecyclerView.NO_POSITION || position == 1
                        || ChannelAdapter.this.getItemViewType(position) != TYPE_MY) return false;
                itemTouchHelper.startDrag(this);
                return true;
            });
        }

        @Override
        public void onDragSelected() {
            // The row is enlarged by 20% while dragged, and onDragCleared sets the scale back to
            // 1.
            itemView.setScaleX(1.2f);
            itemView.setScaleY(1.2f);
        }

        @Override
        public void onDragCleared() {
            itemView.setScaleX(1f);
            itemView.setScaleY(1f);
        }
    }
}
