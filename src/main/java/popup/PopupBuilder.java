package popup;

import android.content.Context;

import com.lxj.xpopup.XPopup;

/**
 * XPopup builder whose options, popupInfo, are a PopupConfig; context is the context it was made for.
 */
public class PopupBuilder extends XPopup.Builder {
    public final Context context;

    public PopupBuilder(Context context) {
        super(context, new PopupConfig());
        this.context = context;
    }
}
