/*
 * Stand-in for an unidentified video preload library. Its package and class names in the first
 * commit were obfuscated (e.i.d_2) and no library could be named from its one caller with
 * confidence, so it stands here under a plain package, named by what it does.
 * SmallVideoListAdapter hands it each bound video's URL through its singleton,
 * VideoPreloader.getInstance().preload(url), so the player can start that video sooner. Not the
 * vendor's code; written from that one caller. It keeps the URLs asked for, newest last, without
 * fetching them: playback does not depend on it.
 */
package unidentified.videopreload;

import java.util.LinkedHashSet;
import java.util.Set;

public class VideoPreloader {

    private static final VideoPreloader INSTANCE = new VideoPreloader();

    /** The URLs asked to be preloaded, in the order of their last request. */
    public final Set<String> urls = new LinkedHashSet<>();

    /** The single preloader. */
    public static VideoPreloader getInstance() {
        return INSTANCE;
    }

    /** Queues a video URL for preloading; a null or repeated URL moves nothing but the order. */
    public synchronized void preload(String url) {
        if (url == null) {
            return;
        }
        urls.remove(url);
        urls.add(url);
    }
}
