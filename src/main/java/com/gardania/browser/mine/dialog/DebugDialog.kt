/*
 * Bottom popup that shows a text dump of app and session state and has a button that copies that
 * text. The dump covers request header values, login and guest identifiers, VIP flags, the stored
 * token, language, domains, subscription URLs, list sizes and five shared StringBuffers. The
 * buffers live in the companion object, so other code can append to them independently of any
 * dialog instance. Each dialog renders whatever the buffers hold when it is created.
 */
package com.gardania.browser.mine.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.mitabex.base.BaseApplication
import com.gardania.browser.AppViewModelHolder
import com.gardania.browser.MmkvStore
import com.gardania.browser.R
import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.network.DynamicDomainManager
import com.gardania.browser.network.interceptor.CommonHeaderInterceptor
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.lxj.xpopup.core.BottomPopupView
import databinding.DebugDialogBinding
import util.LocaleUtil
import com.gardania.browser.ext.AppHelper
import toast.ToastUtil

class DebugDialog(context: Context) : BottomPopupView(context) {
    private val bind: DebugDialogBinding by lazy { DebugDialogBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.debug_dialog

    override fun onCreate() {
        // Every value is read once, when onCreate runs; changes made while the dialog is open do
        // not show up in this text.
        bind.tvDesc.text = buildString {
            append("(\"Platform\", \"1\")")
            append("\n(\"Version\", 1.0.5.7)")
            append("\n(\"MachCode\", ${CommonHeaderInterceptor.matchCode})")
            append("\n(\"GuestToken\", ${CommonHeaderInterceptor.guestToken})")
            append("\n(\"UserId\", ${AppHelper.getLoginInfo()?.userId ?: ""})")
            append("\n(\"userUUID\", ${AppHelper.getUserInfo()?.uuid ?: ""})")
            append("\n(\"guestUUID\", ${MmkvUserManager.getGuestUUID() ?: ""})")
            append("\n(\"isTry\", ${MmkvUserManager.getTryAlready()})")
            append("\n(\"isVip\", ${MmkvUserManager.getIsVip()})")
            append("\n(\"Token\", ${MmkvStore.getUserStore().getString("user_token", "") ?: ""})")
            append("\n(\"Lang\", ${LocaleUtil.getLanguage()})")
            append("\n(\"Channel\", SPFREE05\n)")
            append("\n(\"Package\", com.sample\n)")
            append("(\"host\", ${DynamicDomainManager.getDomain()}\n)")
            // Each item already ends with ", " and joinToString adds its default ", " separator as
            // well, so ["a", "b"] renders as "a, , b, ".
            append("(\"hostList\", ${DynamicDomainManager.domainList.joinToString { "$it, " } })")
            append("\n(\"httpDebug\", $httpDebug)")
            append("\n(\"otherDebug\", $otherDebug)")
            // The subscription keys are fixed. If decodeSubscription returns null or the URL is
            // null, the template prints the word "null".
            append("\n(\"gUrl\", ${MmkvManager.decodeSubscription("95b3ed4278974918a450ddf7aeb8f216")?.url})")
            append("\n(\"tUrl\", ${MmkvManager.decodeSubscription("95b3ed4278974918a450ddf7aeb8f217")?.url})")
            append("\n(\"vUrl\", ${MmkvManager.decodeSubscription("95b3ed4278974918a450ddf7aeb8f218")?.url})")
            append("\n(\"gList\", ${SelectorUtils.guestList.size})")
            append("\n(\"vList\", ${SelectorUtils.vipList.size})")
            append("\n(\"sList\", ${AppViewModelHolder.getAppViewModel().serverList.size})")
            append("\n(\"gResult\", $gResult)")
            append("\n(\"tResult\", $tResult)")
            append("\n(\"vResult\", $vResult)")
            append("\n")
        }
        // Copies exactly the text shown in bind.tvDesc.
        bind.tcCopy.setOnClickListener { copyLogToClipboard(this) }
    }

    companion object {
        /**
         * StringBuffer synchronizes its methods, so appends from different threads do not
         * interleave inside a single call.
         */
        val gResult = StringBuffer()
        val tResult = StringBuffer()
        val vResult = StringBuffer()

        val httpDebug = StringBuffer()
        val otherDebug = StringBuffer()

        /**
         * runCatching swallows any exception, so on failure nothing is copied and no toast
         * appears.
         */
        private fun copyLogToClipboard(dialog: DebugDialog) {
            runCatching {
                // The nullable cast means that a missing service skips setPrimaryClip, while the
                // toast below still shows.
                val clipboard = BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("debug", dialog.bind.tvDesc.text)
                clipboard?.setPrimaryClip(clip)
                ToastUtil.show(BaseApplication.instance, "复制成功")
            }
        }
    }
}
