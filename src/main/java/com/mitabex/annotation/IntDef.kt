/*
 * Declares a marker annotation that is kept only in source and can be applied only to annotation
 * classes.
 */
package com.mitabex.annotation

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class IntDef
