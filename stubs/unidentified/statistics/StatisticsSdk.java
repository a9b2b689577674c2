/*
 * Stand-in for an unidentified statistics SDK that WelComeActivity starts in the main process
 * with an app id and a channel. Its package and class names in the first commit were obfuscated
 * (e.m.g.b_2 and b_2.b_3) and no SDK could be named from that one caller with confidence, so it
 * stands here under a plain package, its class and members named by what they do. Not the
 * vendor's code; written from that one caller. There is no statistics server: start(context, config)
 * only keeps the configuration it was started with.
 */
package unidentified.statistics;

import android.content.Context;

public class StatisticsSdk {

    /** The configuration of the last start, or null before it. */
    public static Config started;

    /** Starts the SDK with the given configuration. */
    public static void start(Context context, Config config) {
        started = config;
    }

    /** Start configuration: setAppId(appId) and setChannel(channel). */
    public static class Config {
        public String appId;
        public String channel;

        public Config setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Config setChannel(String channel) {
            this.channel = channel;
            return this;
        }
    }
}
