package com.gardania.browser.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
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
object AppHelper {
    /** Logged in with an account (not only as a guest). */
    @JvmStatic
    fun isLogin(): Boolean = MmkvStore.getUserStore().getBoolean("is_login", false)

    /** The logged-in user's info, as last stored. */
    @JvmStatic
    fun getUserInfo(): UserInfoBean? = fromStore("user_info", UserInfoBean::class.java)

    /** The guest registration, as last stored. */
    @JvmStatic
    fun getGuestRegister(): RespGuestRegister? = fromStore("guest_info", RespGuestRegister::class.java)

    /** The account login, as last stored. */
    @JvmStatic
    fun getLoginInfo(): LoginInfoBean? = fromStore("login_info", LoginInfoBean::class.java)

    private fun <T> fromStore(key: String, type: Class<T>): T? {
        val json = MmkvStore.getUserStore().getString(key, null)
        return if (json.isNullOrEmpty()) null else GsonUtils.getGson().fromJson(json, type)
    }

    /** A trial that ends at this time (seconds) has not ended yet. */
    @JvmStatic
    fun isTrialActive(trialEndAt: Long?): Boolean = trialEndAt != null && trialEndAt > MyApplication.appStartTimeSeconds

    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Remaining seconds as "d HH:mm:ss", the days left out when none. */
    @JvmStatic
    fun formatCountdown(seconds: Long): String {
        val days = seconds / 86400
        val time = String.format("%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60)
        return if (days > 0) "${days}d $time" else time
    }

    /** Tells the user the VIP time has run out. */
    @JvmStatic
    fun showVipExpiredDialog(activity: Activity) {
        XPopup.Builder(activity).asCustom(VIPDialog(activity)).show()
    }

    /** Opens an ad's target: a web address in the in-app browser, any other target with ACTION_VIEW. */
    @JvmStatic
    fun openAd(activity: Activity?, ad: Ad) {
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
    fun canPickNode(context: Context, isVip: Boolean, isAddSite: Boolean, model: SelectorModel?): Boolean {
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
    fun postNodePick(model: SelectorModel, isVip: Boolean, isAuto: Boolean) {
        EventBus.post(SelectModeEvent(model.guid, isVip))
    }
}
