/*
 * Declares SystemType, a source-retention annotation, nested in an otherwise empty class.
 */
package com.mitabex.function.util

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class StatusBarUtils {
    /**
     * 系统类型修饰注解
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SystemType
}
