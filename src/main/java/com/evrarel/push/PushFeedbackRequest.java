/*
 * Reports a feedback string about the current push id to the push server, as an HttpCallback whose
 * reply is ignored.
 */
package com.evrarel.push;

import java.util.ArrayList;

import com.evrarel.frame.http.HttpCallback;
import com.evrarel.frame.http.HttpRequest;
import com.evrarel.frame.http.HttpRequester;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PushFeedbackRequest implements HttpCallback {
	
	final PushManager owner;
	
	private final String feedback;
	
	PushFeedbackRequest(PushManager owner, String feedback) {
		this.owner = owner;
		this.feedback = feedback;
	}
	
	@Override
	public HttpRequest buildRequest() {
		HttpRequest request = new HttpRequest(PushUtils.serverUrl);
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("action", "promo_push_feedback"));
		nameValuePairs.add(new BasicNameValuePair("from_app", owner.context.getPackageName()));
		nameValuePairs.add(new BasicNameValuePair("language", PushUtils.language()));
		nameValuePairs.add(new BasicNameValuePair("push_id", owner.pushId()));
		nameValuePairs.add(new BasicNameValuePair("push_feedback", feedback));
		request.params = nameValuePairs;
		// The request is sent here, synchronously, while it is being built, so every call to
		// buildRequest sends it once more and then returns the already sent request.
		HttpRequester.sendRequest(request);
		return request;
	}

	/**
	 * The server reply is discarded.
	 */
	@Override
	public void onResult(String httpResult) {
	}

}
