/*
 * Holds the inflated AdItemBinding for one row of AdAdapter, inflated the same way as in
 * AdGroupViewHolder.
 */
package app.navigation.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.AdItemBinding;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final AdItemBinding binding;

    public AdViewHolder(ViewGroup parent) {
        // The binding is inflated first because super must receive its root view as the first step
        // of construction.
        this(inflate(parent));
    }

    private AdViewHolder(AdItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    private static AdItemBinding inflate(ViewGroup parent) {
        return AdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
    }
}
