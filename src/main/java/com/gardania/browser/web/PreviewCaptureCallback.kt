package com.gardania.browser.web

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda

/**
 * Receives a captured preview for a tab. The bitmap may be null.
 */
class PreviewCaptureCallback(
    private val fragment: WebFragment,
    private val previewFragment: WebTabPreviewFragment
) : Lambda<Unit>(1), (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        // One item is added for each invocation, so the items follow the order in which the
        // captures arrive.
        previewFragment.tabs.add(
            WebTabPreviewItem(fragment, fragment.pageTitle, bitmap)
        )
        // Submits a copy of the preview fragment's tabs list, so the differ sees each new entry.
        previewFragment.adapter.differ.submitList(ArrayList(previewFragment.tabs))
    }
}
