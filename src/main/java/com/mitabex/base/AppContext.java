/*
 * Returns BaseApplication.context, which must be set before any call.
 */
package com.mitabex.base;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AppContext {
   public static final Context getContext() {
      Context context = BaseApplication.context;
      if (context == null) {
         // This call throws, so the throw null below is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("context");
         throw null;
      } else {
         return context;
      }
   }
}
