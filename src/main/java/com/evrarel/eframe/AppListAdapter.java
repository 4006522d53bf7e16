/*
 * Binds one market page's AppBean array to list rows and reuses convertView when the list offers
 * one. Each row's icon comes from a cache file named by the MD5 of the icon URL. When that file is
 * missing, a new IconLoader thread downloads it to the same path and reports to the activity's
 * handler, which sets the bitmap only if the ImageView's tag still matches.
 */
package com.evrarel.eframe;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrarel.esound.AppUtils;
import com.evrarel.esound.R;
import com.evrarel.hash.HashUtils;

import java.io.File;

/**
 * Rows of one market page: icon, name, and description, version and size. An icon not yet in
 * the cache shows domarket_noimage while an IconLoader fetches it.
 */
class AppListAdapter extends BaseAdapter {
	final DoMarketActivity activity;
	final AppBean[] apps;

	AppListAdapter(DoMarketActivity activity, AppBean[] apps) {
		this.activity = activity;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps.length;
	}

	@Override
	public Object getItem(int position) {
		return apps[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = activity.inflater.inflate(R.layout.domarket_list_item, parent, false);
		}
		AppBean app = apps[position];
		((TextView) view.findViewById(android.R.id.title)).setText(app.title);
		((TextView) view.findViewById(android.R.id.summary)).setText(AppUtils.concat(app.description, "\n", app.version, "  ", app.size));
		ImageView icon = (ImageView) view.findViewById(android.R.id.icon);
		// The loader only sets the icon while the row still shows the same app.
		icon.setTag(app.iconUrl);
		// IconLoader renames its finished download to this same path, so every later bind of that
		// app finds the icon here.
		File file = new File(AppUtils.cacheDir, HashUtils.md5(app.iconUrl));
		if (file.exists()) {
			icon.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
		} else {
			icon.setImageResource(R.drawable.domarket_noimage);
			// The loader keeps the ImageView and URL it was started for, and its handler compares
			// that URL against the view's tag when the download finishes.
			new Thread(new IconLoader(activity.handler, icon, app.iconUrl, file)).start();
		}
		return view;
	}
}
