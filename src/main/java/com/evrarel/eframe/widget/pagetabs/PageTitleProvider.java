/*
 * Declares one method that returns a title string for the page at a given position.
 */
package com.evrarel.eframe.widget.pagetabs;

public interface PageTitleProvider {
    String getPageTitle(int position);
}
