/*
 * Renders selectable node groups: row 0 is a point row with its own icon, tick and indicator, and
 * later rows show a flag, name and expand arrow. Each group with children gets a nested
 * SelectorAdapter, whose clicks go through a ClickDispatcher that also holds this adapter. Full
 * binds go through bindView. Partial binds read Bundle payloads, write each value into the stored
 * item and touch only the matching views. guestMode is passed down to every child adapter.
 */
package com.gardania.browser.home.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.gardania.browser.ClickDispatcher
import com.chad.library.adapter4.BaseDifferAdapter
import com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
import com.bumptech.glide.Glide
import com.gardania.browser.R
import com.gardania.browser.ext.setVerticalLayoutManager
import com.gardania.browser.home.bean.SelectorModel
import com.gardania.browser.home.ui.OnSelectModeClickListener
import decoration.SpacingItemDecoration

/**
 * The differ compares rows with a SelectorDiffCallback built with 0. guestMode sets the selected
 * look of each row's background and area text.
 */
class SelectNodeAdapter(val guestMode: Boolean, val multiSelect: Boolean) : BaseDifferAdapter<SelectorModel, SelectNodeGroupViewHolder>(SelectorDiffCallback(0)) {

    var listener: OnSelectModeClickListener? = null

    /**
     * The decoration is built on first use and shared by every child list, with edge spacing on
     * and size 1.
     */
    val itemDecoration by lazy {
        SpacingItemDecoration(context).apply {
            includeEdge = true
            setSize(1)
        }
    }

    /**
     * viewType is ignored, so every row, including the point row, uses the same holder layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): SelectNodeGroupViewHolder {
        return SelectNodeGroupViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SelectNodeGroupViewHolder, position: Int, item: SelectorModel?) {
        bindView(holder, position, item)
    }

    override fun onBindViewHolder(holder: SelectNodeGroupViewHolder, position: Int, item: SelectorModel?, payloads: List<Any>) {
        // With no payloads this is a full rebind, using the model stored at this position rather
        // than the passed item.
        if (payloads.isEmpty()) {
            return bindView(holder, position, items[position])
        }
        // Each payload key updates this stored model in place, so a later full bind shows the same
        // state.
        val curItem = items[position]
        payloads.forEach {
            if (it is Bundle) {
                it.keySet().forEach { key ->
                    when (key) {
                        "name" -> {
                            // A missing name becomes empty, which blanks and hides the area line;
                            // otherwise the area text is formatted from the name.
                            curItem.name = it.getString(key, "")
                            holder.binding.areaText.run {
                                text = if (curItem.name.isNotEmpty()) {
                                    String.format(context.getString(R.string.home_point_auto_area), curItem.name)
                                } else ""
                                visibility = if (curItem.name.isNotEmpty()) View.VISIBLE else View.GONE
                            }
                        }

                        "isSelected" -> {
                            curItem.isSelected = it.getBoolean(key)
                            // Row 0 shows selection on its indicator, while other rows keep the
                            // arrow on their expanded state.
                            if (position == 0) {
                                holder.binding.selectIndicator.isSelected = curItem.isSelected
                            } else {
                                holder.binding.expandArrow.isSelected = curItem.isExpanded
                            }
                        }

                        "isExpanded" -> {
                            // The visibility change is posted to the list's message queue. The
                            // child list stays hidden when the group is collapsed or has no
                            // children.
                            curItem.isExpanded = it.getBoolean(key)
                            holder.binding.expandArrow.isSelected = curItem.isExpanded
                            holder.binding.childRecycler.run {
                                if (!curItem.isExpanded || curItem.children.isEmpty()) post { visibility = View.GONE } else post { visibility = View.VISIBLE }
                            }
                        }

                        "childUnSelectIndex" -> {
                            // Needs the SelectorAdapter that bindView sets only for groups with
                            // children. The child row is redrawn with an isSelected payload read
                            // from that child's current model, so the model must already hold its
                            // new value. An index outside the child list throws while the Bundle
                            // is built.
                            curItem.childUnSelectIndex = it.getInt(key)
                            val childAdapter = holder.binding.childRecycler.adapter as SelectorAdapter
                            childAdapter.notifyItemChanged(curItem.childUnSelectIndex, Bundle().also {
                                it.putBoolean("isSelected", (childAdapter.items[curItem.childUnSelectIndex] as SelectorModel).isSelected)
                            })
                        }

                        "childSelectIndex" -> {
                            // Works like the unselect case. A Bundle carrying both keys redraws
                            // the old row and the new row.
                            curItem.childSelectIndex = it.getInt(key)
                            val childAdapter = holder.binding.childRecycler.adapter as SelectorAdapter
                            childAdapter.notifyItemChanged(curItem.childSelectIndex, Bundle().also {
                                it.putBoolean("isSelected", (childAdapter.items[curItem.childSelectIndex] as SelectorModel).isSelected)
                            })
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * A null item leaves the holder untouched. Row 0 is always drawn as the point row, whatever
     * its model holds.
     */
    fun bindView(holder: SelectNodeGroupViewHolder, position: Int, item: SelectorModel?) {
        item?.let { model ->
            val isPoint = position == 0
            val binding = holder.binding

            with(binding) {
                // 国家旗帜
                Glide.with(flagImage)
                    .load(if (isPoint) R.mipmap.ic_point else "file:///android_asset/flags/${model.flag}")
                    .into(flagImage)

                // 是否展开
                val visible = !isPoint && model.children.isNotEmpty() && model.isExpanded

                tickView.visibility = if (isPoint) View.VISIBLE else View.GONE

                // 区域信息
                val selectedOverlay = guestMode
                // Both views take their selected state from guestMode, not from the model.
                backgroundView.isSelected = selectedOverlay
                areaText.isSelected = selectedOverlay

                // Here the area line shows only for a selected model. For example, an unselected
                // model with a name gets empty, hidden area text.
                val areaPrefix =  if (model.isSelected) String.format(context.getString(R.string.home_point_auto_area), model.name) else ""
                areaText.text = areaPrefix
                areaText.visibility = if (model.isSelected) View.VISIBLE else View.GONE
                val name = model.name
                nameText.text = name

                // 服务器名信息
                nameText.visibility = if (isPoint) View.GONE else View.VISIBLE

                // 左右指示条
                selectIndicator.run {
                    visibility = if (isPoint) View.VISIBLE else View.GONE
                    isSelected = model.isSelected
                }

                // 展开箭头
                expandArrow.run {
                    visibility = if (isPoint) View.GONE else View.VISIBLE
                    isSelected = model.isExpanded
                }

                // 子项列表
                childRecycler.visibility = if (visible) View.VISIBLE else View.GONE
                // Only groups with children rebuild the nested list, creating a new
                // SelectorAdapter on every full bind.
                if (model.children.isNotEmpty()) {
                    childRecycler.setVerticalLayoutManager(false, false)
                    val adapter = SelectorAdapter(guestMode).apply { submitList(model.children) }
                    // Removing first keeps the shared decoration from stacking when a recycled
                    // holder is bound again.
                    childRecycler.removeItemDecoration(itemDecoration)
                    childRecycler.addItemDecoration(itemDecoration)
                    @Suppress("UNCHECKED_CAST")
                    adapter.setOnItemClickListener(ClickDispatcher(0, adapter, this@SelectNodeAdapter) as OnItemClickListener<SelectorModel>)
                    childRecycler.adapter = adapter
                }
            }
        }
    }
}
