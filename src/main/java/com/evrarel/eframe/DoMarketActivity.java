/*
 * Shows app lists in tabbed pages. onCreate inflates the layout, finds the pager, tabs and alert
 * text, builds the pager adapter, and records whether a particular store package is installed. On
 * each resume while tabInfos is still null, it runs a RequestTask with LoadAppsTask to fetch the
 * lists, so a load that leaves tabInfos null is tried again on the next resume.
 */
package com.evrarel.eframe;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.evrarel.eframe.widget.pagetabs.ViewPagerTabs;
import com.evrarel.esound.R;
import com.evrarel.frame.http.HttpCallback;
import com.evrarel.frame.http.RequestTask;

import java.util.Locale;

public class DoMarketActivity extends FragmentActivity {
	/**
	 * Computed once, when the class loads.
	 */
	public static final String externalStoragePath =Environment.getExternalStorageDirectory().getAbsolutePath();
	public DoMarketPagerAdapter pagerAdapter;
	public ViewPager pager;
	public ViewPagerTabs tabs;
	public String titleText;
	public String subtitleText;
	public String footerText;
	public TextView alertText;
	public TabInfo[] tabInfos;
	public AppBean[][] appLists;
	public LayoutInflater inflater;
	boolean marketInstalled=false;
	
	/**
	 * Returns this app's versionCode, or 0 if its own package info cannot be found.
	 */
	static int getVersionCode(Context context) {
        int ret = 0;
        try {
                ret = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
        }
        return ret;
	}
	
	public static String getCountryCode(){
		return Locale.getDefault().getCountry().toLowerCase();
	}
	
	/**
	 * Any exception, not only a missing package, leaves marketInstalled false.
	 */
	private void checkMarketInstalled(){
		try {
			this.getPackageManager().getPackageInfo("com.android.vending", 0);
			this.marketInstalled=true;
		} catch (Exception e) {
			this.marketInstalled=false;
		}
	}
	
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.domarket);
        this.inflater=getLayoutInflater();
        this.pager=(ViewPager)findViewById(R.id.pager);
        this.tabs=(ViewPagerTabs)findViewById(R.id.tabs);
        this.alertText=(TextView)findViewById(R.id.domarket_alert_text);
        
        pagerAdapter=new DoMarketPagerAdapter(this,this);
        
        checkMarketInstalled();
    }	
	
    Dialog dialog;
	/**
	 * Created as a field, so it is bound to the looper of the thread that constructs the activity.
	 */
	Handler handler=new DoMarketHandler(this);
	@Override
	protected void onResume() {
		if(tabInfos==null){
			RequestTask task=new RequestTask();
			task.execute(new HttpCallback[]{new LoadAppsTask(this)});
		}
		super.onResume();
	}
}
