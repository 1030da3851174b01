/*
 * Checks the daily sign-in screen opened from the Home tab. It starts at zero days with no day
 * marked. One sign-in shows the success dialog, marks the first of seven day cells and updates the
 * streak text and button. A second sign-in the same day gets the backend's refusal toast.
 */
package com.gardania.browser

import android.graphics.Rect
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.gardania.browser.home.dialog.SignInDialog
import com.gardania.browser.home.ui.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A 360x640 dp screen is small enough that the content has to scroll to show the sign-in button.
 */
@Config(qualifiers = "w360dp-h640dp")
class SignInTest : AppTest() {
    @Test
    fun signInMarksTodayShowsTheSuccessDialogAndASecondTryIsRefused() {
        val home = startHomeTab()
        home.binding.clSignIn.performClick()
        // The screen is built from the intent the Home tab's click recorded.
        val screen = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(home.requireActivity()).nextStartedActivity).setup().get()
        val b = screen.binding
        // The seven day cells are spread over four containers and flattened in order.
        fun days() = listOf(b.dayContainer1, b.dayContainer2, b.dayContainer3, b.dayContainer4).flatMap { it.children.toList() }
        awaitTrue { b.tvSignDays.text == "Signed in 0 days in a row" }
        assertEquals("Sign in", b.btnSignIn.text)
        // On a small screen the content scrolls, so the whole button comes into view.
        b.btnSignIn.requestRectangleOnScreen(Rect(0, 0, b.btnSignIn.width, b.btnSignIn.height), true)
        val shown = Rect()
        // A visible rect as tall as the button means no part of it is clipped after the scroll.
        assertTrue(b.btnSignIn.getGlobalVisibleRect(shown) && shown.height() == b.btnSignIn.height)
        assertEquals(List(7) { false }, days().map { it.isSelected })
        b.btnSignIn.performClick()
        awaitTrue { (screen.window.decorView as ViewGroup).children.any { it is SignInDialog } }
        val dialog = (screen.window.decorView as ViewGroup).children.filterIsInstance<SignInDialog>().single()
        assertEquals("Signed in successfully", dialog.popupImplView.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("Signed in 1 days in a row", b.tvSignDays.text)
        assertEquals("Signed in today", b.btnSignIn.text)
        // Only the first of the seven cells is selected after one day.
        assertEquals(listOf(true) + List(6) { false }, days().map { it.isSelected })
        b.btnSignIn.performClick()
        // The refusal appears as a toast from the Toasty library, so its text view comes from that
        // library's ids.
        awaitTrue {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(es.dmoral.toasty.R.id.toast_text)?.text == "already signed today"
        }
    }
}
