/*
 * An Activity that forwards its lifecycle, configuration, result and key callbacks to a
 * BaseActivityDelegate held in a public field. The delegate runs after the superclass on start and
 * resume, and before it on pause, stop and destroy.
 */
package com.evrarel.eframe;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

public class BaseActivity extends Activity {
	/**
	 * Must be assigned before the first forwarded callback, since every override dereferences it
	 * with no null check.
	 */
	public BaseActivityDelegate delegate;
	
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	delegate.handleActivityResult(requestCode, resultCode, data);
    }
	
	public void onConfigurationChanged(Configuration configuration) {
		delegate.handleConfigurationChanged(configuration);
		super.onConfigurationChanged(configuration);
	}

	public void onDestroy() {
		delegate.onDestroy();
		super.onDestroy();
	}

	/**
	 * super.onKeyDown is never called, so a key the delegate reports as unhandled gets no default
	 * Activity handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return delegate.handleKeyDown(keyCode, event);
	}

	public void onPause() {
		delegate.onPause();
		super.onPause();
	}

	public void onResume() {
		super.onResume();
		delegate.onResume();
	}

	public void onStart() {
		super.onStart();
		delegate.onStart();
	}

	public void onStop() {
		delegate.onStop();
		super.onStop();
	}
}
