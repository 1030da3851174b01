package com.gardania.browser.main;

import com.mitabex.base.mvvm.BaseMvvmActivity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gardania.browser.navigation.ui.NavigationMoreActivity;

public final class TabSelectListener implements OnTabSelectListener {
    public final int type;
    public final BaseMvvmActivity activity;

    public TabSelectListener(BaseMvvmActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Does nothing; only onTabSelect acts on the chosen position.
     */
    @Override
    public void onTabReselect(int position) {
    }

    /**
     * type 0 moves MainActivity's pager with no animation. Other values move
     * NavigationMoreActivity's pager with the default scroll, then call updateTabBackground with
     * the same position.
     */
    @Override
    public void onTabSelect(final int position) {
        switch (type) {
            case 0:
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.getBinding().viewPager.setCurrentItem(position, false);
                break;
            default:
                NavigationMoreActivity navigationMoreActivity = (NavigationMoreActivity) activity;
                navigationMoreActivity.getBinding().viewPager.setCurrentItem(position);
                navigationMoreActivity.updateTabBackground(position);
                break;
        }
    }
}
