/*
 * Holds the title that DoMarketPagerAdapter.getPageTitle returns for one page.
 */
package com.evrarel.eframe;

/**
 * One tab of the market pages: the title its TabView shows.
 */
public class TabInfo {
	public String title;

	public TabInfo(String title) {
		this.title = title;
	}
}
