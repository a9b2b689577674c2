/*
 * Backs a list of channel categories from a mutable list of category entries, inflating one text
 * cell per entry. What getView shows depends on three flags set from outside: the first two cells
 * may be disabled, the last cell may be blanked when selection is off, and the selected index is
 * blanked. Adding and removing entries changes the shared list and refreshes the view.
 */
package app.news.adapter.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ly.qrb.R;
import com.ly.qrb.model.news.CategoryEntity;

import java.util.List;

public class ChannelCategoryAdapter extends BaseAdapter {
    public List<CategoryEntity> categories;
    public Context context;
    public boolean selectable = true;
    /**
     * -1 means no selection; removeSelected needs a valid index here.
     */
    public int selectedPosition = -1;
    public boolean disableTopTwo = false;

    public ChannelCategoryAdapter(Context context, List<CategoryEntity> categories, boolean disableTopTwo) {
        this.context = context;
        this.categories = categories;
        this.disableTopTwo = disableTopTwo;
    }

    public List<CategoryEntity> getCategories() {
        return categories;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Expects setSelectedPosition to have been given an index inside the list; after the removal
     * the selection goes back to none.
     */
    public void removeSelected() {
        categories.remove(selectedPosition);
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public CategoryEntity getItem(int position) {
        return categories == null || categories.size() == 0 ? null : categories.get(position);
    }

    public void addCategory(CategoryEntity entity) {
        categories.add(entity);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_channel, null);
        TextView channel = ((TextView) view.findViewById(R.id.text_item));
        channel.setText(getItem(position).desc);
        // The rules apply in order, so later ones win: with two entries, selection off and
        // disableTopTwo on, cell 1 is first disabled, then blanked, selected and enabled again.
        if (disableTopTwo && (position == 0 || position == 1)) {
            channel.setEnabled(false);
        }
        if (!selectable && position == categories.size() - 1) {
            channel.setText("");
            channel.setSelected(true);
            channel.setEnabled(true);
        }
        if (selectedPosition == position) {
            channel.setText("");
        }
        return view;
    }

    /**
     * Unlike addCategory and removeSelected, this does not call notifyDataSetChanged, so the
     * caller must refresh the view.
     */
    public void setCategories(List<CategoryEntity> categories) {
        this.categories = categories;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
