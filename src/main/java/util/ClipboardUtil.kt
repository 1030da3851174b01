package util

import android.net.Uri
import android.util.Base64
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.ext.AppHelper

/**
 * The user's invite code and the texts built from it for copying and sharing.
 */
object ClipboardUtil {
    /** The signed-in user's invite code, else the one the guest registration gave. */
    @JvmStatic
    fun getUserId(): String = AppHelper.getUserInfo()?.invite_code ?: MmkvUserManager.getInviteCode()

    /** The clipboard form of the invite code that MainActivity.checkInviteCode reads. */
    @JvmStatic
    fun getText(): String = Base64.encodeToString(("jdy_" + getUserId()).toByteArray(), Base64.NO_WRAP)

    /** The download address with the invite code added. */
    @JvmStatic
    fun formatUrl(url: String): String =
        Uri.parse(url).buildUpon().appendQueryParameter("invite_code", getUserId()).build().toString()
}
