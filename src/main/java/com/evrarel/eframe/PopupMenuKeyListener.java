/*
 * Closes the popup menu on the down event of any key and consumes it; other key actions pass
 * through unhandled.
 */
package com.evrarel.eframe;

import android.view.KeyEvent;
import android.view.View;

class PopupMenuKeyListener implements View.OnKeyListener {

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
            if(event.getAction() == KeyEvent.ACTION_DOWN) {
    			menu.dismiss();
    			return true;
    		} else {
    			return false;
    		}
    }

    final PopupMenu menu;

    PopupMenuKeyListener(PopupMenu menu) {
            this.menu = menu;
    }
}
