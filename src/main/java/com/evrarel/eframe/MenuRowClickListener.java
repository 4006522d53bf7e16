/*
 * Pairs a popup with one row's listener and dismisses the popup before the wrapped listener runs,
 * so the popup is already gone when that action opens anything.
 */
package com.evrarel.eframe;

import android.view.View;

/**
 * A tap on a menu row closes the menu, then runs the row's own listener.
 */
class MenuRowClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    	menu.dismiss();
    	listener.onClick(view);
    }

    final BasePopup menu;
    final View.OnClickListener listener;

    MenuRowClickListener(BasePopup popup, View.OnClickListener listener) {
            menu = popup;
            this.listener = listener;
    }
}
