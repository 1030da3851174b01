/*
 * Base class for activities that fixes the setup order for subclasses. onCreate registers
 * lifecycle observers, can force portrait, and styles the system bars. It then calls initView,
 * initData, initListener and initObserver in that order, unless the activity is being recreated
 * from saved state under a BaseApplication. Every base context passes through
 * LocaleContextWrapper. One loading dialog is created lazily, shared by show and dismiss, and
 * dismissed in onDestroy. A touch that ends outside a focused EditText clears its focus and hides
 * the soft keyboard.
 */
package com.mitabex.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.mitabex.R
import com.gyf.immersionbar.ktx.immersionBar
import com.noober.background.BackgroundLibrary
import dialog.LoadingDialog
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import com.gardania.browser.ext.AppResources
import locale.LocaleContextWrapper
import util.BuildConfig

/**
 * 基础activity
 */
abstract class BaseActivity : AppCompatActivity() {

    //----------------private property-----------------
    private val activityLazy = lazy { this }

    //-------------免费属性区间----------------
    val fixOrientationEnabled = true
    /**
     * These values, like the orientation flag above, are plain vals rather than open ones, so
     * every subclass gets them unchanged. onCreate reads them for the orientation and the bar
     * styling, and dispatchTouchEvent reads them for the keyboard handling.
     */
    val statusBarColor = R.color.grey_4f4
    val navigationBarColor = android.R.color.white
    val darkStatusFont = true
    val hideKeyboardOnTouch = true

    //-------------免费方法区间--------------
    fun getActivity(): BaseActivity {
        // The lazy value is the activity itself, so this returns the same instance as this.
        return activityLazy.value
    }

    /**
     * This is final, so every subclass's base context is wrapped by LocaleContextWrapper.wrap
     * before onCreate runs.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    open fun initListener() {}

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 加载数据
     */
    open fun initData() {}

    /**
     * 注册监听
     */
    open fun initObserver() {}

    /**
     * The extension can be used only inside subclasses. BigInteger(1, …) reads the 16-byte digest
     * as a positive number, and toString(16) drops leading zero digits. So a digest whose first
     * byte is 0x0a gives 31 hex digits, and padStart restores the 32-character form starting with
     * "0a".
     */
    @Throws(NoSuchAlgorithmException::class)
    fun String.md5(): String {
        return BigInteger(1, MessageDigest.getInstance("MD5").digest(toByteArray()))
                .toString(16).padStart(32, '0')
    }

    //-----------ACTIVITY GENERAL METHOD--------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // optional global hook run for every created activity
        AppResources.onActivityCreated?.invoke(this)

        // This runs before initView, so the layouts inflated there are handled by the library.
        BackgroundLibrary.inject(this)

        // Every activity gets the BuildConfig observer. The application's activityObserver is
        // added only when the application is a BaseApplication and that observer is non-null.
        lifecycle.addObserver(BuildConfig.lifecycleObserver)
        (application as? BaseApplication)?.activityObserver?.apply {
            lifecycle.addObserver(this)
        }

        // On recreation from saved state, the application hook receives this activity and the
        // method returns. Orientation, bar styling and every init callback are then skipped. Under
        // any other Application class, setup goes on as usual.
        if (savedInstanceState != null && application is BaseApplication) {
            (application as BaseApplication).onKilledAfterResume(getActivity())
            return
        }

        if (fixOrientationEnabled) {
            try {
                // Activity's non-public convertFromTranslucent is invoked by reflection before
                // portrait is locked. Any Throwable from the lookup or the call is swallowed, and
                // the orientation is still set.
                val convertFromTranslucent = Activity::class.java.getDeclaredMethod("convertFromTranslucent")
                convertFromTranslucent.isAccessible = true
                convertFromTranslucent.invoke(this)
            }catch (e : Throwable){
                // a failed reflective call is ignored
            }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The system bars take their colors and the dark-font flag from the fields above, with
        // automatic dark mode off and fitsSystemWindows false.
        immersionBar {
            autoDarkModeEnable(false)
            statusBarDarkFont(darkStatusFont, 0.2f)
            statusBarColor(this@BaseActivity.statusBarColor)
            navigationBarColor(this@BaseActivity.navigationBarColor)
            navigationBarDarkIcon(false, 0.2f)
            fitsSystemWindows(false)
        }

        // The subclass hooks run in this fixed order after the bars are styled. initView is the
        // only one a subclass must implement.
        initView()
        initData()
        initListener()
        intent
        initObserver()
    }

    /**
     * This is final, so subclasses cannot override it. Because it only calls super, getIntent()
     * keeps returning the intent that first started the activity.
     */
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    private var loadingDialog : LoadingDialog? = null

    /**
     * The dialog is created on first use and reused afterwards. A call while it is already showing
     * does nothing.
     */
    open fun showLoadingDialog(){
        if(loadingDialog==null){
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.apply {
            if (isShowing) return
            show()
        }
    }

    open fun dismissLoadingDialog(){
        // This does nothing if the dialog was never created.
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // Any dialog that is showing is dismissed before the activity is torn down.
        dismissLoadingDialog()
        super.onDestroy()
    }

    /**
     * Only ACTION_UP is examined. The event is always passed on to super, so hiding the keyboard
     * never consumes the touch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (!hideKeyboardOnTouch) {
            return super.dispatchTouchEvent(event)
        }
        var hide = false
        if (event?.action == MotionEvent.ACTION_UP) {
            val focusView = currentFocus
            focusView?.apply {
                if (event != null && this is EditText) {
                    // 坐标存放
                    val screenPosition = IntArray(2)
                    // Screen coordinates are used so they compare directly with the event's rawX
                    // and rawY.
                    this.getLocationOnScreen(screenPosition)
                    // 高度和宽度
                    val top = screenPosition[1]
                    val bottom = top + height
                    val left = screenPosition[0]
                    val right = left + width
                    // 用户当前的位置
                    val touchCurrentX = event.rawX
                    val touchCurrentY = event.rawY
                    // 不是点在当前焦点的view上反正
                    if (!(touchCurrentX > left && touchCurrentX < right && touchCurrentY > top && touchCurrentY < bottom)) {
                        // The bounds are strict: for an EditText at left 100 with width 200, a
                        // touch at rawX 300 counts as outside and clears the focus.
                        hide = true
                        clearFocus()
                    }
                }
            }
            // focusView was captured before clearFocus, so its window token is still the one used
            // to hide the keyboard.
            if (hide) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focusView?.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    companion object
}
