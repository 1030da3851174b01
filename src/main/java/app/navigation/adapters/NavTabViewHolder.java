/*
 * Inflates layout_navigation_more_tab_item, whose root must itself be the tab text view, and wraps
 * that root in a NavTabItemBinding.
 */
package app.navigation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;
import com.noober.background.view.BLTextView;

import binding.NavTabItemBinding;

public final class NavTabViewHolder extends RecyclerView.ViewHolder {
    public final NavTabItemBinding binding;

    public NavTabViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_navigation_more_tab_item, parent, false));
    }

    private NavTabViewHolder(View rootView) {
        this(rootView, bind(rootView));
    }

    private NavTabViewHolder(View rootView, NavTabItemBinding binding) {
        super(rootView);
        this.binding = binding;
    }

    private static NavTabItemBinding bind(View rootView) {
        // A null root throws NullPointerException naming rootView, and a root that is not a
        // BLTextView throws ClassCastException. The same view is passed for both view arguments of
        // the binding.
        if (rootView != null) {
            BLTextView bLTextView = (BLTextView) rootView;
            return new NavTabItemBinding(bLTextView, bLTextView, 1);
        }
        throw new NullPointerException("rootView");
    }
}
