/*
 * Holds the view id that BannerAds.createBanner passes to findViewById.
 */
package com.evrarel.ads;

public final class AdViewIds {
	public final static int domo_adview = 0x7f060008;
}
