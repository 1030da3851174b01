/*
 * Chains several Transformation objects into one: a applies them in list order, feeding each
 * result to the next, and recycles intermediate results once they are replaced. The disk cache key
 * comes from each member writing into the same digest in that order, and equality and hash follow
 * the member list, so order matters.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements Transformation {
   public final List b;

   public MultiTransformation(Transformation... transformations) {
      // An empty chain is rejected, so a always calls at least one member.
      if (transformations.length == 0) {
         throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
      } else {
         this.b = Arrays.asList(transformations);
      }
   }

   @Override
   public final Resource a(com.bumptech.glide.f_2 glide, Resource resource, int width, int height) {
      Resource current = resource;
      Iterator iterator = this.b.iterator();

      Resource previous;
      for(previous = resource; iterator.hasNext(); previous = current) {
         current = ((Transformation)iterator.next()).a(glide, current, width, height);
         // A prior result is recycled only if it is neither the caller's input nor the new result.
         // With T1 giving R1 and T2 giving R2, R1 is recycled and R2 returned; if T2 returned R1
         // itself, nothing is recycled.
         if (previous != null && !previous.equals(resource) && !previous.equals(current)) {
            previous.recycle();
         }
      }

      return previous;
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      Iterator iterator = this.b.iterator();

      while(iterator.hasNext()) {
         ((Transformation)iterator.next()).updateDiskCacheKey(digest);
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof MultiTransformation) {
         MultiTransformation transformation = (MultiTransformation)other;
         result = this.b.equals(transformation.b);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.b.hashCode();
   }
}
