/*
 * Implements the HttpCallback pair: buildRequest supplies the server URL with package, version
 * code, country and language parameters, and onResult receives the reply text. The reply is a JSON
 * object whose tabs array holds objects, each with a title and an apps array. readApp turns each
 * app object into an AppBean. On success the activity's tabInfos and appLists are replaced and the
 * pager is bound; on any failure an alert text takes the place of the pages.
 */
package com.evrarel.eframe;

import android.view.View;

import com.evrarel.esound.AppUtils;
import com.evrarel.esound.R;
import com.evrarel.frame.http.HttpCallback;
import com.evrarel.frame.http.HttpRequest;
import com.evrarel.frame.http.JsonUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Asks the promotion server for the app list and fills the market pages with the reply. The
 * loading dialog shows from construction until onResult.
 */
public class LoadAppsTask implements HttpCallback {
	/**
	 * The promotion server's address. Runs and tests point it at the stand-in on 127.0.0.1.
	 */
	public static String serverUrl = System.getProperty("promo.server", "http://app.vendor.example");

	final DoMarketActivity activity;

	LoadAppsTask(DoMarketActivity activity) {
		this.activity = activity;
		// The dialog is shown from the constructor, so it is up from the moment the task exists;
		// onResult dismisses it first, on success and failure alike.
		activity.dialog = AppUtils.showProgressDialog(activity, null, null);
	}

	@Override
	public HttpRequest buildRequest() {
		HttpRequest request = new HttpRequest(serverUrl);
		request.params.add(new BasicNameValuePair("package", activity.getPackageName()));
		request.params.add(new BasicNameValuePair("version_code", String.valueOf(DoMarketActivity.getVersionCode(activity))));
		request.params.add(new BasicNameValuePair("country", DoMarketActivity.getCountryCode()));
		request.params.add(new BasicNameValuePair("language", Locale.getDefault().getLanguage()));
		return request;
	}

	/**
	 * "404", "500", null or any reply without the tabs array leaves the pages empty and shows the
	 * alert text instead; offline, the no-network dialog shows too.
	 */
	@Override
	public void onResult(String httpResult) {
		AppUtils.dismissSafely(activity.dialog);
		try {
			JSONArray tabs = JsonUtils.optJSONArray(new JSONObject(httpResult), "tabs");
			// Both arrays are built locally and stored on the activity only after every tab has
			// parsed, so a reply that fails part way leaves the earlier arrays untouched.
			TabInfo[] tabInfos = new TabInfo[tabs.length()];
			AppBean[][] appLists = new AppBean[tabs.length()][];
			for (int i = 0; i < tabs.length(); i++) {
				JSONObject tab = tabs.getJSONObject(i);
				tabInfos[i] = new TabInfo(JsonUtils.optString(tab, "title"));
				// getJSONArray throws when a tab has no apps array, which sends the whole reply to
				// the catch block instead of skipping that one tab.
				JSONArray apps = tab.getJSONArray("apps");
				appLists[i] = new AppBean[apps.length()];
				for (int j = 0; j < apps.length(); j++) {
					appLists[i][j] = readApp(apps.getJSONObject(j));
				}
			}
			activity.appLists = appLists;
			activity.tabInfos = tabInfos;
		} catch (Exception e) {
			activity.alertText.setText(AppUtils.isNetworkConnected(activity, true) ? R.string.nodata : R.string.network_disconnect_msg);
			activity.alertText.setVisibility(View.VISIBLE);
			return;
		}
		// The adapter must be set before setViewPager, because setViewPager casts the pager's
		// adapter to PageTitleProvider and builds one tab per page from it.
		activity.pager.setAdapter(activity.pagerAdapter);
		activity.tabs.setViewPager(activity.pager);
	}

	static AppBean readApp(JSONObject json) throws Exception {
		AppBean app = new AppBean();
		app.title = JsonUtils.optString(json, "title");
		app.packageName = JsonUtils.optString(json, "packageName");
		app.iconUrl = JsonUtils.optString(json, "iconUrl");
		app.description = JsonUtils.optString(json, "description");
		app.downloadUrl = JsonUtils.optString(json, "downloadUrl");
		app.version = JsonUtils.optString(json, "version");
		app.size = JsonUtils.optString(json, "size");
		app.rating = JsonUtils.optString(json, "rating");
		app.category = JsonUtils.optString(json, "category");
		return app;
	}
}
