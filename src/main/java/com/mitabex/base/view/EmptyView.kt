/*
 * Inflates the empty-state placeholder layout into this FrameLayout and exposes it through
 * binding. Before the binding is built, it checks that the three child views it needs are present
 * and fails with the resource name of the first one missing.
 */
package com.mitabex.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.mitabex.R
import databinding.EmptyViewBinding
import androidx.viewbinding.ViewBindings

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: EmptyViewBinding

    init {
        // Because attachToRoot is false, inflate returns the layout's own root rather than this
        // FrameLayout, and addView attaches it explicitly.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.dss_base_empty_placeholder_view, this, false)
        addView(root)
        // 检查布局中必需的子视图
        val missingId = when {
            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.btnRefresh) == null -> R.id.btnRefresh
            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvContent) == null -> R.id.tvContent
            ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.vgContent) == null -> R.id.vgContent
            else -> null
        }
        if (missingId != null) {
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast needs the layout's root element to be a NestedScrollView; any other root throws
        // ClassCastException.
        binding = EmptyViewBinding(root as NestedScrollView)
    }
}
