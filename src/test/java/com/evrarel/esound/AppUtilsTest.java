/*
 * Unit checks for small shared helpers: the progress dialog helper, the hash and string utilities,
 * the crossfade drawable builder and the Parcelable round trip of AppBean, each run inside a
 * Robolectric environment.
 */
package com.evrarel.esound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Parcel;

import com.evrarel.app.AppDrawables;
import com.evrarel.eframe.AppBean;
import com.evrarel.hash.HashUtils;
import com.evrarel.push.PushHasher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class AppUtilsTest {
	@Test
	public void progressDialogFallsBackToTheLoadingTextAndDismissesSafely() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Passing null as the message makes the helper fall back to the loading text string.
		ProgressDialog dialog = AppUtils.showProgressDialog(activity, "t", null);
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.loading_text), shadowOf(dialog).getMessage().toString());
		AppUtils.dismissSafely(dialog);
		assertFalse(dialog.isShowing());
		// Dismissing null must not throw; the test passes only if this call returns normally.
		AppUtils.dismissSafely(null);
	}

	@Test
	public void hashesConcatAndCrossfade() {
		// Digests come back as lowercase hexadecimal strings.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtils.md5("abc"));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", HashUtils.digest2("abc", "SHA-1"));
		// An unknown algorithm name yields null rather than an exception.
		assertNull(HashUtils.digest2("abc", "NO-SUCH"));
		// A non-ASCII character makes both hashers agree only if they turn text into bytes the
		// same way.
		assertEquals(HashUtils.md5("\u00e9"), PushHasher.newInstance().md5("\u00e9"));
		assertNull(PushHasher.newInstance().md5(null));
		// Each argument is appended in its string form, so null becomes the four letters "null".
		assertEquals("a1null", AppUtils.concat("a", 1, null));
		ColorDrawable image = new ColorDrawable(0xff00ff00);
		// The result must hold two layers, with the given image as layer 1, the layer a
		// TransitionDrawable fades toward.
		TransitionDrawable fade = AppDrawables.crossfade(image);
		assertEquals(2, fade.getNumberOfLayers());
		assertSame(image, fade.getDrawable(1));
	}

	@Test
	public void appBeanKeepsEveryFieldThroughAParcel() {
		AppBean bean = new AppBean();
		bean.title = "t";
		bean.packageName = "p";
		bean.iconUrl = "i";
		bean.description = "d";
		bean.downloadUrl = "u";
		bean.version = "v";
		bean.size = "s";
		bean.rating = "r";
		bean.category = "c";
		Parcel parcel = Parcel.obtain();
		bean.writeToParcel(parcel, 0);
		// Rewinding is needed because writing leaves the position at the end, where reading would
		// find nothing.
		parcel.setDataPosition(0);
		AppBean copy = (AppBean) AppBean.CREATOR.createFromParcel(parcel);
		// Joining distinct values in write order catches any field read back into the wrong slot
		// or in a different order.
		assertEquals("t p i d u v s r c", String.join(" ", copy.title, copy.packageName, copy.iconUrl,
				copy.description, copy.downloadUrl, copy.version, copy.size, copy.rating, copy.category));
		assertTrue(AppBean.CREATOR.newArray(2) instanceof AppBean[]);
	}
}
