/*
 * Looks up the keywords stored for one text in the background through KeywordDao, then passes the
 * resulting list to the callback.
 */
package com.sdk.searchsdk.request;

import android.content.Context;

import com.sdk.searchsdk.entity.KeyWordEntity;
import com.sdk.searchsdk.interfaces.KeyWordCallback;
import com.sdk.searchsdk.utils.ContextAsyncTask;
import com.sdk.searchsdk.utils.KeywordDao;

import java.util.List;

public class KeyWordLoadTask extends ContextAsyncTask<String,Void,List<KeyWordEntity>,Context> {
    public KeyWordCallback callback;

    public KeyWordLoadTask(Context context , KeyWordCallback callback){
        super(context);
        this.callback = callback;
    }

    @Override
    public List<KeyWordEntity> doInBackground(Context context, String... keywords) {
        // Only keywords[0] is read; an empty argument array throws ArrayIndexOutOfBoundsException.
        return KeywordDao.getInstance(context).queryKeywordsByText(keywords[0]);
    }

    @Override
    public void onPostExecute(Context context,List<KeyWordEntity> keyWords) {
        // A null callback is allowed, and the result is then dropped.
        if (callback != null){
            callback.onKeyWordsLoaded(keyWords);
        }
    }
}
