/*
 * Builds the row holder for the avatar dialog list. The public constructor inflates
 * layout_avatar_dialog_item under the parent without attaching it and checks that its three
 * required children exist. It keeps them in a binding so a bind step can reach those views, and
 * the binding's root becomes the holder's item view.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;
import com.noober.background.view.BLImageView;

import itembinding.DialogItemBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarDialogHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the row's root and the children found at construction; it is final, so the same views
     * are kept for the holder's whole life.
     */
    public final DialogItemBinding binding;

    public AvatarDialogHolder(ViewGroup parent) {
        this(AvatarDialogHolder.inflate(parent));
    }

    private AvatarDialogHolder(DialogItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds item views itself. Children are
     * looked up in a fixed order, and the first one missing ends the search with a
     * NullPointerException.
     */
    private static DialogItemBinding inflate(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_avatar_dialog_item, parent, false);
        // The id last looked up names the missing child if one is absent.
        int id = R.id.chImage;
        BLImageView checkImage = ViewBindings.findChildViewById(view, id);
        if(checkImage != null) {
            id = R.id.ivImage;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if(imageView != null) {
                id = R.id.tvTitle;
                TextView titleView = ViewBindings.findChildViewById(view, id);
                if(titleView != null) {
                    // The root is cast to ConstraintLayout, so a layout with another root type
                    // fails here with a ClassCastException.
                    DialogItemBinding binding = new DialogItemBinding((ConstraintLayout)view, checkImage, imageView, titleView, 1);
                    return binding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
