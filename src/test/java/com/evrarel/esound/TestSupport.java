/*
 * Polling helper for tests whose results come back from background threads.
 */
package com.evrarel.esound;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

public final class TestSupport {
	/** Runs the main looper until cond holds, for work that a background thread posts back. */
	public static void waitUntil(BooleanSupplier cond) throws InterruptedException {
		// Up to 1000 rounds with a 10 ms sleep each, about ten seconds plus idle time, before
		// failing; the looper is idled first so results already posted count at once.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}
}
