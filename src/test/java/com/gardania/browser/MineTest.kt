/*
 * Tests the Mine tab: the guest and logged-in headers, where grid items and buttons lead, the
 * avatar picker that switches launcher entries, and the customer service dialog. mineTab opens the
 * main screen, waits for the guest registration, clicks the third tab, drains the intents started
 * so far and returns the only MineFragment. It also sets the main field that popup and started
 * read, so it must run first in each test. Popups are found as the last matching child of the
 * decor view, and list items are tapped only after idling so their view holders exist.
 */
package com.gardania.browser

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.gardania.browser.home.ui.PayActivity
import com.gardania.browser.login.LoginActivity
import com.gardania.browser.main.MainActivity
import com.gardania.browser.mine.MineFragment
import com.gardania.browser.mine.avatar.AvatarDialog
import com.gardania.browser.mine.dialog.CustomServiceDialog
import com.gardania.browser.mine.ui.InviteActivity
import com.gardania.browser.mine.ui.InviteRecordActivity
import com.gardania.browser.mine.ui.InviteRewardActivity
import com.gardania.browser.mine.ui.SettingActivity
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.ext.AppHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A fixed 360x800 dp screen gives the layout checks, such as the login row's height and bottom, a
 * defined size.
 */
@Config(qualifiers = "w360dp-h800dp")
class MineTest : AppTest() {
    private lateinit var main: MainActivity

    private fun mineTab(): MineFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitRequest("/api/v1/guest/auth")
        awaitTrue { AppHelper.getGuestRegister() != null }
        val tabs = main.binding.tabLayout.getChildAt(0) as ViewGroup
        tabs.getChildAt(2).performClick()
        // Empties the started-activity queue so started() later returns only what a tap opened.
        while (shadowOf(main).nextStartedActivity != null) Unit
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    private inline fun <reified T : View> popup(): T? =
        (main.window.decorView as ViewGroup).children.filterIsInstance<T>().lastOrNull()

    private fun tap(recycler: RecyclerView, position: Int): Boolean {
        // Idling first lets the recycler lay out; otherwise the view holder could be missing and
        // the !! would fail the test.
        shadowOf(Looper.getMainLooper()).idle()
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Reads one intent per call, so each click is checked right after it; null when nothing was
     * started.
     */
    private fun started(): String? = shadowOf(main).nextStartedActivity?.component?.className

    @Test
    fun mineTabShowsTheGuestAndItsLoginTextOpensLogin() {
        val mine = mineTab()
        val guest = AppHelper.getGuestRegister()!!
        awaitTrue { mine.binding.tvUserId.text == guest.guest_user_uuid }
        assertEquals("Log in", mine.binding.tvLogin.text)
        // The login row shows its text whole, below the status bar.
        with(mine.binding) { assertTrue(tvLogin.height > 0 && tvLogin.bottom <= clLogin.height) }
        assertEquals("Free user", mine.binding.tvVipMemberTitle.text)
        assertEquals("Get VIP", mine.binding.tvPay.text)
        assertEquals("VIP nodes are faster", mine.binding.tvVipTime.text)
        mine.binding.tvLogin.performClick()
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun mineTabShowsTheLoggedInUserAndItsLoginTextStays() {
        val login = accountLogin("mine-user")
        val mine = mineTab()
        awaitTrue { mine.binding.tvLogin.text == "mine-user" }
        // The uuid field of the login reply is what the header must show as the user id.
        assertEquals(login["uuid"].asString, mine.binding.tvUserId.text)
        mine.binding.tvLogin.performClick()
        // Once logged in, the login text opens nothing.
        assertNull(started())
    }

    @Test
    fun gridItemsAndButtonsOpenWhatTheCodeSays() {
        val mine = mineTab()
        // Positions 0 and 1 of the operation grid open dialogs rather than screens; each is
        // dismissed so the next lookup finds the right popup.
        tap(mine.binding.operationRecycler, 0)
        popup<AvatarDialog>()!!.dismiss()
        tap(mine.binding.operationRecycler, 1)
        popup<CustomServiceDialog>()!!.dismiss()
        val expected = listOf(InviteRecordActivity::class, InviteActivity::class, InviteRewardActivity::class)
        // The invite grid's three items open, in order, the record, invite and reward screens.
        for ((position, screen) in expected.withIndex()) {
            tap(mine.binding.inviteRecycler, position)
            assertEquals(screen.java.name, started())
        }
        mine.binding.ivSetting.performClick()
        assertEquals(SettingActivity::class.java.name, started())
        mine.binding.tvPay.performClick()
        assertEquals(PayActivity::class.java.name, started())
        mine.binding.clInvite.performClick()
        assertEquals(InviteActivity::class.java.name, started())
    }

    @Test
    fun avatarPickIsStoredSwitchesTheLauncherEntryAndShowsAsSelected() {
        val mine = mineTab()
        tap(mine.binding.operationRecycler, 0)
        val dialog = popup<AvatarDialog>()!!
        // Picks the avatar at position 1; confirming closes the dialog.
        tap(dialog.popupImplView.findViewById(R.id.recycler), 1)
        dialog.popupImplView.findViewById<View>(R.id.tvConfirm).performClick()
        assertNull(popup<AvatarDialog>())
        // The pick is stored by name, not by position.
        assertEquals("douyin", MmkvUserManager.getAvatarPosition())
        fun state(name: String) =
            app.packageManager.getComponentEnabledSetting(ComponentName(app, "com.gardania.browser.main.$name"))
        // Only the chosen launcher entry is enabled; MainActivity and the other two entries are
        // disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("DyActivity"))
        for (other in listOf("MainActivity", "RdActivity", "EmActivity")) {
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(other))
        }
        // Opened again, the dialog marks the stored avatar.
        tap(mine.binding.operationRecycler, 0)
        val list = popup<AvatarDialog>()!!.popupImplView.findViewById<RecyclerView>(R.id.recycler)
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the selected state of all four items; only the stored one, at position 1, is
        // marked.
        val marks = (0..3).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.chImage).isSelected }
        assertEquals(listOf(false, true, false, false), marks)
    }

    @Test
    fun customServiceDialogShowsTheEntryAndItsButtonOpensTheLink() {
        val mine = mineTab()
        tap(mine.binding.operationRecycler, 1)
        // The dialog's content comes from this request, so it is awaited before the dialog is
        // read.
        awaitRequest("/api/v1/public/customerService")
        val dialog = popup<CustomServiceDialog>()!!
        val url = backend.baseUrl() + "/site/support"
        // The address line is filled even though hidden, so its text is checked before its
        // visibility.
        awaitTrue { dialog.binding.tvCustomerServiceNum.text.toString() == "Contact: $url" }
        // The first entry opens a page, so its address line is hidden.
        assertEquals(View.GONE, dialog.binding.tvCustomerServiceNum.visibility)
        dialog.binding.btnCustomerService.performClick()
        // The button opens the link with ACTION_VIEW rather than in WebActivity.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(url, intent.dataString)
    }
}
