/*
 * Feeds a ViewPager2 with one WebFragment per browser tab, held in a list whose order is the page
 * order. addPage makes a fragment that carries the URL and the listener, appends it and reports
 * the insertion. createFragment then returns that same stored instance rather than making a new
 * one. Page ids come from each fragment's identity hash, and containsItem answers by searching the
 * list for a fragment with that hash.
 */
package com.gardania.browser.web;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WebTabAdapter extends FragmentStateAdapter {
    public final ArrayList<WebFragment> fragments;

    public WebTabAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.fragments = new ArrayList<>();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        // Returns the stored fragment, so its listener and arguments stay as addPage set them.
        return (WebFragment) this.fragments.get(position);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        return this.fragments.size();
    }

    /**
     * Each tab is identified by its fragment, so after a tab is closed the pager keeps showing the
     * fragments of the tabs that remain.
     */
    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final long getItemId(int position) {
        return System.identityHashCode(this.fragments.get(position));
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final boolean containsItem(long itemId) {
        // A linear scan over the tabs; an id that belongs to a fragment no longer in the list is
        // not found, which lets the pager drop that fragment's state.
        for (WebFragment fragment : this.fragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }

    public final void addPage(String str, TabUrlChangeListener listener) {
        Intrinsics.checkNotNullParameter(str, "url");
        ArrayList arrayList = this.fragments;
        WebFragment webFragment = new WebFragment();
        webFragment.onUrlChanged = listener;
        Bundle bundle = new Bundle();
        // The URL travels in the arguments bundle under the fragment's intentUrlKey.
        bundle.putString(webFragment.getIntentUrlKey(), str);
        webFragment.setArguments(bundle);
        arrayList.add(webFragment);
        // With two tabs already open, the new fragment lands at index 2, and that index is
        // reported.
        notifyItemInserted(arrayList.size() - 1);
    }
}
