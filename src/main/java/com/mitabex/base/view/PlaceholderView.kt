/*
 * Inflates a container layout holding an empty, an error and a loading view and exposes each one
 * as a property. The lookups are chained, so the exception names the first required child that
 * could not be found.
 */
package com.mitabex.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mitabex.R
import androidx.viewbinding.ViewBindings

class PlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val loadingView: LoadingView
    val emptyView: EmptyView
    val errorView: ErrorView

    init {
        // When the layout declares these custom view classes, inflating it constructs them, so
        // their own child checks run, and may throw, inside this call.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.dss_base_placeholder_view, this, false)
        addView(root)
        // 检查布局中必需的子视图
        var missingId = R.id.emptyView
        val foundEmpty = ViewBindings.findChildViewById<EmptyView>(root, missingId)
        var foundError: ErrorView? = null
        var foundLoading: LoadingView? = null
        if (foundEmpty != null) {
            missingId = R.id.errorView
            foundError = ViewBindings.findChildViewById<ErrorView>(root, missingId)
            if (foundError != null) {
                missingId = R.id.loadingView
                foundLoading = ViewBindings.findChildViewById<LoadingView>(root, missingId)
            }
        }
        // Because the lookups are nested, a missing emptyView skips the other two. This null check
        // also smart-casts all three to non-null for the assignments below.
        if (foundEmpty == null || foundError == null || foundLoading == null) {
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // This cast throws ClassCastException unless the layout root is a FrameLayout; its result
        // is not used.
        root as FrameLayout
        loadingView = foundLoading
        emptyView = foundEmpty
        errorView = foundError
    }
}
