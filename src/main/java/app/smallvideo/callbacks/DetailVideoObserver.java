/*
 * Handles the detail screen's video list. A response that is non-null, has code 0 and contains at
 * least one video shows content and hands the list to the fragment. Anything else, including an
 * error, shows the empty state.
 */
package app.smallvideo.callbacks;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoDetailFragment;

import java.util.List;

import rx.Subscriber;

public class DetailVideoObserver extends Subscriber<BaseEntity<List<VideoEntity>>> {
    public final SmallVideoDetailFragment fragment;

    public DetailVideoObserver(SmallVideoDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseEntity<List<VideoEntity>> entity) {
        if ((entity != null) && (entity.code == 0) && (entity.data != null) && (entity.data.size() > 0)) {
            fragment.multipleStatusView.showContent();
            // Every video in this list is a collected one
            for (VideoEntity item : entity.data) {
                // The flag is set before showVideos, so the fragment receives items that are
                // already marked.
                item.is_coll = 1;
            }
            SmallVideoDetailFragment.showVideos(fragment, entity.data);
        } else {
            fragment.multipleStatusView.showEmpty();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        fragment.multipleStatusView.showEmpty();
    }

}
