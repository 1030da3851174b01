package com.mitabex.base.feature.cache

/**
 * 缓存功能接口
 */
interface Cache
