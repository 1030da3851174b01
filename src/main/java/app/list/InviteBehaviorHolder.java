/*
 * Row holder for the invite behaviour list: the public constructor inflates InviteItemBinding
 * against the parent and passes its root to RecyclerView.ViewHolder. It keeps the binding so
 * onBindItem can reach the row's views.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.InviteItemBinding;

public final class InviteBehaviorHolder extends RecyclerView.ViewHolder {

    public final InviteItemBinding binding;

    public InviteBehaviorHolder(ViewGroup parent) {
        this(InviteBehaviorHolder.inflate(parent));
    }

    private InviteBehaviorHolder(InviteItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private static InviteItemBinding inflate(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        InviteItemBinding binding = InviteItemBinding.inflate(inflater, parent);
        return binding;
    }
}
