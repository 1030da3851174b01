/*
 * Holds named int identifiers for drawables as public static fields; they are not final, so code
 * may reassign them, and the private constructor keeps the class from being instantiated.
 */
package com.mitabex;

public final class R$drawable {
   public static int dss_base_button_refresh = 2131230854;
   public static int dss_base_ic_success = 2131230855;
   public static int dss_base_pressed_black_circle = 2131230856;
   public static int dss_base_pressed_red_circle = 2131230857;
   public static int dss_base_pressed_white = 2131230858;
   public static int dss_base_pressed_white_bg_white = 2131230859;
   public static int dss_base_pressed_white_circle = 2131230860;
   public static int dss_base_pressed_white_radius10 = 2131230861;
   public static int dss_base_shape_loading_progress_bar = 2131230862;
   public static int dss_base_shape_radius10_white = 2131230863;
   public static int dss_base_shape_radius10_white_bottom = 2131230864;
   public static int dss_base_shape_radius10_white_top = 2131230865;
   public static int dss_base_shape_radius15_white_bottom = 2131230866;
   public static int dss_base_shape_radius15_white_top = 2131230867;
   public static int dss_base_shape_radius20_white_top = 2131230868;
   public static int dss_base_shape_toast_bg = 2131230869;
   /**
    * empty_img is the one entry without the dss_base_ prefix; its value follows the last prefixed
    * entry by one.
    */
   public static int empty_img = 2131230870;

   private R$drawable() {
   }
}
