/*
 * Receives each finished IconLoader as the message's obj, on the thread whose looper this handler
 * was created on, and crossfades its bitmap into the row's ImageView.
 */
package com.evrarel.eframe;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import com.evrarel.app.AppDrawables;

/**
 * Fades in an icon an IconLoader has fetched, unless its row shows another app by now.
 */
class DoMarketHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		IconLoader loader = (IconLoader) msg.obj;
		// The adapter gives a recycled row its new app's URL as the tag, so a mismatch here means
		// the download belongs to an app that row no longer shows.
		if (loader.url.equals(loader.icon.getTag())) {
			loader.icon.setImageDrawable(AppDrawables.crossfade(new BitmapDrawable(activity.getResources(), loader.bitmap)));
		}
	}

	final DoMarketActivity activity;

	DoMarketHandler(DoMarketActivity activity) {
		this.activity = activity;
	}
}
