/*
 * Shows a list of share targets, each drawn as an icon with a label, on top of
 * BaseRecyclerAdapter. Binding installs a ShareIconClickListener for the row. That listener reads
 * this adapter's iconClickListener at tap time, through the static getter, and passes it the row
 * position.
 */
package app.smallvideo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ly.qrb.R;
import com.ly.qrb.model.smallvideo.ShareIconEntity;

import app.util.Logger;

import java.util.List;

public class ShareIconAdapter extends BaseRecyclerAdapter<ShareIconEntity, ShareIconAdapter.ShareIconViewHolder> {

    /**
     * Optional, and may be set at any time; taps are ignored while it is null.
     */
    public OnIconClickListener iconClickListener;

    public static final String TAG = "j";


    public ShareIconAdapter(List<ShareIconEntity> shareIcons) {
        super(shareIcons);
    }

    /**
     * Static accessor used by ShareIconClickListener to reach the listener.
     */
    public static OnIconClickListener getIconClickListener(ShareIconAdapter adapter) {
        return adapter.iconClickListener;
    }

    @Override
    public ShareIconViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Uses the base class's null-root inflation, which needs the context that
        // onCreateViewHolder sets before this method is called.
        View view = inflateLayout(R.layout.item_share_icon);
        ShareIconViewHolder viewHolder = new ShareIconViewHolder(view);
        return viewHolder;
    }


    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ShareIconViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view that the ViewHolder superclass stores as itemView.
         */
        public View itemView;
        public ImageView iconView;
        public TextView labelView;

        public ShareIconViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // The icon id comes from the cn.jzvd library's R class, while the label id comes from
            // the app's R class.
            iconView = (ImageView) itemView.findViewById(cn.jzvd.R.id.icon);
            labelView = (TextView) itemView.findViewById(R.id.label);
        }
    }

    /**
     * The second argument receives the row position of the tapped icon.
     */
    public interface OnIconClickListener {
        void onIconClick(View view, int type);
    }

    @Override
    public void bindItem(ShareIconViewHolder holder, ShareIconEntity entity, int position) {
        // getPic must return a drawable resource id.
        holder.iconView.setImageResource(entity.getPic());
        // A null title is shown as an empty label.
        holder.labelView.setText(entity.getTitle() == null ? "" : entity.getTitle());
        Logger.d(TAG, entity.getTitle());
        // A new listener is created on every bind, carrying the position at bind time, so
        // rebinding a recycled row replaces the old position.
        holder.itemView.setOnClickListener(new ShareIconClickListener(this, position));
    }

    public void setIconClickListener(OnIconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }


}
