/*
 * Holds two process-wide defaults, a two-argument checker and a one-argument callback, which any
 * code may reassign.
 */
package com.mitabex.base;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class BaseCallbacks {
   public static Function2 defaultResponseChecker = ResponseChecker.FALSE_CHECKER;
   public static Function1 defaultCallback = NoOpCallbacks.ignoreValue;
}
