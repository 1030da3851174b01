/*
 * Payment screen listing VIP prices and payment types. initView wires three RecyclerViews, sending
 * price and pay-type item clicks to ClickDispatcher with codes 1 and 2. observeViewModel feeds
 * four PayViewModel LiveData into handler classes that receive this activity. Status polling runs
 * as pollRunnable on a main-looper handler: onRestart posts it again when orderData holds an
 * order, and onDestroy removes it. showLoading and payStatusDialog share loadingView, which
 * payStatusDialog dismisses before the status popup appears.
 */
package com.gardania.browser.home.ui

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.ActivityPayBinding
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.mitabex.base.mvvm.FunctionObserver
import com.gardania.browser.R
import com.gardania.browser.ext.setGridLayoutManager
import com.gardania.browser.ext.setHorizontalLayoutManager
import com.gardania.browser.ext.setVerticalLayoutManager
import com.gardania.browser.home.adapter.HomeMultiTypeAdapter
import com.gardania.browser.home.adapter.PayTypeAdapter
import com.gardania.browser.home.adapter.VipPriceAdapter
import com.gardania.browser.home.dialog.PayStatusDialog
import com.gardania.browser.home.vm.PayViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import util.LocaleUtil
import decoration.SpacingItemDecoration
import popup.PopupConfig
import androidx.viewbinding.ViewBindings
import com.gardania.browser.ext.AppResources
import com.gardania.browser.ClickDispatcher
import popup.PopupBuilder
import com.gardania.browser.ext.AppValues

class PayActivity : BaseMvvmActivity<ActivityPayBinding, PayViewModel>() {

    var selectedIndex = 0

    /**
     * Created once by showLoading and then reused; it stays null until the first showLoading call.
     */
    var loadingView: LoadingPopupView? = null

    /**
     * Main-looper Handler, so pollRunnable runs on the UI thread and can touch views.
     */
    val handler = Handler(Looper.getMainLooper())
    val MAX_RETRY = 3

    /**
     * Both adapters come from AppValues factories on first use; the cast throws ClassCastException
     * if a factory returns another type.
     */
    val payListAdapter: PayTypeAdapter by lazy { AppValues.payTypeAdapter.invoke() as PayTypeAdapter }

    val payMemberPriceAdapter: VipPriceAdapter by lazy { AppValues.vipPriceAdapter.invoke() as VipPriceAdapter }

    override fun initViewBinding(): ActivityPayBinding {
        // Inflated without a parent; ViewBindings then checks every id below, throwing with the
        // resource name when an id is not found.
        val view = layoutInflater.inflate(R.layout.activity_pay, null, false)

        val id = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        val id1 = R.id.ivPayBrickwork
        // ivPayBrickwork, llSelectPay, tvTitle and tvVipMember are only checked for presence and
        // are not passed to ActivityPayBinding.
        ViewBindings.findChildViewById<ImageView>(view, id1)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")

        val id2 = R.id.llSelectPay
        ViewBindings.findChildViewById<BLConstraintLayout>(view, id2)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")

        val id3 = R.id.memberPriceRecycler
        val memberPriceRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id3)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")

        val id4 = R.id.memberRecycler
        val memberRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id4)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")

        val id5 = R.id.payRecycler
        val payRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id5)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id5)}")

        val id6 = R.id.tvPay
        val tvPay = ViewBindings.findChildViewById<BLTextView>(view, id6)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id6)}")

        val id7 = R.id.tvSelectPrice
        val tvSelectPrice = ViewBindings.findChildViewById<TextView>(view, id7)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id7)}")

        val id8 = R.id.tvTitle
        ViewBindings.findChildViewById<TextView>(view, id8)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id8)}")

        val id9 = R.id.tvVipMember
        ViewBindings.findChildViewById<ImageView>(view, id9)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id9)}")

        return ActivityPayBinding(
            view as ConstraintLayout,
            ivBack,
            memberPriceRecycler,
            memberRecycler,
            payRecycler,
            tvPay,
            tvSelectPrice
        )
    }

    fun payStatusDialog(type: Int) {
        // Closes the loading popup first so it is not left showing beneath the status popup.
        loadingView?.dismiss()
        val builder = PopupBuilder(this)
        // Destroyed on dismiss and closable neither by back press nor by an outside tap, so the
        // confirm button in PayStatusDialog is what closes it.
        builder.isDestroyOnDismiss(true)
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
        val dialog: BasePopupView = PayStatusDialog(this, type)
        // Throws ClassCastException if the builder's d is not a PopupConfig.
        dialog.popupInfo = builder.popupInfo as PopupConfig
        dialog.show()
    }

    fun showLoading() {
        // Built only on the first call; later calls show the same LoadingPopupView again.
        if (loadingView == null) {
            val builder = PopupBuilder(this)
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            // The title is entry 0 of pay_status, the same text PayStatusDialog shows for
            // DEFAULT_TYPE.
            val title = resources.getStringArray(R.array.pay_status)[0]
            val loading = LoadingPopupView(builder.context)
            loading.setTitle(title)
            loading.setStyle(LoadingPopupView.Style.ProgressBar)
            loading.popupInfo = builder.popupInfo as PopupConfig
            loadingView = loading
        }
        // The !! holds because the branch above fills loadingView whenever it is null.
        loadingView!!.show()
    }

    override fun initListener() {
        // Both clicks go to PayClickListener, told apart by the int: 0 for ivBack, 1 for tvPay.
        binding.ivBack.setOnClickListener(PayClickListener(this, 0))
        binding.tvPay.setOnClickListener(PayClickListener(this, 1))
    }

    /**
     * NewInstanceFactory requires PayViewModel to have a public no-argument constructor.
     */
    override fun initViewModel(): PayViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[PayViewModel::class.java]
    }

    override fun initView() {
        super.initView()

        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this)
        // titleBar(ivBack) makes ImmersionBar offset the back button by the status bar height, and
        // init applies the settings.
        immersionBar.titleBar(binding.ivBack)
        immersionBar.init()

        // recycler is reassigned for each list, so every setting that follows applies to whichever
        // RecyclerView it last pointed to.
        var recycler = binding.memberPriceRecycler
        recycler.setHorizontalLayoutManager(false, true)
        recycler.addItemDecoration(SpacingItemDecoration(this).apply {
            setSize(10)
        })
        val priceAdapter = payMemberPriceAdapter
        // Price clicks go to ClickDispatcher with code 1 and pay-type clicks with code 2, both
        // with this activity.
        priceAdapter.setOnItemClickListener(ClickDispatcher(1, priceAdapter, this))
        recycler.adapter = priceAdapter

        recycler = binding.payRecycler
        recycler.setVerticalLayoutManager(true, false)
        recycler.addItemDecoration(SpacingItemDecoration(this).apply {
            setSize(1)
            setColor(AppResources.getColor(R.color.bg_color_3))
        })
        val payAdapter = payListAdapter
        payAdapter.setOnItemClickListener(ClickDispatcher(2, payAdapter, this))
        recycler.adapter = payAdapter

        recycler = binding.memberRecycler
        recycler.setGridLayoutManager(4)
        // Four empty strings give the four-column grid exactly one row of items.
        recycler.adapter = HomeMultiTypeAdapter(0).apply {
            submitList(LocaleUtil.toList(arrayOf<Any>("", "", "", "")))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        getViewModel().apply {
            // Each LiveData gets a FunctionObserver with the same 3 and its own handler; all
            // observe with this activity as lifecycle owner, so updates stop once it is destroyed.
            userData.observe(this@PayActivity, FunctionObserver(3, PayVipListHandler(this@PayActivity)))
            payData.observe(this@PayActivity, FunctionObserver(3, PayTypeListHandler(this@PayActivity)))
            orderData.observe(
                this@PayActivity,
                FunctionObserver(3, PayOrderHandler(this@PayActivity))
            )
            statusData.observe(
                this@PayActivity,
                FunctionObserver(3, PayStatusHandler(this@PayActivity))
            )
        }
    }

    /**
     * The field initialiser runs at construction, so the poller exists before any onRestart can
     * post it.
     */
    val pollRunnable = PayStatusPoller(this)

    override fun onDestroy() {
        super.onDestroy()
        // Removing pending posts keeps pollRunnable from running after the activity is destroyed.
        handler.removeCallbacks(pollRunnable)
    }

    override fun onRestart() {
        super.onRestart()
        // Resume polling only while an order is pending
        var bean = getViewModel().orderData.value
        if (bean != null) {
            // Posted rather than called directly, so the first poll runs on the next main-loop
            // pass after onRestart returns.
            handler.post(pollRunnable)
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
