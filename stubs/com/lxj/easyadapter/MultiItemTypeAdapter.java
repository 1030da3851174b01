/*
 * Stand-in for EasyAdapter (com.lxj.easyadapter), which is not served on Maven Central: the list
 * adapter base with its item click listener. This stand-in has no header rows.
 */
package com.lxj.easyadapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MultiItemTypeAdapter extends RecyclerView.Adapter<ViewHolder> {
    public OnItemClickListener onItemClickListener;

    /** Rows shown before the items; a click reports its adapter position less this count. */
    public int getHeadersCount() {
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
