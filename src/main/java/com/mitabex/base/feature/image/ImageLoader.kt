package com.mitabex.base.feature.image

/**
 * 图片加载功能接口
 */
interface ImageLoader
