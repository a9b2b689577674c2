/*
 * Stand-in for Umeng push's InAppMessageManager: not the vendor's code; written from this app's
 * callers. In-app card messages come from Umeng's server, which is not rebuilt: no card is ever
 * configured, so showCardMessage shows nothing (the close callback is kept for a card that never
 * opens). The labels asked for are recorded.
 */
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InAppMessageManager {
    private static InAppMessageManager instance;

    /** The labels of the card messages asked for, oldest first. */
    public final List<String> requestedLabels = Collections.synchronizedList(new ArrayList<String>());

    private InAppMessageManager() {
    }

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new InAppMessageManager();
        }
        return instance;
    }

    public void showCardMessage(Activity activity, String label, IUmengInAppMsgCloseCallback callback) {
        requestedLabels.add(label);
    }
}
