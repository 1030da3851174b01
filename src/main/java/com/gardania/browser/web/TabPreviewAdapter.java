/*
 * A RecyclerView adapter for tab previews. The item list lives in an AsyncListDiffer and is only
 * read through getCurrentList. Binding shows each tab's bitmap, title and selection highlight.
 * Clicks are wired in TabPreviewViewHolder and resolved by TabPreviewClickListener, which both
 * read this adapter's differ and listener.
 */
package com.gardania.browser.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import binding.VipPriceItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gardania.browser.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import androidx.viewbinding.ViewBindings;
import com.gardania.browser.ext.AppHelper;

public final class TabPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The differ computes item changes and notifies this adapter. The count, binding and click
     * lookups all read its current list.
     */
    public final AsyncListDiffer<WebTabPreviewItem> differ;
    /**
     * The listener supplies the current tab index for highlighting and receives select and close
     * events.
     */
    public final WebTabPreviewListener listener;

    public TabPreviewAdapter(WebTabPreviewListener listener) {
        // Items are the same tab when they hold the same fragment.
        this.differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<WebTabPreviewItem>() {
            @Override
            public boolean areItemsTheSame(WebTabPreviewItem oldItem, WebTabPreviewItem newItem) {
                // This uses reference equality. An item whose bitmap or title changed but holds
                // the same fragment is treated as the same row and rebound rather than removed and
                // reinserted.
                return oldItem.fragment == newItem.fragment;
            }

            @Override
            public boolean areContentsTheSame(WebTabPreviewItem oldItem, WebTabPreviewItem newItem) {
                // The contents check decides whether a matched row needs rebinding, so it depends
                // on WebTabPreviewItem's equals.
                return oldItem.equals(newItem);
            }
        });
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabPreviewViewHolder tabPreviewViewHolder = (TabPreviewViewHolder) holder;
        WebTabPreviewItem item = this.differ.getCurrentList().get(position);
        VipPriceItemBinding vipPriceItemBinding = tabPreviewViewHolder.binding;
        ImageView imageView = (ImageView) vipPriceItemBinding.imageViewPreview;
        Bitmap bitmap = item.bitmap;
        // The bitmap is set directly here, and the same bitmap is then loaded again through Glide
        // below.
        imageView.setImageBitmap(bitmap);
        ((BLView) vipPriceItemBinding.shape).setSelected(position == tabPreviewViewHolder.adapter.listener.getCurrentTabIndex());
        ImageView imageViewPreview = (ImageView) vipPriceItemBinding.imageViewPreview;
        Context context = imageViewPreview.getContext();
        // A view with no context fails here with a NullPointerException, before Glide is called.
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        // Disk caching is off for these in-memory bitmaps. Corners are rounded by 15 dp converted
        // to pixels.
        Glide.with(context).load(bitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).apply(RequestOptions.bitmapTransform(new RoundedCorners(AppHelper.dp2px(15)))).into(imageViewPreview);
        TextView textView = (BLTextView) vipPriceItemBinding.tvTitle;
        String str = item.title;
        // A null title is shown as empty text.
        if (str == null) {
            str = "";
        }
        textView.setText(str);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_web_tab_preview, parent, false);
        // viewId always holds the id being looked up, so the exception below names the first
        // required view that is missing.
        int viewId = R.id.btnClose;
        ImageView btnClose = ViewBindings.findChildViewById(view, viewId);
        if (btnClose != null) {
            viewId = R.id.imageViewPreview;
            ImageView imageViewPreview = ViewBindings.findChildViewById(view, viewId);
            if (imageViewPreview != null) {
                viewId = R.id.shape;
                BLView shape = ViewBindings.findChildViewById(view, viewId);
                if (shape != null) {
                    viewId = R.id.tvTitle;
                    BLTextView tvTitle = ViewBindings.findChildViewById(view, viewId);
                    if (tvTitle != null) {
                        // All four child views were found, so the binding and its holder can be
                        // built.
                        return new TabPreviewViewHolder(this, new VipPriceItemBinding((BLConstraintLayout) view, btnClose, imageViewPreview, shape, tvTitle, 0));
                    }
                }
            }
        }
        // getResourceName turns the missing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
