/*
 * Tests the invite screens against the local backend as the app's guest: showing the code and
 * rules, binding a friend's code, sharing and copying the invite, the QR image, the records and
 * rewards lists, and the status dialog's confirm. guest() starts the app and waits for its guest
 * session. friend() registers a second guest through call(), which also lets the test act on the
 * backend directly as another device. Request counts are taken before an action and compared
 * afterwards, to show how many calls each tap sent.
 */
package com.gardania.browser

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.gardania.browser.mine.bean.InviteBean
import com.gardania.browser.mine.dialog.InviteLinkDialog
import com.gardania.browser.mine.dialog.InviteQrCodeDialog
import com.gardania.browser.mine.dialog.InviteReceiveRewardDialog
import com.gardania.browser.mine.dialog.InviteStatusDialog
import com.gardania.browser.mine.ui.InviteActivity
import com.gardania.browser.mine.ui.InviteRecordActivity
import com.gardania.browser.mine.ui.InviteRewardActivity
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lxj.xpopup.interfaces.OnConfirmListener
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import popup.PopupBuilder

// Tall enough for every list row to be laid out.
@Config(qualifiers = "w360dp-h1200dp")
class InviteTest : AppTest() {
    /** The app's guest session; returns its invite code. */
    private fun guest(): String {
        app
        awaitRequest("/api/v1/guest/auth")
        awaitTrue { MmkvUserManager.getInviteCode().isNotEmpty() }
        return MmkvUserManager.getInviteCode()
    }

    /** A plain HTTP call to the stand-in, as another device would make it. */
    private fun call(method: String, path: String, token: String, body: String? = null): JsonObject {
        val conn = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        conn.requestMethod = method
        // The guest token travels in the GuestToken header; with an empty token the request goes
        // out without one, as friend() does when registering.
        if (token.isNotEmpty()) conn.setRequestProperty("GuestToken", token)
        if (body != null) {
            conn.doOutput = true
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection's getInputStream throws on an error status, so a failed call ends the
        // test with an IOException instead of returning an error body.
        return JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject
    }

    private fun friend(): JsonObject =
        call("POST", "/api/v1/guest/auth", "", "{\"mach_code\":\"friend-${System.nanoTime()}\"}")["data"].asJsonObject

    /**
     * Requests are logged as method and path, so this counts exact matches such as POST
     * /api/v1/invite/bind.
     */
    private fun count(request: String) = backend.requests().count { it == request }

    private inline fun <reified T : View> Activity.popup(): T? {
        // The looper is idled first so that a popup shown by posted work is already attached.
        shadowOf(Looper.getMainLooper()).idle()
        return (window.decorView as ViewGroup).children.filterIsInstance<T>().lastOrNull()
    }

    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    private fun RecyclerView.row(position: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test when the position has no bound view holder.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun inviteScreen(): InviteActivity {
        val invite = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        // Waits for the invite task data that the rule list and texts are built from.
        awaitTrue { invite.viewModel.taskResult.value != null }
        return invite
    }

    @Test
    fun inviteScreenShowsCodeAndRulesAndBindsAFriendsCode() {
        val code = guest()
        val friend = friend()
        val invite = inviteScreen()
        assertEquals("My ID: $code", invite.binding.tvInviteID.text)
        assertEquals("Share your code $code with friends", invite.binding.tvInviteTips.text)
        assertEquals("Invite 1 friends: 24 hours of VIP", (invite.binding.ruleRecycler.row(0) as TextView).text)
        assertEquals(3, invite.inviteRuleAdapter.items.size)
        // A reward under an hour is counted in minutes.
        val rules = invite.viewModel.taskResult.value as InviteBean
        // Setting a copied result with second = 1800 re-renders the first rule, and 1800 / 60
        // gives 30 minutes.
        invite.viewModel.taskResult.value = rules.copy(invite_task = listOf(rules.invite_task[0].copy(second = 1800)))
        assertEquals("Invite 1 friends: 30 minutes of VIP", (invite.binding.ruleRecycler.row(0) as TextView).text)
        // An empty code sends nothing; an unknown one gets the server's message.
        val binds = count("POST /api/v1/invite/bind")
        invite.binding.tvInviteConfirm.performClick()
        invite.binding.edInviteCode.setText("NOCODE")
        invite.binding.tvInviteConfirm.performClick()
        awaitTrue { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text == "invite code not found" }
        // The count rises by one across both clicks, and that one request is for NOCODE.
        assertEquals(binds + 1, count("POST /api/v1/invite/bind"))
        // A rejected code opens no status dialog.
        assertNull(invite.popup<InviteStatusDialog>())
        invite.binding.edInviteCode.setText(friend["invite_code"].asString)
        invite.binding.tvInviteConfirm.performClick()
        awaitTrue { invite.popup<InviteStatusDialog>() != null }
        assertTrue(MmkvUserManager.getIsBindInvite())
        // The friend's own invite info, read with the friend's token, now lists this device's code
        // among those it invited.
        val info = call("GET", "/api/v1/invite/inviteInfo", friend["guest_token"].asString)["data"].asJsonObject
        assertEquals(code, info["invite_user_list"].asJsonArray[0].asJsonObject["be_invite_guest_code"].asString)
        invite.popup<InviteStatusDialog>()!!.popupImplView.tap(R.id.tvConfirm)
        // Confirming the status dialog clears the code box.
        assertEquals("", invite.binding.edInviteCode.text.toString())
    }

    @Test
    fun linkDialogSharesOrCopiesTheInviteAndTheCopyIsReportedOnce() {
        val code = guest()
        val invite = inviteScreen()
        invite.binding.clInviteShareLink.performClick()
        val link = invite.popup<InviteLinkDialog>()!!.popupImplView
        link.tap(R.id.tvShare)
        // Share starts a chooser whose wrapped intent carries the invite text: the tips line, a
        // newline, then the link with invite_code added.
        val chooser = shadowOf(invite).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("Share your code $code with friends\n"))
        assertTrue(text.contains("invite_code=$code"))
        val reports = count("POST /api/v1/rewardTask/submitTask")
        link.tap(R.id.tvCopy)
        val clipboard = invite.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts exactly the shared text on the clipboard.
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Every step offers the copy-invite dialog.
        assertEquals("Invite now", (invite.popup<InviteStatusDialog>()!!.popupImplView.findViewById<TextView>(R.id.tvConfirm)).text)
        // The test waits for the invite_behavior flag in the user store before copying again, so
        // the second copy runs with the flag set.
        awaitTrue { MmkvStore.getUserStore().getBoolean("invite_behavior", false) }
        invite.binding.tvInviteCopy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // There were two copies, one from the link dialog and one from tvInviteCopy, yet only one
        // submitTask was sent.
        assertEquals(reports + 1, count("POST /api/v1/rewardTask/submitTask"))
        val tasks = call("GET", "/api/v1/rewardTask/list", MmkvUserManager.getGuestToken())["data"].asJsonObject["list"].asJsonArray
        // The backend's task list, read over HTTP with the same guest token, marks the copy task
        // complete.
        assertTrue(tasks.map { it.asJsonObject }.single { it["task_key"].asString == "COPY_INVITE_TEXT_OR_QR" }["is_complete"].asBoolean)
    }

    @Test
    fun qrCodeDialogShowsTheGeneratedImage() {
        guest()
        val invite = inviteScreen()
        invite.binding.clInviteShareQRCode.performClick()
        // The dialog is awaited only after the QR request has reached the backend.
        awaitRequest("/api/v1/public/qrBase64Generate")
        awaitTrue { invite.popup<InviteQrCodeDialog>() != null }
        val image = invite.popup<InviteQrCodeDialog>()!!.popupImplView.findViewById<ImageView>(R.id.ivQrCode)
        // A bitmap of the expected width shows that the backend's reply was turned into the
        // dialog's image.
        assertEquals(174, (image.drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun recordsListTheFriendAndTasksWhoseRewardsAreClaimedOnce() {
        val code = guest()
        val friend = friend()
        val token = MmkvUserManager.getGuestToken()
        // The friend binds this guest's code over HTTP, and the copy task is submitted with this
        // guest's token, so each records list gets one row.
        call("POST", "/api/v1/invite/bind", friend["guest_token"].asString, "{\"invite_code\":\"$code\"}")
        call("POST", "/api/v1/rewardTask/submitTask", token, "{\"task_key\":\"COPY_INVITE_TEXT_OR_QR\"}")
        val records = Robolectric.buildActivity(InviteRecordActivity::class.java).setup().get()
        awaitTrue { records.inviteUserIdAdapter.items.size == 1 && records.inviteBehaviorAdapter.items.size == 1 }
        assertEquals("Friends invited: 1", records.binding.tvInviteSuccessPeople.text)
        assertEquals("ID:" + friend["invite_code"].asString,
            records.binding.detailRecycler.row(0).findViewById<TextView>(R.id.tvInviteID).text)
        // Both claim flows are checked the same way, the invite task row and the behaviour task
        // row, each paired with the request it sends.
        val claims = listOf(records.binding.taskRecycler to "POST /api/v1/invite/receive",
            records.binding.behaviorRecycler to "POST /api/v1/rewardTask/receive")
        for ((list, request) in claims) {
            val action = list.row(0).findViewById<TextView>(R.id.tvInvite)
            // The request string serves as the assertion message and names the list that failed.
            assertEquals(request, "Claim", action.text)
            val sent = count(request)
            action.performClick()
            // A claim asks for confirmation first, and the request is sent only after confirming.
            records.popup<InviteReceiveRewardDialog>()!!.popupImplView.tap(R.id.tvConfirm)
            awaitRequest(request.substringAfter(' '))
            awaitTrue { records.popup<InviteStatusDialog>() != null }
            records.popup<InviteStatusDialog>()!!.popupImplView.tap(R.id.tvConfirm)
            assertEquals("Claimed", list.row(0).findViewById<TextView>(R.id.tvInvite).text)
            list.row(0).findViewById<View>(R.id.tvInvite).performClick()
            // A claimed row opens no confirm dialog, and the count shows one request per claim.
            assertNull(records.popup<InviteReceiveRewardDialog>())
            assertEquals(sent + 1, count(request))
        }
        val logs = call("GET", "/api/v1/user/rewardLogs", token)["data"].asJsonObject
        // Both claims appear as reward logs for this guest.
        assertEquals(2, logs["total"].asInt)
    }

    @Test
    fun rewardsScreenListsTheRewardLogs() {
        guest()
        val token = MmkvUserManager.getGuestToken()
        // The copy task is submitted and then received over HTTP, so exactly one reward log exists
        // before the screen opens.
        call("POST", "/api/v1/rewardTask/submitTask", token, "{\"task_key\":\"COPY_INVITE_TEXT_OR_QR\"}")
        call("POST", "/api/v1/rewardTask/receive", token, "{\"task_key\":\"COPY_INVITE_TEXT_OR_QR\"}")
        val rewards = Robolectric.buildActivity(InviteRewardActivity::class.java).setup().get()
        awaitRequest("/api/v1/user/rewardLogs")
        awaitTrue { rewards.rewardAdapter.items.size == 1 }
        assertEquals("Share your invite",
            rewards.binding.rewardRecycler.row(0).findViewById<TextView>(R.id.tvInviteSuccessPeople).text)
        assertEquals("Total: 0 minutes", rewards.binding.tvRewardTotal.text)
    }

    @Test
    fun statusDialogRunsItsConfirmOnce() {
        guest()
        val invite = inviteScreen()
        var confirms = 0
        val dialog = InviteStatusDialog(invite, 2, OnConfirmListener { confirms++ })
        // The dialog is built directly instead of through the builder, so it is given a builder's
        // popupInfo before show.
        dialog.popupInfo = PopupBuilder(invite).popupInfo
        dialog.show()
        assertEquals("Invite code bound", dialog.popupImplView.findViewById<TextView>(R.id.tvTitle).text)
        dialog.popupImplView.tap(R.id.tvConfirm)
        // Dismissing after the tap must not run the listener again, so confirms stays at 1.
        dialog.dismiss()
        assertEquals(1, confirms)
    }
}
