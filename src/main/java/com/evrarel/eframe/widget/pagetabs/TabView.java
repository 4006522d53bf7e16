/*
 * The text colour follows the selected state, which ViewPagerTabs.onPageSelected sets; the index
 * is fixed at construction.
 */
package com.evrarel.eframe.widget.pagetabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of ViewPagerTabs, for the page at its index. The selected tab, the current page's,
 * shows white text, the others grey.
 */
class TabView extends TextView {
    final int index;

    TabView(Context context, int index) {
        super(context);
        this.index = index;
        // The padding is twelve density-independent pixels, truncated to whole pixels: a density
        // of 1.5 gives 18 and a density of 2.0 gives 24.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        // Android matches the state list in order, and the empty state set matches anything, so it
        // must stay last as the fallback for unselected tabs.
        setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                new int[] {0xFFFFFFFF, 0xFFA0A0A0}));
    }

    int getIndex() {
        return index;
    }
}
