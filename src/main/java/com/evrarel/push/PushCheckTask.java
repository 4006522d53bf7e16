/*
 * Checks in the background, at most once per calendar day, whether a push message should be shown,
 * then fills the owner's dialog fields from the JSON reply or from the owner's cached JSON.
 * doInBackground runs checkPush off the main thread, and onPostExecute hands its result code to
 * handleResult, which shows the dialog and tells the listener. Result codes are "000" for a parsed
 * push, "-1" for a push id of -1 and "404" otherwise.
 */
package com.evrarel.push;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import com.evrarel.frame.http.HttpRequest;
import com.evrarel.frame.http.HttpRequester;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class PushCheckTask extends AsyncTask {
	
	final PushManager owner;
	
	PushCheckTask(PushManager owner) {
		this.owner = owner;
	}
	
	protected String checkPush(Object... params) {
		String json = null;
		int lastCheckDate = owner.lastCheckDate();
		int currentDate = PushManager.currentDate();
		// A date equal to the stored one means the request already ran today, so json stays null
		// and the cached JSON is used instead unless the owner is remote-only.
		boolean isCheckDate = (currentDate != lastCheckDate); // 每天第一次启动检测
		if(isCheckDate) {
			// The date is saved before the request, so a failed request is not retried until the
			// next day.
			PushUtils.saveValue("last_push_date", String.valueOf(currentDate));
			// 发送 http 检测
			HttpRequest request = new HttpRequest(PushUtils.serverUrl);
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("action", "promo_checkin"));
			nameValuePairs.add(new BasicNameValuePair("push_id", owner.pushId()));
			nameValuePairs.add(new BasicNameValuePair("from_app", owner.context.getPackageName()));
			nameValuePairs.add(new BasicNameValuePair("language", PushUtils.language()));
			request.params = nameValuePairs;
			json = HttpRequester.sendRequest(request);
			// Server-error and not-found replies become one "404" value, which the cache fallback
			// below checks for.
			if("500".equals(json) 					// 服务器错误
					|| "404".equals(json)) { 		// HTTP 404 错误
				json = "404";
			}
			Log.i("PushDialog", "PushDialog:" + json);
		}
		
		if((TextUtils.isEmpty(json) || json.equals("404"))
				&& !owner.isRemoteOnly()) { 
			// 使用缓存
			json = owner.cachedPush();
		}
		
		if(!TextUtils.isEmpty(json)) {
			try{
				JSONObject jsonObj = new JSONObject(json);
				String done = PushUtils.jsonString(jsonObj, "done");
				if(done.equals("0")) { // 无推送信息
					return "404";
				}
				String pushId = PushUtils.jsonString(jsonObj, "push_id");
				if(pushId.equals("-1")) {
					return "-1";
				}
				// 解析信息
				owner.contentPushType =  PushUtils.jsonString(jsonObj, "content_push_type");
				owner.dialogTitle = PushUtils.jsonString(jsonObj, "dialog_title");
				owner.contentMainTitle = PushUtils.jsonString(jsonObj, "content_main_title");
				owner.contentSubTitle = PushUtils.jsonString(jsonObj, "content_sub_title");
				owner.contentMessage = PushUtils.jsonString(jsonObj, "content_message");
				owner.contentPackage = PushUtils.jsonString(jsonObj, "content_package");
				owner.contentUrl = PushUtils.jsonString(jsonObj, "content_url");
				String icon = PushUtils.jsonString(jsonObj, "content_icon");
				if(!TextUtils.isEmpty(icon)) {
					// 下载图标
					InputStream input = null;
					try {
						// Any download or decode failure is swallowed, leaving contentIcon as it
						// was.
						URL url = new URL(PushUtils.buildUrl("http://app.vendor.example", icon));
						HttpURLConnection urlConn = (HttpURLConnection)url.openConnection();
						input = urlConn.getInputStream();
						owner.contentIcon = BitmapFactory.decodeStream(input);
					} catch (Exception e) {
					} finally {
						if(input != null) {
							input.close();
						}
					}
				}
				// 保存记录
				PushUtils.saveValue("last_push_id", pushId); // 缓存 id; 
				PushUtils.saveToPrefs(owner.context, 
						"last_push_id", pushId); // 写入标准配置; 
				PushUtils.saveValue("push_json_cache", json); // 缓存 json; 
				
				return "000";
			}catch(Exception e) {
			}
		} 
		return "404";
	}
	
	protected void handleResult(String result) {
		// Only "000" shows the dialog; both "-1" and "404" go to onCancel.
		if(result.equals("000")) { // 有检测到推送, 直接显示推送窗口
			owner.showDialog(owner.dialogType);
			if(owner.listener != null) {
				owner.listener.onShow();
			}
		}
		else {
			if(owner.listener != null) {
				owner.listener.onCancel();
			}
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return checkPush(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((String)result);
	}
	

}
