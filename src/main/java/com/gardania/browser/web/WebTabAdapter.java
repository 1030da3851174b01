package com.gardania.browser.web;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.x_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.coroutines.h_2;

/**
 * ViewPager2 adapter in which tab position equals the index in fragments.
 */
public final class WebTabAdapter extends FragmentStateAdapter {
    public final ArrayList fragments;

    public WebTabAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        h_2.o(fragmentActivity, "fragmentActivity");
        this.fragments = new ArrayList();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final x_2 createFragment(int position) {
        // Returns the instance stored by addPage. position must be below fragments.size().
        return (WebFragment) this.fragments.get(position);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        return this.fragments.size();
    }

    /**
     * New tabs are always appended. With two tabs open, the new one lands at index 2 and only that
     * position is reported as inserted.
     */
    public final void addPage(String str, ViewModelChangeHandler viewModelChangeHandler) {
        h_2.o(str, "url");
        ArrayList arrayList = this.fragments;
        WebFragment webFragment = new WebFragment();
        // The listener is attached before the fragment is added, so its first finished page
        // already reports.
        webFragment.onUrlChanged = viewModelChangeHandler;
        Bundle bundle = new Bundle();
        // The URL travels in the arguments bundle under the fragment's keyUrl.
        bundle.putString(webFragment.keyUrl, str);
        webFragment.X(bundle);
        arrayList.add(webFragment);
        notifyItemInserted(arrayList.size() - 1);
    }
}
