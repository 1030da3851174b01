/*
 * Shows the open tabs as a two-column grid of snapshots that the user can select, close or add to.
 * inflateLayout builds the view, draws each of webActivity's tab WebViews into a bitmap, and hands
 * each bitmap to a PreviewCaptureCallback. webActivity must be assigned before the layout is
 * inflated. The listener callbacks forward to webActivity, and runCatching silently swallows any
 * exception they throw.
 */
package com.gardania.browser.web

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitabex.base.BaseFragment
import com.gardania.browser.R
import com.gardania.browser.ext.AppHelper
import binding.ActivityTabPreviewBinding

class WebTabPreviewFragment():
    BaseFragment(),
    WebTabPreviewListener {
    val tabs = ArrayList<WebTabPreviewItem>()
    /**
     * Returned as the current tab index. Nothing in this class changes it from 0.
     */
    var position = 0
    private lateinit var binding: ActivityTabPreviewBinding
    lateinit var adapter: TabPreviewAdapter

    lateinit var webActivity: WebActivity

    override fun getCurrentTabIndex(): Int {
        return position
    }

    /**
     * Removes the tab from a copy of the adapter's current list, submits the copy, closes the
     * tab's fragment and shows the new count. If any step throws, the remaining steps are skipped.
     */
    override fun onTabClosed(tab: WebTabPreviewItem) {
        runCatching {
            val dataList = adapter.differ.currentList.toMutableList()
            dataList.remove(tab)
            adapter.differ.submitList(dataList)
            webActivity.closeTab(tab.fragment)
            binding.tvTab.text = "${dataList.size}"
        }
    }

    override fun onTabSelected(tab: WebTabPreviewItem) {
        runCatching {
            webActivity.selectTab(tab.fragment)
        }
    }

    override fun inflateLayout(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        val view = inflater.inflate(R.layout.activity_tab_preview, viewGroup, false)
        // Every child view of the layout is required
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val add = requireChild<View>(R.id.add)
        val flTab = requireChild<FrameLayout>(R.id.flTab)
        val recyclerViewTabs = requireChild<RecyclerView>(R.id.recyclerViewTabs)
        val tvTab = requireChild<TextView>(R.id.tvTab)
        val vTab = requireChild<View>(R.id.vTab)
        binding = ActivityTabPreviewBinding(view as LinearLayout, add, flTab, recyclerViewTabs, tvTab, vTab, 1)
        // An empty click listener makes the root consume clicks, so they do not reach the views
        // underneath.
        binding.root.setOnClickListener { }
        adapter = TabPreviewAdapter(this)
        binding.recyclerViewTabs.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerViewTabs.adapter = adapter
        // Cleared so that a repeated inflation does not keep entries from an earlier view.
        tabs.clear()
        if (webActivity.tabFragments.isEmpty()) {
            adapter.differ.submitList(tabs)
        } else {
            webActivity
                .tabFragments
                .forEach {
                    val callback = PreviewCaptureCallback(it, this)
                    val theWebView = it.binding.theWebView
                    val width = theWebView.width
                    val height = theWebView.height

                    // A WebView that has not been laid out reports a width or height of 0, and
                    // createBitmap rejects zero sizes. In that case a white 50 dp square stands in
                    // for the snapshot.
                    if (width > 0 && height > 0) {
                        // ARGB_8888 uses 4 bytes per pixel, so a 1080 x 1920 view takes about 8.3
                        // MB per tab.
                        val webViewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val canvas = android.graphics.Canvas(webViewBitmap)
                        theWebView.draw(canvas)
                        callback.invoke(webViewBitmap)
                    } else {
                        val whiteBitmap = Bitmap.createBitmap(AppHelper.dp2px(50), AppHelper.dp2px(50), Bitmap.Config.ARGB_8888)
                        val canvas = android.graphics.Canvas(whiteBitmap)
                        canvas.drawARGB(255, 255, 255, 255)

                        callback.invoke(whiteBitmap)
                    }
                }
        }
        binding.tvTab.text = "${tabs.size}"
        var rlTabs = binding.add
        rlTabs.setOnClickListener {
            webActivity.addNewTab("")
        }
        return binding.root
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
