/*
 * Holds one popup-menu row: a title, an icon and a click listener, any of which may be null.
 * PopupMenu hides a null title or icon and gives the row no click handler when the listener is
 * null.
 */
package com.evrarel.eframe;

import android.graphics.drawable.Drawable;
import android.view.View;

public class MenuItem {
	private String title;
	private Drawable icon;
	private View.OnClickListener listener;

	public String getTitle() {
		return title;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Drawable getIcon() {
		return icon;
	}

	public View.OnClickListener getListener() {
		return listener;
	}

}
