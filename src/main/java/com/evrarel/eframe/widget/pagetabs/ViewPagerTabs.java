/*
 * setViewPager rebuilds the TabView children from the pager's adapter and registers this strip as
 * the pager's page change listener. On each page selection, the matching tab is marked selected
 * and a layout is requested. onLayout then places every tab by comparing its index with the
 * pager's current item. Tabs move only when a page is selected, because scroll progress is
 * ignored. Each tab is measured at its natural size, and the strip takes the height of the tallest
 * tab.
 */
package com.evrarel.eframe.widget.pagetabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The strip of tabs over a ViewPager, one TabView a page. The current page's tab sits in the
 * middle; the tabs before and after it sit at the left and right edges, and the others wait just
 * outside the strip on their side.
 */
public class ViewPagerTabs extends ViewGroup implements ViewPager.OnPageChangeListener {
    ViewPager viewPager;

    public ViewPagerTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the tabs for the pager's adapter, which must be a PageTitleProvider, and follows the
     * pager from now on.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // A ViewPager keeps only one listener set this way, so this call replaces any listener set
        // earlier.
        viewPager.setOnPageChangeListener(this);
        removeAllViews();
        // The adapter has to be set first, as LoadAppsTask does just before calling this.
        PageTitleProvider titles = (PageTitleProvider) viewPager.getAdapter();
        // One listener instance, holding this strip, serves every tab.
        TabClickListener listener = new TabClickListener(this);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TabView tab = new TabView(getContext(), i);
            tab.setText(titles.getPageTitle(i));
            tab.setOnClickListener(listener);
            addView(tab);
        }
        // Marks the tab of the pager's current page as selected and lays the strip out around it.
        onPageSelected(viewPager.getCurrentItem());
    }

    TabAlignment alignmentOf(int index) {
        int current = viewPager.getCurrentItem();
        if (index < current) {
            return TabAlignment.Left;
        }
        return index > current ? TabAlignment.Right : TabAlignment.Center;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        requestLayout();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // UNSPECIFIED lets each tab take the natural size of its text, whatever room the strip
            // has.
            tab.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            height = Math.max(height, tab.getMeasuredHeight());
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            int w = tab.getMeasuredWidth();
            // Only the next tab on each side stays inside the strip.
            int outside = Math.abs(i - viewPager.getCurrentItem()) == 1 ? 0 : w;
            // Example: in a 480-pixel strip with 100-pixel tabs and page 2 current, tab 2 sits at
            // 190, tab 1 at 0, tab 3 at 380, tab 0 at -100 and tab 4 at 480, the last two just
            // outside the strip.
            int x;
            switch (alignmentOf(i)) {
            case Left:
                x = -outside;
                break;
            case Right:
                x = width - w + outside;
                break;
            default:
                x = (width - w) / 2;
            }
            tab.layout(x, 0, x + w, tab.getMeasuredHeight());
        }
    }
}
