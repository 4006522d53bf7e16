/*
 * Checks DropDownPopup's show and hide cycle with a subclass that counts createPopup calls. The
 * first show builds the window, hide closes it, and a later show reopens the same window without
 * rebuilding it.
 */
package com.evrarel.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrarel.esound.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class DropDownPopupTest {
	static class Popup extends DropDownPopup {
		/**
		 * Counts createPopup calls; it must stay at 1 however often show runs.
		 */
		int created;

		Popup(Activity activity) {
			super(activity);
		}

		public void createPopup() {
			created++;
			// This hook must fill popupWindow, which show then displays; activity is the field
			// inherited from the base class.
			popupWindow = new PopupWindow(new TextView(activity), 100, 100);
		}

		public void onClick(View v) {
		}
	}

	@Test
	public void showCreatesTheWindowOnceAndHideClosesIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View anchor = new View(activity);
		activity.setContentView(anchor);
		Popup popup = new Popup(activity);
		// Calling hide before any show, while popupWindow is still null, must not throw.
		popup.hide();
		popup.show(anchor);
		assertTrue(popup.popupWindow.isShowing());
		popup.hide();
		assertFalse(popup.popupWindow.isShowing());
		popup.show(anchor);
		assertEquals(1, popup.created);
		assertTrue(popup.popupWindow.isShowing());
	}
}
