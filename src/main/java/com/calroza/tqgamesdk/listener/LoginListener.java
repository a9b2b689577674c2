package com.calroza.tqgamesdk.listener;

/**
 * Handed in by the host app with initTQGameSDK: opens the app's sign-in when the games list asks
 * for a user.
 */
public interface LoginListener {
    void jumpLogin();
}
