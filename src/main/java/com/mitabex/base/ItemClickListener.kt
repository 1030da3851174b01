package com.mitabex.base

/**
 * 列表item点击事件
 */
interface ItemClickListener<T>
