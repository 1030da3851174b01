package com.mitabex.base

/**
 * 多类型item父接口
 */
interface IMultiItem
