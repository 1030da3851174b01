/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served on Maven Central: the confirm callback
 * of a popup.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
