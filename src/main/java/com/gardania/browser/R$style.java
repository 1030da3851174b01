/*
 * Gives each style resource a public static int identifier, read through the class name. The
 * capitalised App names sort first and form a small block. A large gap then separates them from
 * the lowercase names, which rise together in text order. The fields are not final, so each use
 * reads the field at run time.
 */
package com.gardania.browser;

/** Style resource identifier */
public final class R$style {
  /**
   * The constructor is private, so no instance can be made, and every member is reached
   * statically.
   */
  private R$style() {}

  /**
   * AppSplash comes before AppTheme because 'S' < 'T'. Both sort ahead of every lowercase name,
   * with AppSplash taking the lowest value, 2131820559.
   */
  public static int AppSplash = 2131820559;

  public static int AppTheme = 2131820560;

  /**
   * The AppTheme_ names follow the bare AppTheme (2131820560) because it is their prefix. They
   * take 2131820561 to 2131820563.
   */
  public static int AppTheme_AppBarOverlay = 2131820561;

  public static int AppTheme_NoActionBar = 2131820562;

  public static int AppTheme_PopupOverlay = 2131820563;

  /**
   * btn_gradient is 2131821766, 1203 above AppTheme_PopupOverlay, so the values are unique but far
   * from contiguous.
   */
  public static int btn_gradient = 2131821766;

  public static int btn_select_gradient = 2131821767;

  public static int cl_content_shape_bg = 2131821768;

  public static int dialog_cancel = 2131821769;

  public static int dialog_confirm = 2131821770;

  public static int ed_login = 2131821771;

  public static int home_mode_try = 2131821772;

  public static int home_search_shape_bg = 2131821773;

  public static int invite_code_ed = 2131821774;

  public static int invite_content_bg = 2131821775;

  public static int invite_select = 2131821776;

  public static int iv_back = 2131821777;

  public static int mine_vip = 2131821778;

  public static int pay_select = 2131821779;

  /**
   * The tv_color_1 names end in the numbers 12 to 20, but the tv_color_2 and tv_color_3 names
   * start at 14, so no tv_color_2_12 or tv_color_3_12 field exists to look up.
   */
  public static int tv_color_1_12 = 2131821780;

  public static int tv_color_1_13 = 2131821781;

  public static int tv_color_1_14 = 2131821782;

  public static int tv_color_1_15 = 2131821783;

  public static int tv_color_1_16 = 2131821784;

  public static int tv_color_1_17 = 2131821785;

  public static int tv_color_1_18 = 2131821786;

  public static int tv_color_1_19 = 2131821787;

  public static int tv_color_1_20 = 2131821788;

  public static int tv_color_2_14 = 2131821789;

  public static int tv_color_2_15 = 2131821790;

  public static int tv_color_2_16 = 2131821791;

  public static int tv_color_2_17 = 2131821792;

  public static int tv_color_2_18 = 2131821793;

  public static int tv_color_2_19 = 2131821794;

  public static int tv_color_2_20 = 2131821795;

  public static int tv_color_3_14 = 2131821796;

  public static int tv_color_3_15 = 2131821797;

  public static int tv_color_3_16 = 2131821798;

  public static int tv_color_3_17 = 2131821799;

  public static int tv_color_3_18 = 2131821800;

  public static int tv_color_3_19 = 2131821801;

  public static int tv_color_3_20 = 2131821802;

  /**
   * tv_color_black names skip 13, going from tv_color_black_12 (2131821803) straight to
   * tv_color_black_14 (2131821804). tv_color_white is the same.
   */
  public static int tv_color_black_12 = 2131821803;

  public static int tv_color_black_14 = 2131821804;

  public static int tv_color_black_15 = 2131821805;

  public static int tv_color_black_16 = 2131821806;

  public static int tv_color_black_17 = 2131821807;

  public static int tv_color_black_18 = 2131821808;

  public static int tv_color_black_19 = 2131821809;

  public static int tv_color_black_20 = 2131821810;

  public static int tv_color_white_12 = 2131821811;

  public static int tv_color_white_14 = 2131821812;

  public static int tv_color_white_15 = 2131821813;

  public static int tv_color_white_16 = 2131821814;

  public static int tv_color_white_17 = 2131821815;

  public static int tv_color_white_18 = 2131821816;

  public static int tv_color_white_19 = 2131821817;

  public static int tv_color_white_20 = 2131821818;

  /**
   * tv_confirm_black_shape sorts before tv_confirm_gradient_shape because 'b' < 'g', giving
   * 2131821819 and 2131821820.
   */
  public static int tv_confirm_black_shape = 2131821819;

  public static int tv_confirm_gradient_shape = 2131821820;

  public static int tv_navigation_num = 2131821821;

  public static int tv_title = 2131821822;

  public static int tv_white_gradient = 2131821823;
}
