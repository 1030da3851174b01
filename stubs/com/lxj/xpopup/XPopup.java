/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served on Maven Central: the builder that
 * gathers a popup's options and hands them to the popup.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {

    public static class Builder {
        public final PopupInfo popupInfo;

        public Builder(Context context) {
            this(context, new PopupInfo());
        }

        /** For builders that keep the options in a subclass of PopupInfo. */
        protected Builder(Context context, PopupInfo popupInfo) {
            this.popupInfo = popupInfo;
        }

        public Builder isDestroyOnDismiss(Boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder hasShadowBg(Boolean shadow) {
            popupInfo.hasShadowBg = shadow;
            return this;
        }

        public Builder hasStatusBar(Boolean statusBar) {
            popupInfo.hasStatusBar = statusBar;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
