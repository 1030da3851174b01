package com.gardania.browser.web

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda

/**
 * Receives a captured preview for a tab. The bitmap may be null.
 */
class PreviewCaptureCallback(
    private val fragment: TabFragment,
    private val previewFragment: TabPreviewFragment
) : Lambda<Unit>(1), (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        // One item is added for each invocation, so the items follow the order in which the
        // captures arrive.
        previewFragment.tabs.add(
            WebTabPreviewItem(fragment, fragment.currentUrl, bitmap)
        )
        // Submits the preview fragment's own tabs list, not a copy.
        previewFragment.adapter.differ.submitList(previewFragment.tabs)
    }
}
