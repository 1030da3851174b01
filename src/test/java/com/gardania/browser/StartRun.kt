/*
 * Runs the app's start in one scripted pass, saving a screenshot of each screen and asserting
 * nothing. MainActivity starts, and the splash activity it launches is built from its intent once
 * the guest auth is served. The splash is captured after its ad request and given six simulated
 * seconds. The home, navigation and mine tabs are then captured in turn. Each capture draws the
 * window's decor view into a bitmap and writes it as PNG under target/screens.
 */
package com.gardania.browser

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import com.gardania.browser.main.MainActivity
import com.gardania.browser.main.SplashAdActivity
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric (README: `mvn -q test -Dtest=StartRun`): the backend stand-in
 * on this machine, MyApplication from the manifest, the launcher activity, and a screenshot of each
 * screen it shows in target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun : AppTest() {
    @Test
    fun start() {
        println("Backend stand-in: ${backend.baseUrl()}; application: ${app.javaClass.name}")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitRequest("/api/v1/guest/auth")
        val splash = Robolectric.buildActivity(SplashAdActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        awaitRequest("/api/v1/ad/adInfo")
        screenshot(splash.get(), "1-splash")
        // Six seconds of main looper time let the splash's timer run. Whether the splash finished
        // is only printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        println("Splash closed after its time: ${splash.get().isFinishing}")
        screenshot(main.get(), "2-home")
        // The tab strip is the tab layout's first child, and tabs 0 and 2 are the navigation and
        // mine tabs.
        val tabs = (main.get().binding.tabLayout.getChildAt(0) as ViewGroup)
        for ((index, name) in listOf(0 to "3-navigation", 2 to "4-mine")) {
            tabs.getChildAt(index).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screenshot(main.get(), name)
        }
        println("Requests served: ${backend.requests()}")
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // The bitmap matches the decor view's laid-out size under the configured 360x640 dp xhdpi
        // screen.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        // mkdirs creates target/screens on the first run and does nothing once it exists.
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: $file")
    }
}
