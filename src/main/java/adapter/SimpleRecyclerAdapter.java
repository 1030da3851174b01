package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * A one-row-type list adapter on BRVAH 4's BaseQuickAdapter: subclasses bind an item in onBindItem
 * and make the row's holder in onCreateHolder.
 */
public abstract class SimpleRecyclerAdapter extends BaseQuickAdapter<Object, RecyclerView.ViewHolder> {
    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position, Object item);

    public abstract RecyclerView.ViewHolder onCreateHolder(Context context, ViewGroup parent);

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        onBindItem(holder, position, item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return onCreateHolder(context, parent);
    }
}
