package com.evrarel.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class BannerAds {
	
    /**
     * Builds a banner inside the view with id domo_adview and starts loading it. A layout without
     * that view makes this throw instead of returning null.
     */
    public final static AdView createBanner(Activity act, String publisherId){
        //广告条
        AdView adView = null;
        View view = act.findViewById(AdViewIds.domo_adview);
        if (view != null) {
            ViewGroup layout = (ViewGroup)view;
            String publishId = "YOUR_ADMOB_PUBLISHER_ID";
            // A null or empty publisherId keeps the placeholder publisher id above.
            if (!TextUtils.isEmpty(publisherId)) {
            	publishId = publisherId;
            }
            adView = new AdView(act, AdSize.BANNER, publishId);
            // Initiate a generic request to load it with an ad
            layout.addView(adView);
            AdRequest request = new AdRequest();
            adView.loadAd(request);
        } else {
            throw new NullPointerException("layout中必须加入"+ "domo_adview");
        }
        return adView;
    }
}
