/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served on Maven Central: the options a popup
 * reads when it shows. Only TRUE turns an option on.
 */
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDestroyOnDismiss = Boolean.FALSE;
    public Boolean isDismissOnBackPressed = Boolean.TRUE;
    public Boolean isDismissOnTouchOutside = Boolean.TRUE;
    public Boolean hasShadowBg = Boolean.TRUE;
    public Boolean hasStatusBar = Boolean.TRUE;
}
