/*
 * Only afterTextChanged acts, passing the whole current text after every edit, so clearing the
 * field sends an empty string; RingController's showFiles treats that as matching every file name.
 */
package com.evrarel.eframe;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the search field's text to the delegate as it changes.
 */
class SearchTextWatcher implements TextWatcher {

    @Override
    public void afterTextChanged(Editable editable) {
    	delegate.onSearch(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    final BaseActivityDelegate delegate;

    SearchTextWatcher(BaseActivityDelegate baseactivitydelegate) {
            delegate = baseactivitydelegate;
    }
}
