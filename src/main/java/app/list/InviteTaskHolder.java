/*
 * Row holder for invite tasks: the public constructor inflates InviteItemBinding against the
 * parent and passes its root to RecyclerView.ViewHolder. It keeps the binding for
 * InviteTaskAdapter to fill the icon, texts, action and progress views.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.InviteItemBinding;

public final class InviteTaskHolder extends RecyclerView.ViewHolder {

    public final InviteItemBinding binding;

    public InviteTaskHolder(ViewGroup parent) {
        this(InviteTaskHolder.inflate(parent));
    }

    private InviteTaskHolder(InviteItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private static InviteItemBinding inflate(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        InviteItemBinding binding = InviteItemBinding.inflate(inflater, parent);
        return binding;
    }
}
