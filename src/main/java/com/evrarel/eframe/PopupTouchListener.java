/*
 * Touch interceptor for a BasePopup: a touch outside the window dismisses the popup and is
 * consumed, and every other touch is returned unhandled so the window processes it normally.
 */
package com.evrarel.eframe;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {

    public boolean onTouch(View view, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            	popup.dismiss();
            	return true;
            } else
            {
            	return false;
            }
    }

    final BasePopup popup;

    PopupTouchListener(BasePopup popup) {
    	this.popup = popup;
    }
}
