/*
 * Lets callers lock a ViewPager against finger swipes while setCurrentItem still changes pages
 * from code.
 */
package com.gardania.browser.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be turned off with setCanScroll(false); setCurrentItem still works.
 */
class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    /**
     * True by default, so the pager swipes normally until it is locked.
     */
    private var canScroll = true

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    /**
     * When canScroll is false, && skips the super call, so the pager never takes touches from its
     * children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onInterceptTouchEvent(ev)

    /**
     * Returning false while locked leaves the drag unconsumed, so no page moves.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onTouchEvent(ev)
}
