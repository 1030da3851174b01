/*
 * Drives the purchase flow from the Home tab's upgrade button through PayActivity. It covers the
 * plans and payment methods loaded from the backend, the picked plan's price, the order page
 * opened outside the app, and the status dialog shown on return. payScreen waits for both lists to
 * fill, and order taps Pay and captures the view intent it starts. resultAfterReturning cycles the
 * activity's lifecycle, then advances the main looper until a PayStatusDialog appears. The trial
 * test goes through LoginActivity instead and expects the backend's refusal toast.
 */
package com.gardania.browser

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.gardania.browser.home.dialog.PayStatusDialog
import com.gardania.browser.home.ui.HomeFragment
import com.gardania.browser.home.ui.PayActivity
import com.gardania.browser.login.LoginActivity
import com.gardania.browser.main.MainActivity
import com.gardania.browser.v2ray.handler.MmkvUserManager
import java.net.URL
import java.time.Duration
import com.gardania.browser.ext.AppHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

class PayTest : AppTest() {
    /**
     * homeTab sets this field, so anything reading main must run after homeTab.
     */
    private lateinit var main: MainActivity

    private fun homeTab(): HomeFragment = startHomeTab().also { main = it.requireActivity() as MainActivity }

    private fun payScreen(): ActivityController<PayActivity> {
        homeTab().binding.btnUpgrade.performClick()
        // The upgrade click only records the intent. PayActivity is built from that captured
        // intent so its extras reach the screen.
        val screen = Robolectric.buildActivity(PayActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        // Three plans and two payment methods are expected. Waiting for both counts makes sure the
        // row clicks below land on bound rows.
        awaitTrue { screen.get().binding.memberPriceRecycler.childCount == 3 && screen.get().binding.payRecycler.childCount == 2 }
        return screen
    }

    /**
     * Each row contributes the text of its view with the given id, in layout order.
     */
    private fun texts(list: RecyclerView, id: Int) = list.children.map { it.findViewById<TextView>(id).text.toString() }.toList()

    /** Taps Pay and returns the page the order opened outside the app. */
    private fun order(pay: PayActivity): Intent {
        pay.binding.tvPay.performClick()
        var page: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in page on the first
        // non-null read.
        awaitTrue { shadowOf(pay).nextStartedActivity?.also { page = it } != null }
        return page!!
    }

    /** Comes back from the pay page and runs the clock through the status polls (5 s apart) until the result shows. */
    private fun resultAfterReturning(screen: ActivityController<PayActivity>): String {
        // A full lifecycle round trip imitates coming back from the browser, after which the
        // screen polls the order status.
        screen.pause().stop().restart().start().resume()
        // Sixty rounds of one simulated second give polls 5 s apart about twelve tries. The short
        // sleep lets backend answers arriving on other threads land between idles.
        repeat(60) {
            val dialog = (screen.get().window.decorView as ViewGroup).children.filterIsInstance<PayStatusDialog>().lastOrNull()
            if (dialog != null) return dialog.popupImplView.findViewById<TextView>(R.id.tvPayStatus).text.toString()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
        }
        throw AssertionError("no pay result shown")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun purchaseOrdersThePickedPlanPollsEachOrderAndShowsTheUnpaidResult() {
        val screen = payScreen()
        val pay = screen.get()
        assertEquals(listOf("Monthly", "Quarterly", "Yearly"), texts(pay.binding.memberPriceRecycler, R.id.tvPatTime))
        // The spacing under the plan cards has no colour set, so it paints no strip.
        val cards = pay.binding.memberPriceRecycler
        // Native graphics mode makes draw produce real pixels. The pixel 1 px inside the first
        // card's left edge and 5 px below it lies in the spacing.
        val shot = Bitmap.createBitmap(cards.width, cards.height, Bitmap.Config.ARGB_8888).also { cards.draw(Canvas(it)) }
        assertTrue(shot.getPixel(cards.getChildAt(0).left + 1, cards.getChildAt(0).bottom + 5) != Color.BLACK)
        assertEquals(listOf("Card", "Wallet"), texts(pay.binding.payRecycler, R.id.tvPatName))
        // Row 1 is the Quarterly plan, so the price and amount below follow it.
        pay.binding.memberPriceRecycler.getChildAt(1).performClick()
        assertEquals("¥24.99/Quarterly membership", pay.binding.tvPrice.text.toString())
        assertEquals(24.99, pay.viewModel.payBean.amount, 0.0)
        val page = order(pay)
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The order page is fetched from the test backend, and its text must name the plan, the
        // amount and the unpaid status.
        assertTrue(URL(page.dataString).readText().contains("Plan Quarterly, amount 24.99, status: unpaid"))
        assertEquals("Not paid yet", resultAfterReturning(screen))
        // The next order is polled from the first try again and gets its result too.
        (pay.window.decorView as ViewGroup).children.filterIsInstance<PayStatusDialog>().single()
            .popupImplView.findViewById<View>(R.id.tvPayStatusConfirm).performClick()
        order(pay)
        assertEquals("Not paid yet", resultAfterReturning(screen))
    }

    @Test
    fun paidOrderShowsTheSuccessResult() {
        val screen = payScreen()
        val page = order(screen.get())
        // The order page's last path segment serves as the order key the backend marks as paid.
        backend.setOrderPaid(page.data!!.lastPathSegment!!)
        assertEquals("Payment successful", resultAfterReturning(screen))
    }

    @Test
    fun trialNeedsALoginAndShowsTheBackendRefusal() {
        val home = homeTab()
        home.binding.btnTry.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.binding.emailInput.setText("trial-user")
        login.binding.passwordInput.setText("pw")
        login.binding.clAgreement.performClick()
        login.binding.tvSubmitLogin.performClick()
        // The login finishes asynchronously, so the second tap waits until AppHelper reports it.
        awaitTrue { AppHelper.isLogin() }
        home.binding.btnTry.performClick()
        awaitTrue {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(es.dmoral.toasty.R.id.toast_text)?.text == "no trial available"
        }
        // The refusal leaves the trial unused and the button still shown.
        assertFalse(MmkvUserManager.tryAlready)
        assertTrue(home.binding.btnTry.isVisible)
    }
}
