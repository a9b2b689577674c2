/*
 * Stand-in for Umeng push's UmengNotificationClickHandler: not the vendor's code; written from this
 * app's callers. PushAgent.deliver hands a clicked message to handleMessage, which passes a message
 * with a custom payload to dealWithCustomAction, the method the app overrides.
 */
package com.umeng.message;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage message) {
        if (!TextUtils.isEmpty(message.custom)) {
            dealWithCustomAction(context, message);
        }
    }

    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
