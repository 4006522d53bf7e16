/*
 * Holds the promotion's display fields and the glue between the check task, the dialog and its
 * click listeners. check starts PushCheckTask with this manager, and the package-private accessors
 * expose the stored last check date, push id and cached reply kept as PushUtils values. showDialog
 * reads the content fields, so they must be filled before it runs; its buttons call back into
 * openContent and sendFeedback.
 */
package com.evrarel.push;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Daily promotion push: check() asks the server once a day (later the same day the cached reply
 * is used) and shows the push dialog when a promotion is found.
 */
public class PushManager {

	final Context context;

	/** Told whether the dialog is shown and when its confirm button is clicked; may be null. */
	public PushDialogListener listener;

	/** Theme of the push dialog; 0 is the default dialog theme. */
	public int dialogType;

	/** When set, a failed request shows nothing instead of the cached reply. */
	public boolean remoteOnly;

	// Filled by PushCheckTask from the server's reply.
	String contentPushType;
	String dialogTitle;
	String contentMainTitle;
	String contentSubTitle;
	String contentMessage;
	String contentPackage;
	String contentUrl;
	Bitmap contentIcon;

	public PushManager(Context context) {
		this.context = context;
	}

	public void check() {
		new PushCheckTask(this).execute();
	}

	/**
	 * Date of the last server check as yyyyMMdd, 0 when none.
	 */
	int lastCheckDate() {
		String value = PushUtils.readValue("last_push_date");
		// Values are stored as text, so a missing value reads as 0, earlier than any real date.
		return value == null ? 0 : Integer.parseInt(value);
	}

	static int currentDate() {
		// Locale.US keeps the digits ASCII so parseInt accepts them under any default locale; as
		// yyyyMMdd integers, later days compare larger.
		return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
	}

	String pushId() {
		String value = PushUtils.readValue("last_push_id");
		return value == null ? "0" : value;
	}

	String cachedPush() {
		return PushUtils.readValue("push_json_cache");
	}

	boolean isRemoteOnly() {
		return remoteOnly;
	}

	public void showDialog(int dialogType) {
		// The theme comes from the argument, not from the dialogType field.
		Dialog dialog = new Dialog(context, dialogType);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The content view must be set before the findViewById calls, which look up views inside
		// it.
		dialog.setContentView(LayoutIds.push_dialog);
		((TextView) dialog.findViewById(DialogViewIds.push_dialog_title)).setText(dialogTitle);
		ImageView icon = (ImageView) dialog.findViewById(DialogViewIds.push_dialog_content_icon);
		// Without a contentIcon the app's own drawable is shown.
		if (contentIcon != null) {
			icon.setImageBitmap(contentIcon);
		} else {
			icon.setImageResource(DrawableIds.icon);
		}
		((TextView) dialog.findViewById(DialogViewIds.push_dialog_content_maintitle)).setText(contentMainTitle);
		((TextView) dialog.findViewById(DialogViewIds.push_dialog_content_subtitle)).setText(contentSubTitle);
		((TextView) dialog.findViewById(DialogViewIds.push_dialog_content_msg)).setText(contentMessage);
		// Both listeners keep the dialog so they can dismiss it before acting.
		dialog.findViewById(DialogViewIds.push_dialog_button1).setOnClickListener(new PushConfirmListener(this, dialog));
		dialog.findViewById(DialogViewIds.push_dialog_button2).setOnClickListener(new PushCloseListener(this, dialog));
		dialog.show();
	}

	/**
	 * Opens the promotion: content_push_type "2" is the market page of contentPackage, any other
	 * type opens contentUrl.
	 */
	void openContent() {
		// Comparing from the literal keeps a null contentPushType on the URL branch.
		Uri uri = "2".equals(contentPushType)
				? Uri.parse("market://details?id=" + contentPackage) : Uri.parse(contentUrl);
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	/**
	 * PushFeedbackRequest sends itself while it builds its request, so a plain background thread
	 * builds it once; RequestTask would send it a second time.
	 */
	void sendFeedback(String feedback) {
		final PushFeedbackRequest request = new PushFeedbackRequest(this, feedback);
		// The thread touches no UI, so nothing is posted back to the main thread.
		new Thread() {
			@Override
			public void run() {
				request.buildRequest();
			}
		}.start();
	}
}
