/*
 * Stand-in for Umeng push's UMessage: not the vendor's code; written from this app's callers.
 * A push message built from its JSON form. The app reads only "custom" (its own JSON payload);
 * "title" and "text" are kept for the notification. A message given as {"body": {...}} is read
 * from its body.
 */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String title;
    public String text;
    public String custom;

    public UMessage(JSONObject json) {
        JSONObject body = json.optJSONObject("body");
        JSONObject source = body != null ? body : json;
        this.title = source.optString("title", "");
        this.text = source.optString("text", "");
        this.custom = source.optString("custom", "");
    }
}
