/*
 * Three named int string identifiers kept as mutable public statics.
 */
package com.mitabex;

public final class R$string {
   public static int base_placeholder_empty = 2131755054;
   public static int base_placeholder_error = 2131755055;
   public static int base_placeholder_refresh = 2131755056;

   private R$string() {
   }
}
