/*
 * A named option with a default value and a cache-key updater, used as the key under which Options
 * stores values.
 */
package com.bumptech.glide.load;

import android.text.TextUtils;

public final class Option {
   public static final retrofit2.d_2 e = new retrofit2.d_2();
   public final String key;
   public final Object a;
   public final Option$CacheKeyUpdater b;
   /**
    * Lazily filled with the key's bytes in Key.CHARSET by Options.updateDiskCacheKey; volatile so
    * other threads see the array once it is written.
    */
   public volatile byte[] d;

   public Option(String key, Object defaultValue, Option$CacheKeyUpdater updater) {
      if (TextUtils.isEmpty(key)) {
         throw new IllegalArgumentException("Must not be null or empty");
      } else {
         this.key = key;
         this.a = defaultValue;
         this.b = updater;
      }
   }

   /**
    * Value comes before key here, and e becomes the updater.
    */
   public static Option a(Object defaultValue, String key) {
      return new Option(key, defaultValue, e);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof Option) {
         Option option = (Option)other;
         // Only the key is compared, so options with equal keys but different defaults or updaters
         // are equal.
         result = this.key.equals(option.key);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public final String toString() {
      return android.support.v4.media.c_2.n(new StringBuilder("Option{key='"), this.key, "'}");
   }
}
