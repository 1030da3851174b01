package popup;

import com.lxj.xpopup.core.PopupInfo;

/**
 * The options a popup builder gathers and a popup reads when it shows (XPopup's PopupInfo).
 */
public class PopupConfig extends PopupInfo {
}
