package com.mitabex.base.feature.json

/**
 * JSON解析功能接口
 */
interface JsonParse
