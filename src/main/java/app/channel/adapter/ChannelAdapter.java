/*
 * Feeds a list of CategoryEntity items to an adapter view and draws each one as an inflated
 * item_channel layout that shows the entity's desc. The adapter keeps the caller's list rather
 * than a copy, so addItem and removeSelected change that same list and then refresh the view.
 * setCategories swaps the reference without refreshing. Three flags shape each cell: lockTop
 * disables the first two cells, editable false blanks and selects the last cell, and selectedIndex
 * blanks one cell.
 */
package app.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ly.qrb.R;
import com.ly.qrb.model.news.CategoryEntity;

import java.util.List;

public class ChannelAdapter extends BaseAdapter {
    public Context context;
    public List<CategoryEntity> categories;
    public boolean editable = true;
    public boolean lockTop = false;
    /**
     * -1 means no cell is marked; getView compares it against each position.
     */
    public int selectedIndex = -1;

    public ChannelAdapter(Context context, List<CategoryEntity> categoryEntities, boolean lockTop) {
        this.context = context;
        this.categories = categoryEntities;
        this.lockTop = lockTop;
    }

    public List<CategoryEntity> getCategories() {
        return categories;
    }

    public boolean getEditable() {
        return editable;
    }

    /**
     * Expects selectedIndex to be a valid position. Resetting it to -1 keeps a blank cell from
     * landing on a different item once the list shifts.
     */
    public void removeSelected() {
        categories.remove(selectedIndex);
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == categories ? 0 : categories.size();
    }

    @Override
    public CategoryEntity getItem(int position) {
        if (categories == null || categories.size() == 0)
            return null;
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is not reused.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_channel, null);
        TextView textView = (TextView) mView.findViewById(R.id.text_item);
        CategoryEntity item = getItem(position);
        textView.setText(item.desc);
        if (lockTop) {
            if (position == 0 || position == 1) {
                textView.setEnabled(false);
            }
        }

        // When not editable, the last cell is cleared and shown as selected and enabled. In a list
        // of one or two items this overrides the lockTop disable.
        if (!editable && position == categories.size() - 1) {
            textView.setText("");
            textView.setSelected(true);
            textView.setEnabled(true);
        }
        if (selectedIndex == position) {
            textView.setText("");
        }
        return mView;
    }

    public void addItem(CategoryEntity tabsEntity) {
        categories.add(tabsEntity);
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the view.
     */
    public void setCategories(List<CategoryEntity> categories) {
        this.categories = categories;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
