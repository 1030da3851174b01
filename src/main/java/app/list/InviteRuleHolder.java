/*
 * Row holder for invite rules. The layout_invite_rule_item layout is inflated under the parent
 * without attaching it. bind wraps the root, which is also the only view, in a NavTabItemBinding,
 * and the root then becomes the holder's item view.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;

import binding.NavTabItemBinding;

public final class InviteRuleHolder extends RecyclerView.ViewHolder {

    public final NavTabItemBinding binding;

    public InviteRuleHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_invite_rule_item, parent, false));
    }

    private InviteRuleHolder(View view) {
        this(InviteRuleHolder.bind(view), view);
    }

    private InviteRuleHolder(NavTabItemBinding binding, View root) {
        super(root);
        this.binding = binding;
    }

    private static NavTabItemBinding bind(View view) {
        if(view == null) {
            throw new NullPointerException("rootView");
        }
        // The inflated root is itself the text view.
        TextView textView = (TextView)view;
        // The same TextView fills both the root and the text slot of the binding, and a root of
        // another type fails the cast above.
        NavTabItemBinding binding = new NavTabItemBinding(textView, textView, 0);
        return binding;
    }
}
