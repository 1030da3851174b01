package com.mitabex.base;

import android.content.Context;

import kotlin.coroutines.h_2;

public final class AppContext {
   public static final Context getContext() {
      // Calling this before BaseApplication.context is set ends in a throw.
      Context context = BaseApplication.context;
      if (context == null) {
         h_2.g0("context");
         throw null;
      } else {
         return context;
      }
   }
}
