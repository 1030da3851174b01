/*
 * A RecyclerView holder that inflates home_app_item and collects its delete mark, frame, icon and
 * title views into an InviteItemBinding. It throws NullPointerException naming the first required
 * child that is missing.
 */
package com.gardania.browser.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.InviteItemBinding;

import com.gardania.browser.R;
import com.noober.background.view.BLFrameLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class HomeAppViewHolder extends RecyclerView.ViewHolder {
    public final InviteItemBinding binding;

    public HomeAppViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false, so the RecyclerView, not the inflater, attaches the row to the
        // parent.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_app_item, viewGroup, false));
        View view = this.itemView;
        // id is updated before each lookup, so when one fails it still holds the id of the view
        // that was not found.
        int id = R.id.delete;
        View deleteView = ViewBindings.findChildViewById(view, id);
        if (deleteView != null) {
            id = R.id.flAddApp;
            BLFrameLayout bLFrameLayout = ViewBindings.findChildViewById(view, id);
            if (bLFrameLayout != null) {
                id = R.id.ivAddApp;
                ImageView imageView = ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    id = R.id.tvAddApp;
                    TextView textView = ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root RelativeLayout fills two constructor slots. The parent check
                        // after it runs only once every lookup has succeeded.
                        this.binding = new InviteItemBinding(relativeLayout, deleteView, bLFrameLayout, imageView, relativeLayout, textView, 2);
                        Intrinsics.checkNotNullParameter(viewGroup, "parent");
                        return;
                    }
                }
            }
        }
        // Example: if ivAddApp is absent, id still holds R.id.ivAddApp, and getResourceName puts
        // its full resource name into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
