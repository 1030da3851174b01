/*
 * Gives each mipmap image resource a public static int identifier, read through the class name.
 * Unlike the other identifier classes, the 116 fields fill a range with no gaps, from 2131623936
 * to 2131624051, so a field's value equals 2131623936 plus its position in the sorted name list.
 * This holds only while the fields here stay exactly as they are. The fields are not final, so
 * each use reads the field at run time.
 */
package com.gardania.browser;

/** Mipmap resource identifier */
public final class R$mipmap {
  /**
   * The constructor is private, so no instance can be made, and every member is reached
   * statically.
   */
  private R$mipmap() {}

  public static int app_avatar_douyin = 2131623936;

  public static int app_avatar_email = 2131623937;

  public static int app_avatar_reader = 2131623938;

  public static int bg_check_off = 2131623939;

  public static int bg_check_on = 2131623940;

  public static int bg_feed_top = 2131623941;

  public static int home_bg = 2131623942;

  public static int ic_ad_close = 2131623943;

  public static int ic_ad_icon_default = 2131623944;

  public static int ic_add = 2131623945;

  public static int ic_app_bg = 2131623946;

  /**
   * ic_arrow is a prefix of ic_arrow_down, ic_arrow_grey and ic_arrow_up, so it sorts first at
   * 2131623947. The others follow in alphabetical order.
   */
  public static int ic_arrow = 2131623947;

  public static int ic_arrow_down = 2131623948;

  public static int ic_arrow_grey = 2131623949;

  public static int ic_arrow_up = 2131623950;

  /**
   * ic_avatar_select (2131623951) and ic_avatar_selected (2131623952) are separate images. The
   * shorter name sorts first, then ic_avatar_unselect at 2131623953.
   */
  public static int ic_avatar_select = 2131623951;

  public static int ic_avatar_selected = 2131623952;

  public static int ic_avatar_unselect = 2131623953;

  public static int ic_back_black = 2131623954;

  public static int ic_back_white = 2131623955;

  public static int ic_cb_select = 2131623956;

  public static int ic_cb_unselect = 2131623957;

  public static int ic_connect = 2131623958;

  public static int ic_customer_service = 2131623959;

  public static int ic_dialog_bg = 2131623960;

  public static int ic_dialog_h = 2131623961;

  public static int ic_dialog_img = 2131623962;

  public static int ic_dialog_link = 2131623963;

  public static int ic_dialog_point = 2131623964;

  public static int ic_dialog_vip = 2131623965;

  public static int ic_disconnect = 2131623966;

  public static int ic_facebook = 2131623967;

  public static int ic_faster = 2131623968;

  public static int ic_faster_none = 2131623969;

  public static int ic_flag_default = 2131623970;

  public static int ic_home_edit = 2131623971;

  public static int ic_home_edit_del = 2131623972;

  public static int ic_home_edit_ok = 2131623973;

  public static int ic_home_invite = 2131623974;

  public static int ic_home_mode_select = 2131623975;

  public static int ic_home_mode_unselect = 2131623976;

  public static int ic_home_sign_in = 2131623977;

  public static int ic_invite_my_bg = 2131623978;

  /**
   * The five invite record images take consecutive values 2131623979 to 2131623983, in digit
   * order.
   */
  public static int ic_invite_record_1 = 2131623979;

  public static int ic_invite_record_2 = 2131623980;

  public static int ic_invite_record_3 = 2131623981;

  public static int ic_invite_record_4 = 2131623982;

  public static int ic_invite_record_5 = 2131623983;

  public static int ic_invite_rule_bg = 2131623984;

  public static int ic_invite_share_cn = 2131623985;

  public static int ic_invite_share_link = 2131623986;

  public static int ic_invite_share_qr_code = 2131623987;

  public static int ic_invite_share_tw = 2131623988;

  /**
   * As a worked check of the offset rule, ic_launcher is the 54th field, at zero-based position
   * 53, and 2131623936 + 53 = 2131623989.
   */
  public static int ic_launcher = 2131623989;

  public static int ic_launcher_round = 2131623990;

  public static int ic_mine_copy = 2131623991;

  /**
   * ic_mine_invite_1 to ic_mine_invite_3 come before ic_mine_invite_cn, ic_mine_invite_en and
   * ic_mine_invite_tw because digits sort before letters, giving 2131623992 to 2131623997.
   */
  public static int ic_mine_invite_1 = 2131623992;

  public static int ic_mine_invite_2 = 2131623993;

  public static int ic_mine_invite_3 = 2131623994;

  public static int ic_mine_invite_cn = 2131623995;

  public static int ic_mine_invite_en = 2131623996;

  public static int ic_mine_invite_tw = 2131623997;

  public static int ic_mine_operation_1 = 2131623998;

  public static int ic_mine_operation_2 = 2131623999;

  public static int ic_mine_operation_3 = 2131624000;

  public static int ic_mine_setting = 2131624001;

  public static int ic_mine_vip_bg = 2131624002;

  public static int ic_mode_bg = 2131624003;

  public static int ic_navigation_arrow = 2131624004;

  public static int ic_pay_ali = 2131624005;

  public static int ic_pay_brickwork = 2131624006;

  public static int ic_pay_member_1 = 2131624007;

  public static int ic_pay_member_2 = 2131624008;

  public static int ic_pay_member_3 = 2131624009;

  public static int ic_pay_member_4 = 2131624010;

  /**
   * ic_pay_price_select and ic_pay_price_unselect (2131624011, 2131624012) come before
   * ic_pay_select (2131624013) because 'p' < 's' after "ic_pay_".
   */
  public static int ic_pay_price_select = 2131624011;

  public static int ic_pay_price_unselect = 2131624012;

  public static int ic_pay_select = 2131624013;

  public static int ic_pay_unselect = 2131624014;

  public static int ic_pay_vip_member = 2131624015;

  public static int ic_pay_wechat = 2131624016;

  public static int ic_point = 2131624017;

  public static int ic_right_arrow = 2131624018;

  public static int ic_search_google = 2131624019;

  public static int ic_select_mode_refresh_left = 2131624020;

  public static int ic_select_mode_refresh_right = 2131624021;

  public static int ic_selected = 2131624022;

  public static int ic_sign_in_reward_select = 2131624023;

  public static int ic_sign_in_reward_unselect = 2131624024;

  public static int ic_sign_in_select = 2131624025;

  public static int ic_sign_in_unselect = 2131624026;

  public static int ic_tab_home_normal = 2131624027;

  public static int ic_tab_home_press = 2131624028;

  public static int ic_tab_navigation_normal = 2131624029;

  public static int ic_tab_navigation_press = 2131624030;

  public static int ic_tab_tools_normal = 2131624031;

  public static int ic_tab_tools_press = 2131624032;

  public static int ic_web_add = 2131624033;

  public static int ic_web_avatar = 2131624034;

  /**
   * ic_web_back and ic_web_back_s are separate images at 2131624035 and 2131624036. The same
   * bare/"_s" pairing repeats for ic_web_forward.
   */
  public static int ic_web_back = 2131624035;

  public static int ic_web_back_s = 2131624036;

  public static int ic_web_clear = 2131624037;

  public static int ic_web_close = 2131624038;

  public static int ic_web_exit = 2131624039;

  public static int ic_web_fav = 2131624040;

  public static int ic_web_forward = 2131624041;

  public static int ic_web_forward_s = 2131624042;

  public static int ic_web_home = 2131624043;

  public static int ic_web_menu = 2131624044;

  public static int ic_web_refresh = 2131624045;

  public static int ic_web_service = 2131624046;

  public static int ic_web_setting = 2131624047;

  public static int ic_web_site_go = 2131624048;

  public static int ic_web_tab = 2131624049;

  public static int ic_youtube = 2131624050;

  /**
   * img sorts last because 'm' > 'c' in its second character, compared with every "ic_" name, so
   * it closes the range at 2131624051.
   */
  public static int img = 2131624051;
}
