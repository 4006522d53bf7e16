/*
 * Wraps a PopupWindow tied to an anchor view, with hooks for subclasses: onInit at the end of the
 * constructor, and onBeforeShow at the start of prepareWindow, which subclasses call before
 * showing. A touch outside the window dismisses it through PopupTouchListener.
 */
package com.evrarel.eframe;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopup {
	protected final View anchor;
	public final PopupWindow popupWindow;
	protected final WindowManager windowManager;
	private View contentView;
	private Drawable background = null;
	public boolean dismissOnTouch = false;

	public BasePopup(View anchor) {
		this.anchor = anchor;
		popupWindow = new PopupWindow(anchor.getContext());
		popupWindow
				.setTouchInterceptor(new PopupTouchListener(this));
		windowManager = (WindowManager) anchor.getContext().getSystemService(
				Context.WINDOW_SERVICE);
		// onInit runs inside the base constructor, so an override sees subclass fields before
		// their initializers and constructor body have run.
		onInit();
	}

	protected void onInit() {
	}

	public void setContentView(View view) {
		contentView = view;
		popupWindow.setContentView(contentView);
	}

	protected void onBeforeShow() {
	}

	protected void prepareWindow() {
		// Throws if no content view has been set; a non-null background is installed in every
		// case.
		if (contentView == null)
			throw new IllegalStateException(
					"setContentView was not called with a view to display.");
		onBeforeShow();
		if (background == null)
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		else
			popupWindow.setBackgroundDrawable(background);
		popupWindow.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow
				.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(contentView);
	}

	/**
	 * Any exception raised by dismiss is swallowed and not reported.
	 */
	public void dismiss() {
		try {
			popupWindow.dismiss();
		} catch (Exception exception) {
		}
	}
}
