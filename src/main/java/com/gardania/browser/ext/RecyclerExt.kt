/*
 * Extension functions replace a RecyclerView's layout manager with a grid, horizontal or vertical
 * one whose scrolling on each axis is set by the caller's flags rather than by the orientation.
 * Each returns the same RecyclerView, so calls can be chained.
 */
package com.gardania.browser.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * count is the span count; with both flags left at false, the grid does not scroll on either axis.
 */
fun RecyclerView.setGridLayoutManager(count:Int,scrollVertical:Boolean = false,scrollHorizontally:Boolean = false):RecyclerView{
    layoutManager = object :GridLayoutManager(this.context,count){
        override fun canScrollVertically(): Boolean {
            return scrollVertical
        }
        override fun canScrollHorizontally(): Boolean {
            return scrollHorizontally
        }
    }
    return this
}
fun RecyclerView.setHorizontalLayoutManager(scrollVertical:Boolean = false,scrollHorizontally:Boolean = true):RecyclerView{
    layoutManager = object :LinearLayoutManager(this.context){
        override fun canScrollVertically(): Boolean {
            return scrollVertical
        }
        override fun canScrollHorizontally(): Boolean {
            return scrollHorizontally
        }
    }.also {
        // The orientation sets where items are placed, while scrolling still follows the flags, so
        // a row can be made unscrollable.
        it.orientation = LinearLayoutManager.HORIZONTAL
    }
    return this
}
fun RecyclerView.setVerticalLayoutManager(scrollVertical:Boolean = true,scrollHorizontally:Boolean = false):RecyclerView{
    layoutManager = object :LinearLayoutManager(this.context){
        override fun canScrollVertically(): Boolean {
            return scrollVertical
        }
        override fun canScrollHorizontally(): Boolean {
            return scrollHorizontally
        }
    }.also {
        it.orientation = LinearLayoutManager.VERTICAL
    }
    return this
}
