/*
 * Fills grid cells whose look is chosen by type, which is fixed at construction. type picks the
 * string array that gives each cell's title and the icon set the cell uses, both indexed by the
 * cell's position. The data object is only checked for null and never shown, since the displayed
 * title comes from resources.
 */
package app.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.R;

import adapter.SimpleRecyclerAdapter;
import binding.AdItemBinding;

public final class MineGridAdapter extends SimpleRecyclerAdapter {
    // 2 shows the invite entries; any other value the operation entries.
    public final int type;

    public MineGridAdapter(int type) {
        this.type = type;
    }

    @Override  // adapter.SimpleRecyclerAdapter
    public final void onBindItem(RecyclerView.ViewHolder holder, int position, Object data) {
        String title = (String)data;
        // data is cast to String; null skips the cell, and otherwise its value plays no further
        // part.
        if(title != null) {
            AdItemBinding binding = ((MineGridHolder)holder).binding;
            // Titles come from R.array.mine_operation for type 1 and any type other than 2, and
            // from R.array.mine_invite for type 2. A position past the end of the chosen array
            // throws ArrayIndexOutOfBoundsException.
            binding.textView.setText((this.type == 1 ? this.getContext().getResources().getStringArray(R.array.mine_operation)[position] : (this.type == 2 ? this.getContext().getResources().getStringArray(R.array.mine_invite)[position] : this.getContext().getResources().getStringArray(R.array.mine_operation)[position])));
            ImageView imageView = binding.imageView;
            // This default icon is kept for any type other than 1 or 2 and for type 1 positions
            // past 2, while type 2 positions past 2 fall back to ic_mine_invite_1 instead.
            int iconRes = R.mipmap.ic_mine_operation_1;
            if(this.type == 1) {
                if(position == 0) {
                    iconRes = R.mipmap.ic_mine_operation_1;
                }
                else if(position == 1) {
                    iconRes = R.mipmap.ic_mine_operation_2;
                }
                else if(position == 2) {
                    iconRes = R.mipmap.ic_mine_operation_3;
                }
            }
            else if(this.type == 2) {
                if(position == 0) {
                    iconRes = R.mipmap.ic_mine_invite_1;
                }
                else if(position == 1) {
                    iconRes = R.mipmap.ic_mine_invite_2;
                }
                else if(position == 2) {
                    iconRes = R.mipmap.ic_mine_invite_3;
                }
                else {
                    iconRes = R.mipmap.ic_mine_invite_1;
                }
            }
            imageView.setImageResource(iconRes);
        }
    }

    @Override  // adapter.SimpleRecyclerAdapter
    public final RecyclerView.ViewHolder onCreateHolder(Context context, ViewGroup parent) {
        return new MineGridHolder(parent);
    }
}
