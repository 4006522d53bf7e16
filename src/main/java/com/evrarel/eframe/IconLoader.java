/*
 * Runs on its own thread, started by AppListAdapter, and streams the URL into a .part file in 4 KB
 * chunks. After a complete copy it renames the file to the cache path, decodes it, and posts
 * itself to the handler as message obj with what 0. DoMarketHandler then reads the icon, url and
 * bitmap from it.
 */
package com.evrarel.eframe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads one icon into the cache file on a background thread, then hands itself to the
 * handler. A failed download leaves domarket_noimage in place.
 */
class IconLoader implements Runnable {
	final Handler handler;
	final ImageView icon;
	final String url;
	final File file;
	/**
	 * Set on the loader thread before the message is sent; after that, only the handler reads it.
	 */
	Bitmap bitmap;

	IconLoader(Handler handler, ImageView icon, String url, File file) {
		this.handler = handler;
		this.icon = icon;
		this.url = url;
		this.file = file;
	}

	public void run() {
		// Written beside the cache file and renamed, so a cache file that exists is complete.
		File part = new File(file.getPath() + ".part");
		file.getParentFile().mkdirs();
		try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		part.renameTo(file);
		bitmap = BitmapFactory.decodeFile(file.getPath());
		handler.obtainMessage(0, this).sendToTarget();
	}
}
