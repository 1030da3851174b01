/*
 * Named int colour identifiers, held as non-final static fields in a non-instantiable class.
 */
package com.mitabex;

public final class R$color {
   public static int black_e10 = 2131099710;
   public static int grey_4f4 = 2131099810;

   private R$color() {
   }
}
