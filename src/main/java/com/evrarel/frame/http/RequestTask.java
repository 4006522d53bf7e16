/*
 * Runs one HttpCallback's request through AsyncTask: on the worker thread it asks the callback for
 * its HttpRequest, logs it and sends it, keeping the reply in result; onPostExecute then passes
 * that reply to the callback on the UI thread.
 */
package com.evrarel.frame.http;

import android.os.AsyncTask;

import java.util.Arrays;

import org.apache.http.NameValuePair;

import com.evrarel.app.AppDrawables;

public class RequestTask extends AsyncTask {
    /**
     * The reply may be a body, "404", "500" or null.
     */
    String result = "";

    // Worker thread
    protected HttpCallback performRequest(HttpCallback... callback) {
        // Only the first callback is used, and execute needs at least one.
        HttpCallback c = callback[0];
        HttpRequest httpRequest = c.buildRequest();
        String query = "";
        // This query string only feeds the log; sendRequest encodes the params itself.
        for (NameValuePair param : httpRequest.params) {
            query = AppDrawables.concat(query , "&", param.getName() , "=" , param.getValue());
        }
        AppDrawables.logRequest(httpRequest.url, query);
        result = HttpRequester.sendRequest(httpRequest);

        return c;
    }

    // Called on the task result
    protected void deliverResult(HttpCallback callback) {
        AppDrawables.log(result);
        callback.onResult(result);
    }
    protected void logProgress(Integer... progress) {
        System.out.println("" + progress[0]);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        // UI
    }
    @Override
    protected void onProgressUpdate(Object... values) {
        // UI
        logProgress(Arrays.copyOf(values, values.length, Integer[].class));
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return performRequest(Arrays.copyOf(objects, objects.length, HttpCallback[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        // UI
        deliverResult((HttpCallback) result);
    }
}
