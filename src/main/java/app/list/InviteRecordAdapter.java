/*
 * Fills invite record rows: onCreateHolder supplies an InviteRecordHolder, and onBindItem casts
 * each row's data to InviteRecordBean and writes its user id and time into the row.
 */
package app.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.browser.mine.bean.InviteRecordBean;

import adapter.SimpleRecyclerAdapter;
import itembinding.RecordItemBinding;

public final class InviteRecordAdapter extends SimpleRecyclerAdapter {
    @Override  // adapter.SimpleRecyclerAdapter
    public final void onBindItem(RecyclerView.ViewHolder holder, int position, Object data) {
        InviteRecordBean bean = (InviteRecordBean)data;
        // A null bean skips binding, so the row keeps whatever text it held before.
        if(bean != null) {
            RecordItemBinding binding = ((InviteRecordHolder)holder).binding;
            ((TextView)binding.firstChild).setText("ID:" + bean.getUserId());
            binding.secondChild.setText(bean.getTime());
        }
    }

    @Override  // adapter.SimpleRecyclerAdapter
    public final RecyclerView.ViewHolder onCreateHolder(Context context, ViewGroup parent) {
        return new InviteRecordHolder(parent);
    }
}
