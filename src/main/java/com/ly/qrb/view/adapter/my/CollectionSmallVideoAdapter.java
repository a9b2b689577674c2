/*
 * Shows collected short videos as a grid of fixed-size cells in a RecyclerView, each with a cover
 * image, a text line and a clear button. The constructor takes the context, the list and the
 * showTitle switch. Each holder sizes its own cell from the screen width when it is created, and
 * onBindViewHolder fills it from the VideoEntity at that position. Clicks on the cell and on the
 * clear button go to CollectionVideoClickListener and CollectionVideoIdClickListener, both built
 * with this adapter, and the static getters expose the stored listeners and context to code that
 * holds only the adapter.
 */
package com.ly.qrb.view.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;
import com.ly.qrb.model.smallvideo.VideoEntity;

import app.ui.click.mine.CollectionVideoClickListener;
import app.ui.click.mine.CollectionVideoIdClickListener;
import app.util.ParamUtils;
import app.util.ScreenSizeUtils;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import java.util.List;
import java.util.Locale;

public class CollectionSmallVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept by reference and must not be null, because getItemCount calls size
     * directly.
     */
    public List<VideoEntity> videos;
    public Context context;
    public VideoItemClickListener itemClickListener;
    public VideoClearListener clearListener;
    /**
     * Fixed for the adapter's lifetime: true shows each video's title, and false shows its play
     * count formatted by ParamUtils.formatCount.
     */
    public final boolean showTitle;

    public void setClearListener(VideoClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public void setItemClickListener(VideoItemClickListener onclick) {
        itemClickListener = onclick;
    }

    public static VideoClearListener getClearListener(CollectionSmallVideoAdapter adapter) {
        return adapter.clearListener;
    }

    public static VideoItemClickListener getItemClickListener(CollectionSmallVideoAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static Context getContext(CollectionSmallVideoAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the default type, so all cells share one holder layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof check leaves any other holder type unbound.
        if (holder instanceof VideoItemViewHolder) {
            VideoItemViewHolder itemHolder = (VideoItemViewHolder) holder;
            VideoEntity entity = videos.get(position);
            View view = holder.itemView;
            if (showTitle) {
                itemHolder.tvPlayCut.setText(entity.title);
            } else
                itemHolder.tvPlayCut.setText(String.format(Locale.US, "%s次观看", ParamUtils.formatCount(entity.play_count)));
            // No load is started when cover is null or empty, and the image view is cleared.
            if (!TextUtils.isEmpty(entity.cover)) {
                // The load URL and the ObjectKey signature come from the same cover string, so the
                // cache entry is keyed on that URL. error(null) means a failed load shows no error
                // image.
                StringBuffer buffer = new StringBuffer(entity.cover);
                Glide.with(context).load(buffer.toString()).error((Drawable) null).centerCrop().signature(new ObjectKey(buffer.toString())).into(itemHolder.ivVideoCover);
            } else {
                // Clearing cancels any load still pending from the cell's previous binding, so a
                // recycled cell cannot later receive an older cover.
                Glide.with(context).clear(itemHolder.ivVideoCover);
                itemHolder.ivVideoCover.setImageDrawable(null);
            }
            // The whole cell reports both the position and the entity, while the clear button gets
            // only the entity.
            view.setOnClickListener(new CollectionVideoClickListener(this, position, entity));
            itemHolder.btnIvCollectionClear.setOnClickListener(new CollectionVideoIdClickListener(this, entity));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_smallvideo, parent, false));
    }

    class VideoItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * This is 1.5dp converted to pixels, computed for each holder and used only in the width
         * formula.
         */
        public int padding;
        @BindView(R.id.iv_video_cover)
        public ImageView ivVideoCover;
        @BindView(R.id.btn_iv_collection_clear)
        public ImageView btnIvCollectionClear;
        @BindView(R.id.tv_playCut)
        public TextView tvPlayCut;

        public VideoItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // three items per row, each with a 119:159 width-to-height ratio
            int screenWidth = ScreenSizeUtils.getScreenWidth(getContext(CollectionSmallVideoAdapter.this));
            padding = ScreenSizeUtils.dp2px(CollectionSmallVideoAdapter.this.context, 1.5f);
            // The cast holds because onCreateViewHolder inflates with the RecyclerView as parent,
            // which produces RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // The math is integer. With a 1080 px screen and a padding of 4, the width is (1080 -
            // 8) / 3 = 357 and the height is 357 * 159 / 119 = 477. Multiplying before dividing
            // keeps the height from losing precision.
            layoutParams.width = (screenWidth - padding * 2) / 3;
            layoutParams.height = layoutParams.width * 159 / 119;
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * context drives both the Glide loads and the holder's size math, so it must be valid before
     * any holder is created.
     */
    public CollectionSmallVideoAdapter(Context context, List<VideoEntity> videos, boolean showTitle) {
        this.context = context;
        this.videos = videos;
        this.showTitle = showTitle;
    }


    public interface VideoItemClickListener {
        void onItemClick(int position, VideoEntity entity);
    }

    public interface VideoClearListener {
        void onClear(int position, VideoEntity entity);
    }
}
