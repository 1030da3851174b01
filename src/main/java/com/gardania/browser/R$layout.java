/*
 * Gives each layout resource a public static int identifier, read through the class name. The
 * names sort as text and the values rise in the same order, but the sequence has gaps, such as the
 * one between debug_dialog and dialog_update_version. Each id must be read from its own field. The
 * fields are not final, so each use reads the field at run time.
 */
package com.gardania.browser;

/** Layout resource identifier */
public final class R$layout {
  /**
   * The constructor is private, so no instance can be made, and every member is reached
   * statically.
   */
  private R$layout() {}

  public static int activity_invite = 2131492909;

  public static int activity_invite_record = 2131492910;

  public static int activity_invite_reward = 2131492911;

  public static int activity_language = 2131492912;

  public static int activity_login = 2131492913;

  public static int activity_main = 2131492914;

  public static int activity_navigation_more = 2131492915;

  public static int activity_pay = 2131492916;

  public static int activity_search = 2131492917;

  public static int activity_select_node = 2131492918;

  /**
   * activity_selector, activity_selector_auto, activity_selector_group,
   * activity_selector_group_item and activity_selector_item take 2131492919 to 2131492923. Each
   * prefix sorts before its extensions, and "group" sorts before "item".
   */
  public static int activity_selector = 2131492919;

  public static int activity_selector_auto = 2131492920;

  public static int activity_selector_group = 2131492921;

  public static int activity_selector_group_item = 2131492922;

  public static int activity_selector_item = 2131492923;

  public static int activity_setting = 2131492924;

  public static int activity_sign_in = 2131492925;

  public static int activity_splash_ad = 2131492926;

  public static int activity_tab_preview = 2131492927;

  public static int activity_web = 2131492928;

  public static int custom_service_dialog = 2131492932;

  /**
   * debug_dialog is 2131492933 and dialog_update_version is 2131492949, so the run skips 15
   * numbers between them.
   */
  public static int debug_dialog = 2131492933;

  public static int dialog_update_version = 2131492949;

  public static int fragment_home = 2131492959;

  public static int fragment_mine = 2131492960;

  public static int fragment_navigation = 2131492961;

  /**
   * fragment_navigation sorts before fragment_navigation_more_1 and fragment_navigation_more_2
   * because it is their prefix, giving 2131492961 to 2131492963.
   */
  public static int fragment_navigation_more_1 = 2131492962;

  public static int fragment_navigation_more_2 = 2131492963;

  public static int fragment_web = 2131492964;

  public static int fragment_web_tab_preview = 2131492965;

  public static int home_ad_dialog = 2131492966;

  public static int home_app_add_dialog = 2131492967;

  public static int home_app_item = 2131492968;

  public static int home_flow_feed = 2131492969;

  public static int home_flow_item = 2131492970;

  public static int home_flow_web = 2131492971;

  public static int home_icons_item = 2131492972;

  public static int invite_link_dialog = 2131492975;

  public static int invite_qrcode_dialog = 2131492976;

  public static int item_recycler_selector = 2131492977;

  public static int layout_avatar_dialog = 2131492978;

  public static int layout_avatar_dialog_item = 2131492979;

  public static int layout_dialog_sign_in = 2131492980;

  public static int layout_dialog_vip = 2131492981;

  public static int layout_invite_receive_reward_dialog = 2131492982;

  public static int layout_invite_record_item = 2131492983;

  public static int layout_invite_reward_item = 2131492984;

  public static int layout_invite_rule_item = 2131492985;

  public static int layout_invite_status_dialog = 2131492986;

  public static int layout_invite_task_item = 2131492987;

  public static int layout_mine_grid_item = 2131492988;

  public static int layout_navigation_grid_item = 2131492989;

  public static int layout_navigation_more_1_item = 2131492990;

  public static int layout_navigation_more_2_item = 2131492991;

  public static int layout_navigation_more_3_item = 2131492992;

  public static int layout_navigation_more_tab_item = 2131492993;

  public static int layout_pay_status_dialog = 2131492994;

  public static int layout_select_node_dialog = 2131492995;

  public static int layout_select_node_group_child_item = 2131492996;

  public static int layout_select_node_group_item = 2131492997;

  public static int layout_setting_version_dialog = 2131492998;

  public static int layout_sign_in_item = 2131492999;

  /**
   * layout_tab_item is 2131493002 and layout_web_site_item is 2131493007, so neighbouring names
   * can differ by more than one.
   */
  public static int layout_tab_item = 2131493002;

  public static int layout_web_site_item = 2131493007;

  /**
   * pay_list_item is 2131493074, 67 above layout_web_site_item. The value ranges of different name
   * prefixes are not packed together.
   */
  public static int pay_list_item = 2131493074;

  public static int pay_member_price_list_item = 2131493075;

  public static int pay_vip_member_list_item = 2131493076;

  /**
   * setting_list_item and setting_search_item are consecutive, 2131493084 and 2131493085, because
   * 'l' < 's'.
   */
  public static int setting_list_item = 2131493084;

  public static int setting_search_item = 2131493085;

  public static int web_menu_dialog = 2131493089;

  public static int widget_switch = 2131493090;
}
