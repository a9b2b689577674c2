/*
 * Handles a tap on a Umeng notification that carries custom JSON. The payload is parsed into
 * PushMessageEntity, and its type picks the screen to open: types 1 and 5 open a web view, 2 an
 * activity page, 3 the main screen, and 4 a news detail. Any other type does nothing. Every intent
 * gets FLAG_ACTIVITY_NEW_TASK, because Android requires a new task when an activity is started
 * from a non-activity context.
 */
package app.application;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ly.qrb.model.PushMessageEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.ly.qrb.view.activity.WebViewActivity;
import com.ly.qrb.view.activity.active.ActivieActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import app.util.JsonUtil;
import app.util.UrlUtils;

public class PushClickHandler extends UmengNotificationClickHandler {

    public final TaoApplication application;

    public PushClickHandler(TaoApplication application) {
        this.application = application;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {
        // An empty or null custom string, or JSON that parses to null, ends handling without
        // opening anything.
        if (TextUtils.isEmpty(uMessage.custom)) {
            return;
        }
        PushMessageEntity messageEntity = JsonUtil.fromJson(uMessage.custom, PushMessageEntity.class);
        if (messageEntity == null) {
            return;
        }
        switch (messageEntity.type) {
            case 1:
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("URL", messageEntity.url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 2:
                Intent intent2 = new Intent(context, ActivieActivity.class);
                intent2.putExtra("URL", messageEntity.activity_url);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                break;
            case 3:
                // The intent is built with the application context but launched through
                // context.startActivity. It carries the fixed JUMP_TYPE value "我的".
                Intent intent3 = new Intent(application.getApplicationContext(),MainActivity.class);
                intent3.putExtra("JUMP_TYPE","我的");
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent3);
                break;
            case 4:
                Intent intent4 = new Intent(context, NewsDetialTempActivity.class);
                Bundle bundle = new Bundle();
                // Position -1 is sent as a string. The news entity travels as a Parcelable inside
                // a nested bundle under NEWSENTITY, and this case starts the activity through the
                // application instead of the given context.
                bundle.putString("NEWS_ENTITY_POSITION", String.valueOf(-1));
                bundle.putParcelable("NEWS_URL_KEY", messageEntity.newsEntity);
                intent4.putExtra("NEWSENTITY",bundle);
                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent4);
                break;
            case 5:
                // UrlUtils.handleUrl gets the first chance at url. Only when it returns false does
                // a web view open, and that fallback loads activity_url, not url.
                if (!UrlUtils.handleUrl(messageEntity.url, application)) {
                    Intent intent5 = new Intent(context, WebViewActivity.class);
                    intent5.putExtra("URL", messageEntity.activity_url);
                    intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent5);
                }
                break;
            default:
                break;
        }
    }
}
