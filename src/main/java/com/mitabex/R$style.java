/*
 * Named int style and theme identifiers, public static but not final; the private constructor
 * stops instances, so the class serves only as a namespace.
 */
package com.mitabex;

public final class R$style {
   public static int BottomSheetDialogFragment_transparent_Theme = 2131820842;
   public static int BottomSheetDialogFragment_transparent_Theme2 = 2131820843;
   public static int BottomSheetDialogFragment_transparent_style = 2131820844;
   public static int TextView_Horse = 2131821159;
   public static int base_Dialog = 2131821764;
   public static int base_Dialog_transparent = 2131821765;

   private R$style() {
   }
}
