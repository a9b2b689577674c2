package com.sdk.searchsdk.utils;

import android.os.AsyncTask;

/**
 * AsyncTask that hands its context to both halves of the work, so a task needs no field of its
 * own for it.
 */
public abstract class ContextAsyncTask<Params, Progress, Result, C> extends AsyncTask<Params, Progress, Result> {

    public final C context;

    public ContextAsyncTask(C context) {
        this.context = context;
    }

    public abstract Result doInBackground(C context, Params... params);

    public abstract void onPostExecute(C context, Result result);

    @SafeVarargs
    @Override
    protected final Result doInBackground(Params... params) {
        return doInBackground(context, params);
    }

    @Override
    protected final void onPostExecute(Result result) {
        onPostExecute(context, result);
    }
}
