/*
 * Tells DiffUtil how SelectorModel lists changed, in two modes fixed by viewType. Mode 0 compares
 * name, selection, expansion, children and the two child indexes. Any other mode compares only
 * selection and delay. Both modes match items by guid. DiffUtil asks areItemsTheSame to pair
 * items, areContentsTheSame for paired items, and getChangePayload only when contents differ; that
 * method returns a Bundle of just the changed fields so a rebind can update them alone.
 */
package com.gardania.browser.home.adapter;

import android.os.Bundle;

import com.gardania.browser.home.bean.SelectorModel;

import androidx.recyclerview.widget.DiffUtil;

import app.json.typetoken.GsonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SelectorDiffCallback extends DiffUtil.ItemCallback<SelectorModel> {
    /**
     * 0 chooses the six-field comparison; every other value chooses the selection-and-delay
     * comparison.
     */
    public final int viewType;

    public SelectorDiffCallback(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final boolean areContentsTheSame(SelectorModel oldItem, SelectorModel newItem) {
        switch (viewType) {
            case 0:
                // True only when all six fields match. Children are compared with equals on the
                // lists, so the element type's equality decides. For example, two items equal
                // except childSelectIndex 2 versus 3 give false.
                return !Intrinsics.areEqual(oldItem.getName(), newItem.getName()) || oldItem.isSelected() != newItem.isSelected() || oldItem.isExpanded() != newItem.isExpanded() || !Intrinsics.areEqual(oldItem.getChildren(), newItem.getChildren()) || oldItem.getChildSelectIndex() != newItem.getChildSelectIndex() || oldItem.getChildUnSelectIndex() != newItem.getChildUnSelectIndex() ? false : true;
            default:
                // In this mode a name change alone counts as the same content and causes no
                // rebind.
                return oldItem.isSelected() != newItem.isSelected() || oldItem.getDelay() != newItem.getDelay() ? false : true;
        }
    }

    @Override
    public final boolean areItemsTheSame(SelectorModel oldItem, SelectorModel newItem) {
        switch (viewType) {
            case 0:
                // Both modes match on guid only. Intrinsics.areEqual treats two null guids as
                // equal, so items without guids all pair with each other.
                return Intrinsics.areEqual(oldItem.getGuid(), newItem.getGuid());
            default:
                return Intrinsics.areEqual(oldItem.getGuid(), newItem.getGuid());
        }
    }

    @Override
    public final Object getChangePayload(SelectorModel oldItem, SelectorModel newItem) {
        switch (viewType) {
            case 0:
                Bundle bundle = new Bundle();
                // A key is added only when its field changed, and it carries the new value.
                if (!Intrinsics.areEqual(oldItem.getName(), newItem.getName())) {
                    bundle.putString("name", newItem.getName());
                }
                if (oldItem.isSelected() != newItem.isSelected()) {
                    bundle.putBoolean("isSelected", newItem.isSelected());
                }
                if (oldItem.isExpanded() != newItem.isExpanded()) {
                    bundle.putBoolean("isExpanded", newItem.isExpanded());
                }
                if (!Intrinsics.areEqual(oldItem.getChildren(), newItem.getChildren())) {
                    // Children travel as a JSON string made by GsonUtils, not as objects, so
                    // whatever reads the payload must parse it back.
                    bundle.putString("childrenJson", GsonUtils.toJson(newItem.getChildren()));
                }
                if (oldItem.getChildSelectIndex() != newItem.getChildSelectIndex()) {
                    bundle.putInt("childSelectIndex", newItem.getChildSelectIndex());
                }
                if (oldItem.getChildUnSelectIndex() != newItem.getChildUnSelectIndex()) {
                    bundle.putInt("childUnSelectIndex", newItem.getChildUnSelectIndex());
                }
                // An empty bundle becomes null, and RecyclerView then does a full rebind instead
                // of a partial one.
                return !bundle.isEmpty() ? bundle : null;
            default:
                Bundle bundle2 = new Bundle();
                if (oldItem.isSelected() != newItem.isSelected()) {
                    bundle2.putBoolean("isSelected", newItem.isSelected());
                }
                if (oldItem.getDelay() != newItem.getDelay()) {
                    // Delay goes in as a long under "delay"; selection uses the same "isSelected"
                    // key as mode 0.
                    bundle2.putLong("delay", newItem.getDelay());
                }
                return !bundle2.isEmpty() ? bundle2 : null;
        }
    }
}
