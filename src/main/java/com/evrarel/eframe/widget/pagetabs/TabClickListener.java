/*
 * Moves the pager held by the given tabs object to the clicked tab's stored index, so the clicked
 * view must be a TabView.
 */
package com.evrarel.eframe.widget.pagetabs;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final ViewPagerTabs tabs;
    
    TabClickListener(ViewPagerTabs tabs) {
        this.tabs = tabs;
    }
    
    @Override
    public void onClick(View v) {
        this.tabs.viewPager.setCurrentItem(((TabView) v).getIndex());
    }
}
