/*
 * Completes a title/search bar switch when the outgoing rotation ends, reading the delegate's
 * animState: 1 means back to the title bar, and any other value means into the search bar. It then
 * sets animState to 0 so that toggleSearchBar accepts the next toggle.
 */
package com.evrarel.eframe;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

class SwitchAnimationListener implements Animation.AnimationListener {

    @Override
	public void onAnimationEnd(Animation animation) {
       if(delegate.animState == 1){
            // Keyboard errors, including a null current focus, are ignored so that the bars still
            // switch.
            try
            {
            	InputMethodManager inputMethodManager = (InputMethodManager)delegate.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            	inputMethodManager.hideSoftInputFromWindow(delegate.activity.getCurrentFocus().getWindowToken(), 0);
            }
            catch(Exception exception) { }
            delegate.searchBar.setVisibility(View.GONE);
            delegate.titleBar.setVisibility(View.VISIBLE);
            delegate.titleBar.bringToFront();
            delegate.searchOpen = false;
            delegate.onSearchClosed();
            delegate.searchEdit.setEnabled(false);
        } else
        {
            delegate.titleBar.setVisibility(View.GONE);
            delegate.searchBar.setVisibility(View.VISIBLE);
            delegate.searchBar.bringToFront();
            // The edit box takes focus first, because showSoftInput acts on the focused view it is
            // given.
            delegate.searchEdit.requestFocus();
            try
            {
            	InputMethodManager inputMethodManager = (InputMethodManager)delegate.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            	inputMethodManager.showSoftInput(delegate.searchEdit, 0);
            }
            catch(Exception exception) { }
            delegate.searchOpen = true;
        }
        // Reset last, after both branches, so a new toggle cannot start while the bars are still
        // being rearranged.
        delegate.animState = 0;
	}

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    final BaseActivityDelegate delegate;

    SwitchAnimationListener(BaseActivityDelegate delegate) {
            this.delegate = delegate;
    }
}
