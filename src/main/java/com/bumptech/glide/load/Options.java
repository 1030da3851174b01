/*
 * Holds option values in a map keyed by Option and acts as a cache Key: its digest covers each
 * stored option's key bytes and value, and c reads a value or falls back to the option's default.
 */
package com.bumptech.glide.load;

import java.security.MessageDigest;

import collection.IndexedArrayMap;
import util.HashedArrayMap;

public final class Options implements Key {
   public final HashedArrayMap values = new HashedArrayMap();

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      int index = 0;

      while(true) {
         IndexedArrayMap map = this.values;
         // The bound is read from the map on each pass, so the digest covers entries up to the
         // current size; an empty map adds nothing.
         if (index >= map.size) {
            return;
         }

         Option option = (Option)map.keyAt(index);
         Object value = this.values.valueAt(index);
         Option$CacheKeyUpdater updater = option.b;
         // The key bytes are computed once and cached on the option.
         if (option.d == null) {
            option.d = option.key.getBytes(Key.CHARSET);
         }

         updater.update(option.d, value, digest);
         ++index;
      }
   }

   public final Object c(Option option) {
      IndexedArrayMap map = this.values;
      Object value;
      // containsKey is used rather than a null check, so a value stored as null is returned as
      // null instead of the default.
      if (map.containsKey(option)) {
         value = map.getOrDefault(option, null);
      } else {
         value = option.a;
      }

      return value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof Options) {
         Options options = (Options)other;
         result = this.values.equals(options.values);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.values.hashCode();
   }

   @Override
   public final String toString() {
      return "Options{values=" + this.values + "}";
   }
}
