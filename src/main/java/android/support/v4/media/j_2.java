package android.support.v4.media;

import android.content.Context;

import com.lxj.xpopup.XPopup;

import popup.PopupConfig;

/**
 * XPopup builder whose options, d, are a PopupConfig; g is the context it was made for. y, p and q
 * set whether the popup is destroyed on dismiss, and whether back or a touch outside dismisses it.
 */
public class j_2 extends XPopup.Builder {
    public final PopupConfig d;
    public final Context g;

    public j_2(Context context) {
        this(context, new PopupConfig());
    }

    private j_2(Context context, PopupConfig config) {
        super(context, config);
        d = config;
        g = context;
    }

    public void y(Boolean destroy) {
        isDestroyOnDismiss(destroy);
    }

    public void p(Boolean dismiss) {
        dismissOnBackPressed(dismiss);
    }

    public void q(Boolean dismiss) {
        dismissOnTouchOutside(dismiss);
    }
}
