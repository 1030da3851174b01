package com.mitabex.base.mvvm

import androidx.lifecycle.Observer

/**
 * Passes each value to block; kind only tells the call sites apart.
 */
class FunctionObserver<T>(val kind: Int, private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = block(value)
}
