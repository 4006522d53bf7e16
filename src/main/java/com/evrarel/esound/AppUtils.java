/*
 * Static helpers for an Activity: a progress dialog with a default message, a dialog dismissal
 * that absorbs any exception, and a connectivity check that can raise an alert whose settings
 * button opens wireless settings through WirelessSettingsListener. The public static fields are
 * plain shared state that any caller may read or overwrite.
 */
package com.evrarel.esound;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.evrarel.eframe.BaseUtils;

public class AppUtils extends BaseUtils {
	public static boolean sameAsLastTime = false;
	public static boolean showHiddenFiles = false;

	public static String viewMode = null;
	public static String tapMode = null;
	/**
	 * Evaluated once when the class initializes, so it keeps that path for the life of the
	 * process.
	 */
	public static final String externalStorageDir2 = Environment.getExternalStorageDirectory().getAbsolutePath();


	public static ProgressDialog showProgressDialog(Activity activity, String title, String message) {
		// Null and empty both count as missing and fall back to the loading_text string.
		if (TextUtils.isEmpty(message)) {
			message = activity.getString(R.string.loading_text);
		}
		return ProgressDialog.show(activity, title, message);
	}
	
	public static void dismissSafely(Dialog dialog) {
		try {
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isNetworkConnected(Activity activity, boolean showNotice) {
		ConnectivityManager cm = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// The alert does not block, so the return value below does not wait for the user's choice.
		if(showNotice && (ni == null || !ni.isConnected())){
			AlertDialog.Builder alert = new AlertDialog.Builder(activity);
			alert.setTitle(R.string.network_disconnect_title)
			.setMessage(R.string.network_disconnect_msg)
			.setPositiveButton(android.R.string.cancel, null)
			.setNegativeButton(R.string.setting, new WirelessSettingsListener(activity));
			alert.show();
		}
		// A null NetworkInfo means no active network, which gives false.
		return (ni != null && ni.isConnected());
	}
}
