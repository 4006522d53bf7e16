/*
 * Holds a POST target with its url, form params and an optional charset; toString appends an
 * unencoded "&name=value" for each param, so url "u" with a=1 gives "u&a=1".
 */
package com.evrarel.frame.http;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class HttpRequest {

	public ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
	public String url;
	public String charset;
	
	public HttpRequest(String url) {
		this.url = url;
	}
	
	@Override
	public String toString() {
		String s = url;
		for (int i=0; i<params.size(); i++) {
			s += "&"+params.get(i).getName()+"="+params.get(i).getValue();
		}
		return s;
	}
}
