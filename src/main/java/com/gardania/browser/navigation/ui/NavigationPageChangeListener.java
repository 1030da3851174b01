/*
 * Keeps the tab strip of a NavigationMoreActivity in step with its ViewPager. Selecting a page
 * selects the tab at the same position and calls updateTabBackground with it; the scroll callbacks
 * do nothing.
 */
package com.gardania.browser.navigation.ui;

import androidx.viewpager.widget.ViewPager;

public final class NavigationPageChangeListener implements ViewPager.OnPageChangeListener {
    public final NavigationMoreActivity activity;

    public NavigationPageChangeListener(NavigationMoreActivity navigationMoreActivity) {
        this.activity = navigationMoreActivity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        activity.getBinding().tabLayout.setCurrentTab(position);
        activity.updateTabBackground(position);
    }
}
