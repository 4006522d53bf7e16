/*
 * Stand-in for the AdMob SDK's AdView, which no registry serves: a plain placeholder banner that
 * loads no ad.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	public final AdSize adSize;
	public final String adUnitId;
	public AdRequest request;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		this.adUnitId = adUnitId;
		float density = activity.getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setMinimumHeight((int) (adSize.height * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
		setText("Ad");
	}

	/**
	 * Only stores the request and shows nothing new, whereas the SDK's AdView would load and
	 * display an ad.
	 */
	public void loadAd(AdRequest request) {
		this.request = request;
	}
}
