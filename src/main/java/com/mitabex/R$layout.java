/*
 * Named int layout identifiers, one per dss_base_ layout name, kept as mutable public statics in a
 * class whose private constructor blocks instances.
 */
package com.mitabex;

public final class R$layout {
   public static int dss_base_adapter_default = 2131492950;
   public static int dss_base_empty_placeholder_view = 2131492951;
   public static int dss_base_error_placeholder_view = 2131492952;
   public static int dss_base_head_list_page = 2131492953;
   public static int dss_base_layout_toast = 2131492954;
   public static int dss_base_list_page = 2131492955;
   public static int dss_base_loading_dialog = 2131492956;
   public static int dss_base_loading_placeholder_view = 2131492957;
   public static int dss_base_placeholder_view = 2131492958;

   private R$layout() {
   }
}
