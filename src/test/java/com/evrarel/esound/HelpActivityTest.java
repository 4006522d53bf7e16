/*
 * Checks the help screen. Its list adapter turns each string of the help_content array into a row,
 * and a "@drawable/esound" marker in a string is removed from the text and shown as an icon
 * instead. The back button finishes the activity, and an AdView is placed inside the screen's ad
 * holder.
 */
package com.evrarel.esound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrarel.ads.AdViewIds;
import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class HelpActivityTest {
	@Test
	public void helpShowsItsRowsWithTheMarkedIconsAndBackFinishes() {
		HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.domo_help_list)).getAdapter();
		String[] rows = activity.getResources().getStringArray(R.array.help_content);
		assertEquals(rows.length, adapter.getCount());
		// Row 0 carries the marker, so its text is the string without the marker, trimmed, and its
		// icon comes from R.drawable.esound.
		View marked = adapter.getView(0, null, null);
		assertEquals(rows[0].replace("@drawable/esound", "").trim(),
				((TextView) marked.findViewById(R.id.help_item_content)).getText().toString());
		ImageView icon = (ImageView) marked.findViewById(R.id.help_item_icon);
		assertEquals(R.drawable.esound, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// Row 2 has no marker: its text is unchanged and its icon view stays empty.
		View plain = adapter.getView(2, null, null);
		assertEquals(rows[2], ((TextView) plain.findViewById(R.id.help_item_content)).getText().toString());
		assertNull(((ImageView) plain.findViewById(R.id.help_item_icon)).getDrawable());
		activity.findViewById(R.id.domo_help_back_button).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bannerGoesIntoTheHelpScreensAdView() {
		HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
		// The holder is looked up through AdViewIds.domo_adview, which must equal the layout's
		// R.id.domo_adview for both to name the same view.
		assertEquals(R.id.domo_adview, AdViewIds.domo_adview);
		ViewGroup holder = (ViewGroup) activity.findViewById(AdViewIds.domo_adview);
		// The banner ends up as the holder's first child.
		assertTrue(holder.getChildAt(0) instanceof AdView);
	}
}
