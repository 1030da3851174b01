package org.chromium.support_lib_boundary.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.View
import app.json.typetoken.GsonUtils
import com.gardania.browser.MmkvStore
import com.gardania.browser.MyApplication
import com.gardania.browser.home.bean.SelectorModel
import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.home.ui.PayActivity
import com.gardania.browser.login.bean.LoginInfoBean
import com.gardania.browser.mine.bean.UserInfoBean
import com.gardania.browser.mine.dialog.VIPDialog
import com.gardania.browser.model.AddSitePointEvent
import com.gardania.browser.model.SelectModeEvent
import com.gardania.browser.network.bean.Ad
import com.gardania.browser.network.bean.RespGuestRegister
import com.gardania.browser.web.WebLauncher
import com.lxj.xpopup.XPopup
import event.EventBus

/**
 * The app's shared static helpers.
 */
object a_2 {
    /** The view with this id under root, or null. */
    @JvmStatic
    fun K(id: Int, root: View): View? = root.findViewById(id)

    @JvmStatic
    fun <T> B0(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun <T> C0(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** Logged in with an account (not only as a guest). */
    @JvmStatic
    fun v0(): Boolean = MmkvStore.getUserStore().getBoolean("is_login", false)

    @JvmStatic
    fun D(e: Throwable): Any = kotlin.Result.failure<Any>(e)

    /** The logged-in user's info, as last stored. */
    @JvmStatic
    fun p0(): UserInfoBean? = fromStore("user_info", UserInfoBean::class.java)

    /** The guest registration, as last stored. */
    @JvmStatic
    fun i0(): RespGuestRegister? = fromStore("guest_info", RespGuestRegister::class.java)

    /** The account login, as last stored. */
    @JvmStatic
    fun l0(): LoginInfoBean? = fromStore("login_info", LoginInfoBean::class.java)

    private fun <T> fromStore(key: String, type: Class<T>): T? {
        val json = MmkvStore.getUserStore().getString(key, null)
        return if (json.isNullOrEmpty()) null else GsonUtils.getGson().fromJson(json, type)
    }

    /** A trial that ends at this time (seconds) has not ended yet. */
    @JvmStatic
    fun n(trialEndAt: Long?): Boolean = trialEndAt != null && trialEndAt > MyApplication.appStartTimeSeconds

    @JvmStatic
    fun I(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Remaining seconds as "d HH:mm:ss", the days left out when none. */
    @JvmStatic
    fun w(seconds: Long): String {
        val days = seconds / 86400
        val time = String.format("%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60)
        return if (days > 0) "${days}d $time" else time
    }

    @JvmStatic
    fun y0(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** Tells the user the VIP time has run out. */
    @JvmStatic
    fun k1(activity: Activity) {
        XPopup.Builder(activity).asCustom(VIPDialog(activity)).show()
    }

    /** Opens an ad's target: a web address in the in-app browser, any other target with ACTION_VIEW. */
    @JvmStatic
    fun H0(activity: Activity?, ad: Ad) {
        activity ?: return
        if (ad.target.startsWith("http://", true) || ad.target.startsWith("https://", true)) {
            WebLauncher.start(activity, ad.target)
        } else {
            // A target no installed app handles is dropped.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ad.target)))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Whether a pick on the node screen may go ahead. A guest-only user picking from the VIP list
     * gets the purchase screen instead; in add-site mode the pick goes to the add-site dialog and
     * the screen closes.
     */
    @JvmStatic
    fun G0(context: Context, isVip: Boolean, isAddSite: Boolean, model: SelectorModel?): Boolean {
        if (isVip && SelectorUtils.onlyCanUseGuest()) {
            context.startActivity(Intent(context, PayActivity::class.java))
            return false
        }
        if (isAddSite) {
            EventBus.post(AddSitePointEvent(model?.guid ?: if (isVip) "vip" else "guest", model?.name))
            (context as Activity).finish()
            return false
        }
        return true
    }

    /** Posts a pick on the node screen, which marks it and connects to it. */
    @JvmStatic
    fun b1(model: SelectorModel, isVip: Boolean, isAuto: Boolean) {
        EventBus.post(SelectModeEvent(model.guid, isVip))
    }
}
