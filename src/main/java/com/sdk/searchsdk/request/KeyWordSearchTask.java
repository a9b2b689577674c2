/*
 * Fetches random keywords from KeywordDao in the background using two string arguments, then
 * passes the list to the callback.
 */
package com.sdk.searchsdk.request;

import android.content.Context;

import com.sdk.searchsdk.entity.KeyWordEntity;
import com.sdk.searchsdk.interfaces.KeyWordCallback;
import com.sdk.searchsdk.utils.ContextAsyncTask;
import com.sdk.searchsdk.utils.KeywordDao;

import java.util.List;

public class KeyWordSearchTask extends ContextAsyncTask<String,Void,List<KeyWordEntity>,Context> {
    public KeyWordCallback callback;

    public KeyWordSearchTask(Context context , KeyWordCallback callback){
        super(context);
        this.callback = callback;
    }

    @Override
    public List<KeyWordEntity> doInBackground(Context context, String... params) {
        // Needs at least two params; fewer throws ArrayIndexOutOfBoundsException.
        // queryRandomKeywords defines what each argument means.
        return KeywordDao.getInstance(context).queryRandomKeywords(params[0],params[1]);
    }

    @Override
    public void onPostExecute(Context context,List<KeyWordEntity> keyWords) {
        // A null callback is allowed, and the result is then dropped.
        if (callback != null){
            callback.onKeyWordsLoaded(keyWords);
        }
    }
}
