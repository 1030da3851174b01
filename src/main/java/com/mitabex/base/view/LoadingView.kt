/*
 * Inflates the loading placeholder layout into this FrameLayout and wraps its root in binding.
 * Unlike the empty and error views, it checks no child views.
 */
package com.mitabex.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.mitabex.R
import databinding.LoadingViewBinding

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: LoadingViewBinding

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.dss_base_loading_placeholder_view, this, false)
        addView(root)
        if (root == null) {
            throw NullPointerException("rootView")
        }
        // The cast needs the layout's root element to be a NestedScrollView; any other root throws
        // ClassCastException.
        binding = LoadingViewBinding(root as NestedScrollView)
    }
}
