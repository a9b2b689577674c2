/*
 * Replaces all stored keywords of one type in the background. It first deletes the existing rows
 * of that type, then saves the given list stamped with the same type.
 */
package com.sdk.searchsdk.request;

import android.content.Context;

import com.sdk.searchsdk.entity.KeyWordEntity;
import com.sdk.searchsdk.utils.ContextAsyncTask;
import com.sdk.searchsdk.utils.KeywordDao;

import java.util.List;

public class KeyWordSaveTask extends ContextAsyncTask<Void,Void,Void,Context> {
    public List<KeyWordEntity> keyWords;
    public int type  ;

    public KeyWordSaveTask(Context context ,List<KeyWordEntity> keyWords ,int type){
        super(context);
        this.type = type;
        this.keyWords = keyWords;
    }

    @Override
    public Void doInBackground(Context context, Void... params) {
        KeywordDao keywordDao = KeywordDao.getInstance(context);
        boolean isDeleted = keywordDao.deleteByType(type);
        // The list is saved only when the delete reports success; on false nothing is written. A
        // null list throws inside the loop after the old rows are already gone.
        if (isDeleted){
            // Rows are stored under the list's type, the value deleteByType and the queries use.
            for (KeyWordEntity keyWord : keyWords) {
                keyWord.type = type;
            }
            keywordDao.saveKeywords(keyWords);
        }
        return null;
    }

    @Override
    public void onPostExecute(Context context,Void aVoid) {

    }
}
