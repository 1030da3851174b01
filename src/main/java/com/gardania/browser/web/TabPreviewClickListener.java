/*
 * One click listener class serves two actions on a tab preview row. Action 0 selects the tab, and
 * any other value closes it. The row's current position is read at click time, and the matching
 * item from the adapter's list is passed to the listener.
 */
package com.gardania.browser.web;

import android.view.View;

public final class TabPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final TabPreviewAdapter adapter;
    public final TabPreviewViewHolder holder;

    public TabPreviewClickListener(TabPreviewAdapter tabPreviewAdapter, TabPreviewViewHolder tabPreviewViewHolder, int action) {
        this.action = action;
        this.adapter = tabPreviewAdapter;
        this.holder = tabPreviewViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TabPreviewViewHolder tabPreviewViewHolder = this.holder;
        TabPreviewAdapter tabPreviewAdapter = this.adapter;
        // A negative position, such as RecyclerView's NO_POSITION while a row is being removed,
        // ends the click with no event. This avoids looking up a missing index.
        if (tabPreviewViewHolder.getAbsoluteAdapterPosition() < 0) return;
        switch (action) {
            case 0:
                int absoluteAdapterPosition = tabPreviewViewHolder.getAbsoluteAdapterPosition();
                WebTabPreviewItem item = tabPreviewAdapter.differ.getCurrentList().get(absoluteAdapterPosition);
                tabPreviewAdapter.listener.onTabSelected(item);
                break;
            // The view holder uses action 1 for the close button, which lands here.
            default:
                int closedPosition = tabPreviewViewHolder.getAbsoluteAdapterPosition();
                WebTabPreviewItem closedItem = tabPreviewAdapter.differ.getCurrentList().get(closedPosition);
                tabPreviewAdapter.listener.onTabClosed(closedItem);
                break;
        }
    }
}
