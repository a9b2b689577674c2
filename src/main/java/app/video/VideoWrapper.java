/*
 * Holds one VideoEntity passed to the constructor and returns it from getVideo.
 */
package app.video;

import com.ly.qrb.model.smallvideo.VideoEntity;

public class VideoWrapper {
    public VideoEntity video;

    public VideoWrapper(VideoEntity video) {
        this.video = video;
    }

    public VideoEntity getVideo() {
        return video;
    }
}
