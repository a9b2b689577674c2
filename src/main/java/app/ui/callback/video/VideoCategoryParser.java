package app.ui.callback.video;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.view.fragment.video.VideosFragment;

import java.util.List;

/**
 * Gson type token for the video channel list (List of CategoryEntity); the fragment is only stored
 * here.
 */
public class VideoCategoryParser extends TypeToken<List<CategoryEntity>> {
    public final VideosFragment fragment;

    public VideoCategoryParser(VideosFragment fragment) {
        this.fragment = fragment;
    }
}
