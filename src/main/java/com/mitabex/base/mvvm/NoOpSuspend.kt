package com.mitabex.base.mvvm

/**
 * 空的挂起回调
 */
internal val noOpSuspend: suspend (Any?) -> Unit = {}
