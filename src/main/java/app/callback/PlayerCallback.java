/*
 * Four no-argument notifications, named for the load, ready, play and end stages of a player.
 */
package app.callback;

public interface PlayerCallback {
    void onLoad();
    void onReady();
    void onPlay();
    void onEnd();
}
