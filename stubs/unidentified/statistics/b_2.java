/*
 * Stand-in for an unidentified statistics SDK that WelComeActivity starts in the main process
 * with an app id and a channel. Its package and class names in the first commit were obfuscated
 * (e.m.g.b_2 and b_2.b_3) and no SDK could be named from that one caller with confidence, so it
 * stands here under a plain package; the classes keep the names their caller uses. Not the
 * vendor's code; written from that one caller. There is no statistics server: a(context, config)
 * only keeps the configuration it was started with.
 */
package unidentified.statistics;

import android.content.Context;

public class b_2 {

    /** The configuration of the last start, or null before it. */
    public static b_3 started;

    /** Starts the SDK with the given configuration. */
    public static void a(Context context, b_3 config) {
        started = config;
    }

    /** Start configuration: e(appId) and b(channel). */
    public static class b_3 {
        public String appId;
        public String channel;

        public b_3 e(String appId) {
            this.appId = appId;
            return this;
        }

        public b_3 b(String channel) {
            this.channel = channel;
            return this;
        }
    }
}
