/*
 * Gives each color resource a public static int identifier, read through the class name. Values
 * rise in the same order as the names sort character by character, but the sequence has gaps, so
 * no id can be worked out from a neighbour's id. The fields are not final, so the compiler does
 * not inline them, and each use reads the field at run time.
 */
package com.gardania.browser;

/** Color resource identifier */
public final class R$color {
  /**
   * The constructor is private, so no instance can be made, and every member is reached
   * statically.
   */
  private R$color() {}

  public static int bg_color_1 = 2131099688;

  public static int bg_color_2 = 2131099689;

  public static int bg_color_3 = 2131099690;

  public static int bg_color_4 = 2131099691;

  public static int bg_color_black = 2131099692;

  public static int bg_color_white = 2131099693;

  public static int black = 2131099694;

  public static int black_10 = 2131099695;

  public static int black_15 = 2131099696;

  public static int black_20 = 2131099697;

  /**
   * Names are compared as characters, not as numbers. black_20 and black_222 first differ at '0'
   * versus '2', so black_20 (2131099697) comes just before black_222 (2131099698), even though 222
   * is the larger number.
   */
  public static int black_222 = 2131099698;

  public static int black_25 = 2131099699;

  public static int black_30 = 2131099700;

  public static int black_333 = 2131099701;

  public static int black_40 = 2131099702;

  public static int black_50 = 2131099703;

  public static int black_535 = 2131099704;

  public static int black_60 = 2131099705;

  public static int black_666 = 2131099706;

  public static int black_70 = 2131099707;

  public static int black_80 = 2131099708;

  public static int black_90 = 2131099709;

  /**
   * A letter sorts after every digit, so black_e10 follows black_90 and takes the next value,
   * 2131099710.
   */
  public static int black_e10 = 2131099710;

  /**
   * blue is 2131099712, two above black_e10, so the sequence skips a number here. Look up each id
   * through its own field and never compute one by adding to another.
   */
  public static int blue = 2131099712;

  public static int btn_bg_gradient_center = 2131099719;

  public static int btn_bg_gradient_end = 2131099720;

  public static int btn_bg_gradient_start = 2131099721;

  public static int btn_bg_solid_color = 2131099722;

  /**
   * The colorPrimary and colorPrimaryDark pair shows that a name which is a prefix of another
   * sorts first, so colorPrimary gets the lower value.
   */
  public static int colorAccent = 2131099740;

  public static int colorPrimary = 2131099741;

  public static int colorPrimaryDark = 2131099742;

  public static int delay_green = 2131099747;

  public static int delay_red = 2131099748;

  public static int delay_yellow = 2131099749;

  public static int gold = 2131099797;

  public static int gold_16a = 2131099798;

  public static int gold_41a = 2131099799;

  public static int gold_e1a = 2131099800;

  public static int gold_eb4 = 2131099801;

  public static int gold_f71 = 2131099802;

  public static int green = 2131099803;

  public static int grey = 2131099804;

  public static int grey_10 = 2131099805;

  public static int grey_1c1 = 2131099806;

  public static int grey_20 = 2131099807;

  public static int grey_30 = 2131099808;

  public static int grey_40 = 2131099809;

  public static int grey_4f4 = 2131099810;

  public static int grey_50 = 2131099811;

  public static int grey_58a = 2131099812;

  public static int grey_60 = 2131099813;

  public static int grey_6e6 = 2131099814;

  public static int grey_6f8 = 2131099815;

  public static int grey_70 = 2131099816;

  public static int grey_7af = 2131099817;

  public static int grey_80 = 2131099818;

  public static int grey_90 = 2131099819;

  public static int grey_c4c = 2131099820;

  /**
   * centerColor, endColor and startColor take consecutive values 2131099821 to 2131099823 because
   * 'c' < 'e' < 's'. Their order follows the alphabet, not the order of a gradient.
   */
  public static int guest_mode_unSelected_gradient_centerColor = 2131099821;

  public static int guest_mode_unSelected_gradient_endColor = 2131099822;

  public static int guest_mode_unSelected_gradient_startColor = 2131099823;

  /**
   * The value jumps by 612, from 2131099823 to 2131100435, between the guest_mode startColor field
   * and this one. Values are unique but not packed.
   */
  public static int mine_vip_member_bg = 2131100435;

  public static int orange = 2131100495;

  public static int orange_500 = 2131100496;

  public static int pay_desc_gradient_centerColor = 2131100497;

  public static int pay_desc_gradient_endColor = 2131100498;

  public static int pay_desc_gradient_startColor = 2131100499;

  public static int pink = 2131100500;

  public static int red = 2131100552;

  public static int shape_stroke_color_1 = 2131100559;

  /**
   * transparent sorts before transparent_10 because it is a prefix of it, so the bare name takes
   * the lower value, 2131100569.
   */
  public static int transparent = 2131100569;

  public static int transparent_10 = 2131100570;

  public static int transparent_20 = 2131100571;

  public static int transparent_30 = 2131100572;

  public static int transparent_40 = 2131100573;

  public static int transparent_50 = 2131100574;

  public static int transparent_60 = 2131100575;

  public static int transparent_70 = 2131100576;

  public static int transparent_80 = 2131100577;

  public static int transparent_90 = 2131100578;

  public static int tv_color_1 = 2131100579;

  public static int tv_color_2 = 2131100580;

  public static int tv_color_3 = 2131100581;

  public static int tv_color_black = 2131100582;

  public static int tv_color_white = 2131100583;

  /**
   * white and its numbered suffix forms follow the same prefix-first rule as transparent, running
   * from 2131100585 to 2131100594.
   */
  public static int white = 2131100585;

  public static int white_10 = 2131100586;

  public static int white_20 = 2131100587;

  public static int white_30 = 2131100588;

  public static int white_40 = 2131100589;

  public static int white_50 = 2131100590;

  public static int white_60 = 2131100591;

  public static int white_70 = 2131100592;

  public static int white_80 = 2131100593;

  public static int white_90 = 2131100594;

  public static int yellow = 2131100595;
}
