package com.gardania.browser;

/** Drawable resource identifier */
public final class R$drawable {
  private R$drawable() {}

  /**
   * 2131230894 is 0x7F0800AE: type 0x08, entry 174.
   */
  public static int invite_task_progress = 2131230894;

  public static int login_cb_agreement = 2131230896;

  public static int vpn_switch_bg = 2131231007;

  public static int vpn_switch_thumb = 2131231008;

  public static int web_seekbar_bg = 2131231009;
}
