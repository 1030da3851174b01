/*
 * Row holder for invite records. The public constructor inflates layout_invite_record_item under
 * the parent without attaching it. bind checks for the id and time text views and wraps them with
 * the root in a RecordItemBinding, and the last constructor hands the root to
 * RecyclerView.ViewHolder. The constructor chain lets one inflated view serve both for binding and
 * as the item view.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;

import itembinding.RecordItemBinding;
import androidx.viewbinding.ViewBindings;

public final class InviteRecordHolder extends RecyclerView.ViewHolder {

    public final RecordItemBinding binding;

    public InviteRecordHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_invite_record_item, parent, false));
    }

    private InviteRecordHolder(View view) {
        this(InviteRecordHolder.bind(view), view);
    }

    /**
     * root is the same view the binding was built from.
     */
    private InviteRecordHolder(RecordItemBinding binding, View root) {
        super(root);
        this.binding = binding;
    }

    private static RecordItemBinding bind(View view) {
        // The id last looked up names the missing child if one is absent.
        int id = R.id.tvInviteID;
        TextView idView = ViewBindings.findChildViewById(view, id);
        if(idView != null) {
            id = R.id.tvInviteTime;
            TextView timeView = ViewBindings.findChildViewById(view, id);
            if(timeView != null) {
                RecordItemBinding binding = new RecordItemBinding((ConstraintLayout)view, idView, timeView, 1);
                return binding;
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
