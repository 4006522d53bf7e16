/*
 * Caches one help row's text and icon views so recycled rows skip repeated lookups.
 */
package com.evrarel.esound;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    final HelpAdapter adapter;
    TextView content;
    ImageView icon;
    
    ItemViewHolder(HelpAdapter adapter) {
        this.adapter = adapter;
    }
}
