/*
 * Pairs building an HttpRequest with handling its reply as a string.
 */
package com.evrarel.frame.http;

/**
 * One request run by RequestTask: buildRequest on the worker thread, onResult on the UI thread.
 */
public interface HttpCallback {

	public HttpRequest buildRequest();

	public void onResult(String httpResult);
}
