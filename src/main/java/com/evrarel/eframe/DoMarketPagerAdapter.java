/*
 * Turns the activity's parallel tabInfos and appLists arrays into ViewPager pages and tab titles,
 * so both arrays must have the same length before the pager gets this adapter. Each page is a
 * newly inflated ListView backed by an AppListAdapter over that tab's apps. The ListView itself
 * serves as the page key: isViewFromObject compares it by identity and destroyItem removes it. Row
 * taps come back to this adapter through onItemClick.
 */
package com.evrarel.eframe;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evrarel.eframe.widget.pagetabs.PageTitleProvider;
import com.evrarel.esound.R;

/**
 * One page a tab of activity.tabInfos: a list of that tab's apps. A tapped row opens the app's
 * market page when a market is installed, else its download page.
 */
public class DoMarketPagerAdapter extends PagerAdapter implements PageTitleProvider, AdapterView.OnItemClickListener {
	final Context context;
	final DoMarketActivity activity;

	public DoMarketPagerAdapter(Context context, DoMarketActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.tabInfos.length;
	}

	@Override
	public String getPageTitle(int position) {
		return activity.tabInfos[position].title;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ListView list = (ListView) activity.inflater.inflate(R.layout.domarket_list, container, false);
		list.setAdapter(new AppListAdapter(activity, activity.appLists[position]));
		list.setOnItemClickListener(this);
		container.addView(list);
		return list;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppBean app = (AppBean) parent.getItemAtPosition(position);
		// With a market app installed, the details URI carries the app's package name as its id;
		// otherwise the download URL from the server is opened directly.
		String url = activity.marketInstalled ? "market://details?id=" + app.packageName : app.downloadUrl;
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
