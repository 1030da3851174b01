/*
 * Login screen that builds its view binding by hand, wires its click targets, and turns the
 * agreement text into two clickable ranges. It also routes the view model's login results to
 * handlers. initViewBinding must find every required child view, otherwise it throws with the name
 * of the missing id. The agreement row, submit button and back icon all use LoginClickListener,
 * told apart by an integer code. loginState goes to LoginSuccessHandler and loginError to
 * LoginSubmitAction, each wrapped in a FunctionObserver.
 */
package com.gardania.browser.login

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import binding.LoginBinding
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.mitabex.base.mvvm.BaseViewModel
import com.mitabex.base.mvvm.FunctionObserver
import com.gardania.browser.R
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import locale.LocaleUtil
import androidx.viewbinding.ViewBindings
import com.gyf.immersionbar.ImmersionBar

/**
 * The generic types tie the activity to LoginBinding and LoginViewModel; binding and viewModel,
 * used below, are inherited from BaseMvvmActivity.
 */
class LoginActivity : BaseMvvmActivity<LoginBinding, LoginViewModel>() {

    companion object

    @SuppressLint("InflateParams")
    override fun initViewBinding(): LoginBinding {
        // The layout is inflated with a null parent, which is why InflateParams is suppressed. Its
        // root must be a ConstraintLayout for the cast at the return.
        val view = layoutInflater.inflate(R.layout.activity_login, null, false)
        // id always holds the last id looked up, so when a lookup fails the exception names the
        // view that was missing.
        var id = R.id.cbAgreement
        val cbAgreement = ViewBindings.findChildViewById<ImageView>(view, id)
        if (cbAgreement != null) {
            id = R.id.clAgreement
            val clAgreement = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (clAgreement != null) {
                id = R.id.edAccount
                val edAccount = ViewBindings.findChildViewById<BLEditText>(view, id)
                if (edAccount != null) {
                    id = R.id.edPsd
                    val edPsd = ViewBindings.findChildViewById<BLEditText>(view, id)
                    if (edPsd != null) {
                        id = R.id.ivBack
                        val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (ivBack != null) {
                            // ivLogo and tvTitle are only checked for presence; LoginBinding does
                            // not receive them.
                            id = R.id.ivLogo
                            if ((ViewBindings.findChildViewById<ImageView>(view, id)) != null) {
                                id = R.id.tvAgreement
                                val tvAgreement =
                                    ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvAgreement != null) {
                                    id = R.id.tvSubmitLogin
                                    val tvSubmitLogin =
                                        ViewBindings.findChildViewById<BLTextView>(view, id)
                                    if (tvSubmitLogin != null) {
                                        id = R.id.tvTitle
                                        if ((ViewBindings.findChildViewById<BLTextView>(view, id))
                                            != null
                                        ) {
                                            return LoginBinding(
                                                view as ConstraintLayout, cbAgreement, clAgreement,
                                                edAccount, edPsd, ivBack, tvAgreement, tvSubmitLogin
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the numeric id
        // into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initListener() {
        // Code 0 marks the agreement row and 1 the submit button; initView adds code 2 for the
        // back icon.
        LoginClickListener(this, 0)
            .also { binding.clAgreement.setOnClickListener(it) }
        LoginClickListener(this, 1)
            .also { binding.tvSubmitLogin.setOnClickListener(it) }
    }

    override fun initView() {
        super.initView()
        // titleBar is applied to ivBack before init, so the back icon is laid out with the status
        // bar taken into account.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.ivBack)
        immersionBar.init()
        // Span ranges are fixed character offsets into R.string.login_agreement, so they must be
        // updated whenever that text or a translation of it changes.
        val agreement = SpannableString(
            getString(
                R.string.login_agreement
            )
        ).apply {
            // 协议文案中可点击部分的位置按语言区分
            val start: Int
            // For en-US, characters 25 up to 42 become the type 1 link and the type 2 link runs
            // from 47 to the end. Other locales use 6 up to 12, then 13 to the end.
            if (LocaleUtil.currentLocaleTag() == "en-US") {
                setAgreementSpan(
                    spannable = this,
                    start = 25,
                    end = 42,
                    type = 1
                )
                start = 47
            } else {
                setAgreementSpan(
                    spannable = this,
                    start = 6,
                    end = 12,
                    type = 1
                )
                start = 13
            }
            // The type 2 span always ends at the string's length, so it covers all the text after
            // start.
            setAgreementSpan(this, start, length, 2)
        }
        binding.tvAgreement
            .apply {
                text = agreement
                // Without LinkMovementMethod, the clickable spans would not receive taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        binding.ivBack.setOnClickListener(LoginClickListener(this, 2))
    }


    override fun initViewModel(): LoginViewModel {
        // NewInstanceFactory builds LoginViewModel through its no-argument constructor, and the
        // provider keeps the instance across configuration changes.
        return ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(LoginViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers are tied to this activity's lifecycle. LoginSuccessHandler saves the
        // session and finishes the activity.
        viewModel.loginState
            .also {
                it.observe(
                    this,
                    FunctionObserver(5, LoginSuccessHandler(this))
                )
            }
        viewModel.loginError
            .also {
                it.observe(
                    this,
                    FunctionObserver(5, LoginSubmitAction(this))
                )
            }
    }

    /**
     * Each range gets two spans over the same start and end: a foreground color and an
     * AgreementLinkSpan that carries the type and this activity. SPAN_EXCLUSIVE_EXCLUSIVE keeps
     * text inserted at either edge out of the span.
     */
    fun setAgreementSpan(
        spannable: SpannableString,
        start: Int,
        end: Int,
        type: Int
    ) {
        val color = getColor(R.color.tv_color_black)
        ForegroundColorSpan(color)
            .also {
                spannable.setSpan(
                    it,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        AgreementLinkSpan(color, type, this)
            .also {
                spannable.setSpan(
                    it,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }


}
