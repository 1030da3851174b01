package com.mitabex.base.mvvm

// 执行RequestHandler中保存的挂起函数并返回其结果
suspend inline fun <T> RequestHandler<T>.startupCoroutine(): T? = action()
