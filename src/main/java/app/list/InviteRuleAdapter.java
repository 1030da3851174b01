/*
 * Shows invite rules as plain text rows: onCreateHolder supplies an InviteRuleHolder, and
 * onBindItem casts each row's data to String and sets it on the row's text view.
 */
package app.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.SimpleRecyclerAdapter;

public final class InviteRuleAdapter extends SimpleRecyclerAdapter {
    @Override  // adapter.SimpleRecyclerAdapter
    public final void onBindItem(RecyclerView.ViewHolder holder, int position, Object data) {
        String text = (String)data;
        // Null data skips the row.
        if(text != null) {
            ((InviteRuleHolder)holder).binding.textView.setText(text);
        }
    }

    @Override  // adapter.SimpleRecyclerAdapter
    public final RecyclerView.ViewHolder onCreateHolder(Context context, ViewGroup parent) {
        return new InviteRuleHolder(parent);
    }
}
