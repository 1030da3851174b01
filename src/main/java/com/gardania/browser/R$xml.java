/*
 * Gives each of the two XML resources a static int identifier.
 */
package com.gardania.browser;

/** XML resource identifier */
public final class R$xml {
  private R$xml() {}

  public static int app_widget_provider = 2131951616;

  public static int network_security_config = 2131951617;
}
