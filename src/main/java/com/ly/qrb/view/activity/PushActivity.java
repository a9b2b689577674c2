/*
 * Handles a tapped push notification. It parses the message body, reads a typed custom payload and
 * opens the matching screen on top of MainActivity, then always finishes itself. Each type from 1
 * to 5 chooses the second screen and which URL or entity it receives. A missing payload, an
 * unknown type or any exception leaves nothing opened besides finishing.
 */
package com.ly.qrb.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ly.qrb.model.PushMessageEntity;
import com.ly.qrb.view.activity.active.ActivieActivity;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import app.util.JsonUtil;
import app.util.UrlUtils;

import org.json.JSONObject;

public class PushActivity extends UmengNotifyClickActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        try {
            // The body extra is parsed as JSON into a UMessage. A parse failure falls through to
            // the catch block, and then to finish.
            String body = intent.getStringExtra("body");
            final UMessage msg = new UMessage(new JSONObject(body));

            if (TextUtils.isEmpty(msg.custom)) {
                finish();
                return;
            }
            PushMessageEntity entity = JsonUtil.fromJson(msg.custom, PushMessageEntity.class);

            if (entity == null) {
                finish();
                return;
            }

            // A two-entry stack: MainActivity sits underneath, so backing out of the target screen
            // returns to the main screen.
            Intent[] intents = new Intent[2];
            intents[0] = new Intent(this, MainActivity.class);
            switch (entity.type) {

                case 1:
                    intents[1] = new Intent(this, WebViewActivity.class);
                    intents[1].putExtra("URL", entity.url);
                    intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivities(intents);
                    break;
                case 2:
                    intents[1] = new Intent(this, ActivieActivity.class);
                    intents[1].putExtra("URL", entity.activity_url);
                    intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivities(intents);
                    break;
                case 3:
                    // Type 3 opens a second MainActivity that carries a JUMP_TYPE extra.
                    intents[1] = new Intent(getApplicationContext(), MainActivity.class);
                    intents[1].putExtra("JUMP_TYPE", "我的");
                    intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivities(intents);
                    break;

                case 4:
                    intents[1] = new Intent(this, NewsDetialTempActivity.class);
                    Bundle bundle = new Bundle();
                    // Position -1 and the news entity are nested in a bundle stored under the
                    // NEWSENTITY extra.
                    bundle.putString("NEWS_ENTITY_POSITION", String.valueOf(-1));
                    bundle.putParcelable("NEWS_URL_KEY", entity.newsEntity);
                    intents[1].putExtra("NEWSENTITY", bundle);
                    intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivities(intents);
                    break;

                case 5:
                    // The web screen opens only when handleUrl returns false for entity.url. That
                    // screen then receives activity_url.
                    if (!UrlUtils.handleUrl(entity.url, this)) {
                        intents[1] = new Intent(this, WebViewActivity.class);
                        intents[1].putExtra("URL", entity.activity_url);
                        intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivities(intents);
                    }
                    break;

            }


        } catch (Exception e) {
        }


        // Reached after every path through the try block, including any exception it throws.
        finish();
    }
}
