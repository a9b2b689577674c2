/*
 * Wraps one VideoEntity that is set at construction and returned by getVideo.
 */
package app.video;

import com.ly.qrb.model.smallvideo.VideoEntity;

public class VideoBox {
    public VideoEntity video;

    public VideoBox(VideoEntity video) {
        this.video = video;
    }

    public VideoEntity getVideo() {
        return video;
    }
}
