/*
 * Builds the RecyclerView row that AdAdapter uses. The static bind step inflates the site item
 * layout under the parent without attaching it, then checks that its three child views exist and
 * wraps them in a DialogItemBinding. The private constructor keeps that binding, and its root
 * becomes the item view.
 */
package com.gardania.browser.web;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;

import itembinding.DialogItemBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class SiteViewHolder extends RecyclerView.ViewHolder {
    public final DialogItemBinding binding;

    public SiteViewHolder(ViewGroup viewGroup) {
        this(bind(viewGroup));
    }

    private SiteViewHolder(DialogItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private static DialogItemBinding bind(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the root's layout params are resolved against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_web_site_item, viewGroup, false);
        // i always holds the last id looked up, so the exception below names the first required
        // view that is missing.
        int i = R.id.siteGo;
        View siteGo = ViewBindings.findChildViewById(inflate, i);
        if (siteGo != null) {
            i = R.id.siteIcon;
            ImageView imageView = ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = R.id.siteName;
                TextView textView = ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    // The inflated root must be a FrameLayout, or this cast throws.
                    DialogItemBinding dialogItemBinding = new DialogItemBinding((FrameLayout) inflate, siteGo, imageView, textView, 3);
                    Intrinsics.checkNotNullParameter(viewGroup, "parent");
                    return dialogItemBinding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
