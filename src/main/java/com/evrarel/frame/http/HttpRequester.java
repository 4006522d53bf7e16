/*
 * Sends an HttpRequest as a UTF-8 form POST and returns the body text, "404" for any non-200
 * status, "500" for any exception, or null when there is no body. The static cookieStore carries
 * cookies from each call to the next.
 */
package com.evrarel.frame.http;

import android.text.TextUtils;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpRequester {

	public static CookieStore cookieStore = null;
	public static String lastResult = null;

	public static final String sendRequest(HttpRequest httpRequest) {
		DefaultHttpClient httpClient = new DefaultHttpClient();  // 创建HttpClient对象
		try {
			HttpPost httpPost = new HttpPost(httpRequest.url);  // 创建POST方法的HttpPost对象

			
			if (httpRequest.params != null) {
				httpPost.setEntity(new UrlEncodedFormEntity(httpRequest.params, "UTF-8"));  // 设置参数实体
			}
			
			if (cookieStore != null) {
				httpClient.setCookieStore(cookieStore);
			}
			
			
			HttpResponse response = httpClient.execute(httpPost);  // 获取响应对象
			// Saved before the status check, so cookies from a non-200 reply are kept too.
			cookieStore = httpClient.getCookieStore();
			
			// 任何非200的状态码都返回"404"
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				return "404";
			}
			HttpEntity entity = response.getEntity();  // 获取响应实体
			if (entity != null) {
				String result = EntityUtils.toString(entity);  // 获取响应内容
				
				if (!TextUtils.isEmpty(httpRequest.charset)){
					// Re-encodes the text in the given charset and reads the bytes as UTF-8, so
					// "ISO-8859-1" recovers UTF-8 text that was decoded as Latin-1.
					result = new String(result.getBytes(httpRequest.charset), "UTF-8");
				}
				
				return result;
			}
			return null;
		} catch(Exception e) {
			return "500";
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
}
