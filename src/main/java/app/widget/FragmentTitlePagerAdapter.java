/*
 * Feeds a FragmentPagerAdapter from two parallel lists held by reference: one of fragments, one of
 * their page titles.
 */
package app.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTitlePagerAdapter extends FragmentPagerAdapter {
    public final List fragments;
    public final List titles;

    /**
     * Only fragments is checked for null. titles must hold Strings and have at least as many
     * entries as fragments, because getCount uses fragments.size() and getPageTitle indexes titles
     * by the same position.
     */
    public FragmentTitlePagerAdapter(FragmentManager fragmentManager, List fragmentsList, ArrayList titlesList) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentsList, "fragments");
        this.fragments = fragmentsList;
        this.titles = titlesList;
    }

    @Override
    public final Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return (String) this.titles.get(i);
    }
}
