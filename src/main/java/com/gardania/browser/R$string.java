/*
 * Gives each string resource a public static int identifier, read through the class name. Names
 * are sorted character by character, with '_' before lowercase letters, and the values rise in
 * that order with occasional gaps. Prefix names come before their extensions, which places
 * numbered and suffixed variants next to their base name. The fields are not final, so each use
 * reads the field at run time.
 */
package com.gardania.browser;

/** String resource identifier */
public final class R$string {
  /**
   * The constructor is private, so no instance can be made, and every member is reached
   * statically.
   */
  private R$string() {}

  /**
   * action_settings has the lowest value, 2131755035, and the add_site group follows without a gap
   * at 2131755036.
   */
  public static int action_settings = 2131755035;

  public static int add_site = 2131755036;

  public static int add_site_add = 2131755037;

  public static int add_site_addr = 2131755038;

  public static int add_site_icon = 2131755039;

  public static int add_site_point = 2131755040;

  /**
   * add_site_point sorts before add_site_point_default, add_site_point_guest and
   * add_site_point_vip because it is their prefix, giving 2131755040 to 2131755043.
   */
  public static int add_site_point_default = 2131755041;

  public static int add_site_point_guest = 2131755042;

  public static int add_site_point_vip = 2131755043;

  public static int add_site_title = 2131755044;

  /**
   * app_name is 2131755046, two above add_site_title (2131755044), so one number is skipped and
   * the ids cannot be computed from one another.
   */
  public static int app_name = 2131755046;

  public static int avatar_default = 2131755048;

  public static int avatar_douyin = 2131755049;

  public static int avatar_email = 2131755050;

  public static int avatar_reader = 2131755051;

  public static int avatar_select = 2131755052;

  /**
   * cancel jumps to 2131755074 from avatar_select at 2131755052.
   */
  public static int cancel = 2131755074;

  public static int clear_success = 2131755078;

  public static int complete = 2131755080;

  public static int confirm = 2131755081;

  public static int confirm_delete = 2131755082;

  public static int connection_connected = 2131755083;

  public static int connection_not_connected = 2131755084;

  /**
   * The connection_test names take 2131755085 to 2131755091. connection_test_testing comes before
   * connection_test_testing_count because it is the prefix.
   */
  public static int connection_test_available = 2131755085;

  public static int connection_test_error = 2131755086;

  public static int connection_test_error_status_code = 2131755087;

  public static int connection_test_fail = 2131755088;

  public static int connection_test_pending = 2131755089;

  public static int connection_test_testing = 2131755090;

  public static int connection_test_testing_count = 2131755091;

  /**
   * countdown_hour, countdown_min and countdown_second run 2131755092 to 2131755094 in
   * alphabetical order, not in order of unit size.
   */
  public static int countdown_hour = 2131755092;

  public static int countdown_min = 2131755093;

  public static int countdown_second = 2131755094;

  public static int custom_service_copy = 2131755095;

  public static int custom_service_tips = 2131755096;

  public static int custom_service_title = 2131755097;

  public static int customer_service_num = 2131755098;

  public static int edit = 2131755099;

  public static int fav_already = 2131755105;

  public static int fav_success = 2131755106;

  public static int home_favorites = 2131755108;

  public static int home_invite_vip = 2131755109;

  public static int home_point_auto = 2131755110;

  public static int home_point_auto_area = 2131755111;

  public static int home_point_auto_tip = 2131755112;

  public static int home_point_current_tip = 2131755113;

  public static int home_point_free_tip = 2131755114;

  public static int home_point_man = 2131755115;

  public static int home_point_man_area = 2131755116;

  public static int home_point_man_tip = 2131755117;

  public static int home_point_usa = 2131755118;

  public static int home_point_vip_tip = 2131755119;

  public static int home_point_vip_try = 2131755120;

  public static int home_point_vip_up = 2131755121;

  public static int invite_details = 2131755124;

  /**
   * The invite_dialog names group by their digit first: dialog 1 holds confirm, content and title
   * (2131755125 to 2131755127), dialog 2 holds content and title, and dialog 3 holds content only.
   */
  public static int invite_dialog_1_confirm = 2131755125;

  public static int invite_dialog_1_content = 2131755126;

  public static int invite_dialog_1_title = 2131755127;

  public static int invite_dialog_2_content = 2131755128;

  public static int invite_dialog_2_title = 2131755129;

  public static int invite_dialog_3_content = 2131755130;

  public static int invite_go_to = 2131755131;

  public static int invite_link_copy = 2131755132;

  public static int invite_link_tip1 = 2131755133;

  public static int invite_link_tip2 = 2131755134;

  public static int invite_link_tip3 = 2131755135;

  public static int invite_link_title = 2131755136;

  public static int invite_me_reward = 2131755137;

  public static int invite_qrcode_save = 2131755138;

  public static int invite_qrcode_save_success = 2131755139;

  public static int invite_qrcode_tip = 2131755140;

  public static int invite_qrcode_title = 2131755141;

  /**
   * invite_receive and its invite_receive_* names come before invite_received (2131755147) because
   * '_' (0x5F) sorts before 'd' (0x64).
   */
  public static int invite_receive = 2131755142;

  public static int invite_receive_dialog_confirm = 2131755143;

  public static int invite_receive_dialog_tips = 2131755144;

  public static int invite_receive_reward_hour = 2131755145;

  public static int invite_receive_reward_min = 2131755146;

  public static int invite_received = 2131755147;

  public static int invite_record_title = 2131755148;

  public static int invite_reward_my = 2131755149;

  public static int invite_reward_record = 2131755150;

  public static int invite_reward_success_people = 2131755151;

  public static int invite_reward_success_reward_hour = 2131755152;

  public static int invite_reward_success_reward_min = 2131755153;

  public static int invite_reward_total_hours = 2131755154;

  public static int invite_reward_total_min = 2131755155;

  public static int invite_rule_1 = 2131755156;

  public static int invite_share = 2131755157;

  public static int invite_share_1 = 2131755158;

  public static int invite_share_2 = 2131755159;

  public static int invite_share_copy = 2131755160;

  public static int invite_share_input_int = 2131755161;

  public static int invite_share_link = 2131755162;

  public static int invite_share_my_id = 2131755163;

  public static int invite_share_qr_code = 2131755164;

  public static int invite_share_rule_hour = 2131755165;

  public static int invite_share_rule_min = 2131755166;

  public static int invite_share_rule_title_1 = 2131755167;

  public static int invite_share_rule_title_2 = 2131755168;

  public static int invite_share_tips = 2131755169;

  public static int invite_success_people = 2131755170;

  public static int invite_success_people_reward_hour = 2131755171;

  public static int invite_success_people_reward_min = 2131755172;

  public static int invite_success_people_title = 2131755173;

  public static int invite_success_tips = 2131755174;

  public static int login = 2131755176;

  public static int login_account_hint = 2131755177;

  public static int login_agreement = 2131755178;

  public static int login_dialog_copy_tips = 2131755179;

  /**
   * login_dialog_member_time and login_dialog_member_time_1 are consecutive (2131755180,
   * 2131755181). The same base-then-"_1" pairing appears for the tips, title and pay names.
   */
  public static int login_dialog_member_time = 2131755180;

  public static int login_dialog_member_time_1 = 2131755181;

  public static int login_dialog_member_tips = 2131755182;

  public static int login_dialog_member_tips_1 = 2131755183;

  public static int login_dialog_member_title = 2131755184;

  public static int login_dialog_member_title_1 = 2131755185;

  public static int login_dialog_member_title_2 = 2131755186;

  public static int login_dialog_pay = 2131755187;

  public static int login_dialog_pay_1 = 2131755188;

  public static int login_psd_hint = 2131755189;

  public static int login_success_tips = 2131755190;

  public static int login_title = 2131755191;

  public static int mine_invite_desc = 2131755230;

  public static int mine_invite_title = 2131755231;

  public static int mine_vip_info_desc = 2131755232;

  /**
   * ming_login (2131755233) follows mine_vip_info_desc (2131755232) because 'e' < 'g' in their
   * fourth character.
   */
  public static int ming_login = 2131755233;

  /**
   * navigation_hot_title is 2131755296, a jump of 63 from ming_login.
   */
  public static int navigation_hot_title = 2131755296;

  public static int navigation_more = 2131755297;

  public static int navigation_more_item_install = 2131755298;

  public static int navigation_more_title = 2131755299;

  public static int navigation_web_title = 2131755300;

  public static int notification_action_more = 2131755301;

  public static int notification_action_stop_v2ray = 2131755302;

  public static int pay_brickwork = 2131755308;

  public static int pay_now = 2131755309;

  public static int pay_status_confirm = 2131755310;

  public static int pay_status_success = 2131755311;

  public static int pay_status_tips = 2131755312;

  public static int pay_title = 2131755313;

  public static int pay_vip_member = 2131755314;

  public static int pay_vip_tips = 2131755315;

  public static int search = 2131755318;

  /**
   * select_mode_delay, select_mode_dialog_tips and select_mode_refresh come before
   * select_model_dialog_close because, after "select_mode", '_' sorts before 'l', giving
   * 2131755323 to 2131755326.
   */
  public static int select_mode_delay = 2131755323;

  public static int select_mode_dialog_tips = 2131755324;

  public static int select_mode_refresh = 2131755325;

  public static int select_model_dialog_close = 2131755326;

  public static int select_node_delay = 2131755327;

  public static int server_select = 2131755328;

  public static int server_select_auto = 2131755329;

  public static int server_select_guest = 2131755330;

  public static int server_select_vip = 2131755331;

  /**
   * The setting_ names run 2131755332 to 2131755339. setting_version is a prefix of
   * setting_version_tips, so it comes first.
   */
  public static int setting_clear = 2131755332;

  public static int setting_help = 2131755333;

  public static int setting_language = 2131755334;

  public static int setting_logout = 2131755335;

  public static int setting_search = 2131755336;

  public static int setting_title = 2131755337;

  public static int setting_version = 2131755338;

  public static int setting_version_tips = 2131755339;

  public static int sign_in_date_tips = 2131755342;

  public static int sign_in_reward = 2131755343;

  public static int sign_in_title = 2131755344;

  public static int sign_in_vip = 2131755345;

  public static int title_pref_auto_update_subscription = 2131755347;

  public static int title_service_restart = 2131755348;

  public static int toast_incorrect_protocol = 2131755349;

  /**
   * toast_none_data is 2131755351, two above toast_incorrect_protocol (2131755349), so one number
   * is skipped between them.
   */
  public static int toast_none_data = 2131755351;

  public static int toast_permission_denied = 2131755352;

  public static int toast_permission_denied_notification = 2131755353;

  public static int toast_services_failure = 2131755354;

  public static int toast_services_start = 2131755355;

  public static int toast_services_stop = 2131755356;

  public static int toast_services_success = 2131755357;

  public static int trial_end_tip = 2131755358;

  public static int update_version_btn = 2131755359;

  public static int update_version_title = 2131755360;

  public static int version_dialog_title = 2131755361;

  public static int vip_dialog_content = 2131755362;

  public static int vip_dialog_title = 2131755363;

  /**
   * The seven web_menu_ names take consecutive values 2131755364 to 2131755370, in alphabetical
   * order of their last word.
   */
  public static int web_menu_avatar = 2131755364;

  public static int web_menu_clear = 2131755365;

  public static int web_menu_exit = 2131755366;

  public static int web_menu_fav = 2131755367;

  public static int web_menu_refresh = 2131755368;

  public static int web_menu_service = 2131755369;

  public static int web_menu_setting = 2131755370;

  public static int web_site_hint = 2131755371;

  public static int web_site_recommend = 2131755372;
}
