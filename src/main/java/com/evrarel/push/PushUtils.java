/*
 * Static helpers for the push code: a file-per-key store under AppUtils.cacheDir, a
 * shared-preferences writer, the device language, JSON field reading and URL joining.
 */
package com.evrarel.push;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Locale;

import com.evrarel.app.AppUtils;
import com.evrarel.frame.http.JsonUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push settings and helpers. Values saved here are files in AppUtils.cacheDir, one per key, so
 * every app of the maker reads the same ones.
 */
public class PushUtils {

	/**
	 * Read once at class load from the promo.server system property, with a built-in default;
	 * being public and mutable, it can be reassigned later.
	 */
	public static String serverUrl = System.getProperty("promo.server", "http://app.vendor.example");

	/**
	 * Writes value as the whole content of the file named key. Failures are ignored.
	 */
	static void saveValue(String key, String value) {
		try {
			// Creates the directory first so the first save into a fresh cache directory can open
			// its file.
			new File(AppUtils.cacheDir).mkdirs();
			FileOutputStream out = new FileOutputStream(AppUtils.concat(AppUtils.cacheDir, key));
			out.write(value.getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the value saved under key, or null when there is none.
	 */
	static String readValue(String key) {
		try {
			File file = new File(AppUtils.cacheDir, key);
			// For a missing key the length is 0 and opening the file throws, which the catch turns
			// into null.
			byte[] bytes = new byte[(int) file.length()];
			FileInputStream in = new FileInputStream(file);
			in.read(bytes);
			in.close();
			return new String(bytes, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	static void saveToPrefs(Context context, String key, Object value) {
		// String.valueOf stores null as the text "null", and commit writes synchronously.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(key, String.valueOf(value)).commit();
	}

	static String language() {
		return Locale.getDefault().getLanguage();
	}

	static String jsonString(JSONObject json, String key) throws JSONException {
		return JsonUtils.optString(json, key);
	}

	/**
	 * Joins base and path with one "/"; a path that is already a whole URL is returned as it is.
	 */
	static String buildUrl(String base, String path) {
		if (path.startsWith("http://") || path.startsWith("https://")) {
			return path;
		}
		return AppUtils.concat(base, path.startsWith("/") ? "" : "/", path);
	}
}
