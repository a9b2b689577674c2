/*
 * Stand-in for an unidentified video preload library. Its package and class names in the first
 * commit were obfuscated (e.i.d_2) and no library could be named from its one caller with
 * confidence, so it stands here under a plain package; the class keeps the name its caller
 * imports. SmallVideoListAdapter hands it each bound video's URL through its singleton,
 * d_2.a().a(url), so the player can start that video sooner. Not the vendor's code; written from
 * that one caller. It keeps the URLs asked for, newest last, without fetching them: playback does
 * not depend on it.
 */
package unidentified.videopreload;

import java.util.LinkedHashSet;
import java.util.Set;

public class d_2 {

    private static final d_2 INSTANCE = new d_2();

    /** The URLs asked to be preloaded, in the order of their last request. */
    public final Set<String> urls = new LinkedHashSet<>();

    /** The single preloader. */
    public static d_2 a() {
        return INSTANCE;
    }

    /** Queues a video URL for preloading; a null or repeated URL moves nothing but the order. */
    public synchronized void a(String url) {
        if (url == null) {
            return;
        }
        urls.remove(url);
        urls.add(url);
    }
}
