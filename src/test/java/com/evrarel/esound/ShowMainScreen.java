/*
 * Runs the launcher's start activity through JUnit under Robolectric with native graphics. It
 * prints the text of each visible view in the main window, and in a dialog if one is open, then
 * renders the window into a PNG file. main runs the single test and turns its outcome into an exit
 * code.
 */
package com.evrarel.esound;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The README's start: launches the app as the launcher does, prints the texts of the main
 * screen's visible views and writes target/main-screen.png. Not a test; main() runs it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowMainScreen {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(ShowMainScreen.class);
		// Traces go to stderr, so stdout keeps only the printed screen texts.
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// Exit code 0 on success and 1 on any failure, so a script can check it.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * Depth-first walk: a view that is not VISIBLE stops the walk for its whole subtree, and text
	 * views with empty text print nothing.
	 */
	static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	@Test
	public void show() throws Exception {
		Activity activity = SoundActivityTest.launch();
		View screen = activity.getWindow().getDecorView();
		printTexts(screen);
		// A dialog lives in its own window, so its views are not under the activity's decor view
		// and are printed separately.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("[dialog]");
			printTexts(dialog.getWindow().getDecorView());
		}
		// Native graphics mode makes draw produce real pixels; the bitmap takes the decor view's
		// laid-out size.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, otherwise opening the stream throws.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen written to target/main-screen.png");
	}
}
