/*
 * A base AsyncTask for HTTP work, whose default hooks do nothing or only call the superclass.
 * Subclasses override doInBackground to run a request off the main thread, and the string it
 * returns is passed to onPostExecute. The context, url and statusCode fields are protected so
 * subclasses can fill and read them.
 */
package com.navercorp.nid.network.http;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 서버에서 요청하는 Http 통신을 위한 AsyncTask
 */
@Deprecated @Keep public class HttpAsyncTaskBase extends AsyncTask<Void, Void, String> {
    /**
     * Holds 0 until a subclass sets it, as RefreshPushTokenTask does with HttpClient's status code
     * after its request.
     */
    protected int statusCode;
    protected String url = null;
    protected Context context;

    private boolean isShowProgressDialog = false;
    private String message = null;

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(Void... params) {
        // Returning null passes null to onPostExecute, so a subclass that does not override this
        // sends no result.
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String result) {
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onCancelled(String result) {
        super.onCancelled(result);
    }

    protected HttpAsyncTaskBase(@NonNull Context context) {
        this.context = context;
    }

    public void setUrl(@NonNull String url) {
        this.url = url;
    }

    @Nullable
    public String getUrl() {
        return this.url;
    }
}
