/*
 * Checks the settings screen by feeding new values straight to the preference listeners. Turning
 * "last" on sets AppUtils.sameAsLastTime and disables "hidden" and "views", and turning it off
 * re-enables them. Choosing an "operate" mode updates that preference's summary and opens a tip
 * dialog.
 */
package com.evrarel.esound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppTestRunner.class)
public class SettingActivityTest {
	/** Hands a new value to the preference's listener, as the framework does on a tap. */
	static void change(SettingActivity activity, String key, Object value) {
		Preference preference = activity.findPreference(key);
		// The listener must exist and accept the value; a false return means the framework would
		// keep the old value, so it fails the test.
		assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
	}

	@Test
	public void lastDisablesHiddenAndViewsAndOperateExplainsItsMode() throws Exception {
		SoundActivityTest.launch();
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		Preference hidden = activity.findPreference("hidden");
		Preference views = activity.findPreference("views");
		assertTrue(hidden.isEnabled());
		assertEquals(activity.getString(R.string.list), views.getSummary());
		change(activity, "last", true);
		assertTrue(AppUtils.sameAsLastTime);
		assertFalse(hidden.isEnabled());
		assertFalse(views.isEnabled());
		change(activity, "last", false);
		assertTrue(views.isEnabled());
		change(activity, "operate", "SINGLETAP");
		// Index 1 of the choices array is the label for SINGLETAP, and it becomes the summary.
		String single = activity.getResources().getStringArray(R.array.pref_operate_choices)[1];
		assertEquals(single, activity.findPreference("operate").getSummary());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.operate_tip_singletap),
				org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
	}
}
