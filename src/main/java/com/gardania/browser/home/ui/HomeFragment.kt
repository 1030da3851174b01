/*
 * Runs the home screen from shared and local live data. Click handlers set up in initData send
 * users to the login, invite, purchase, node-choice and sign-in screens. The connect switch either
 * calls autoSelectAndConnect or stops the service. Starting goes through VpnService consent in
 * vpnPermissionLauncher before V2RayServiceManager starts the service. The running flag then comes
 * back through vpnRunningLiveData, whose observer restyles the card, resyncs the switch and may
 * request the popup ad. The binding is built by hand in initViewBinding. The popup ad shows only
 * when both a request, tracked by homeAdRequested, and loaded ad data exist.
 */
package com.gardania.browser.home.ui

import com.gardania.browser.AppViewModelHolder

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mitabex.base.mvvm.BaseMvvmFragment
import com.mitabex.base.mvvm.RequestHandler
import com.gyf.immersionbar.ImmersionBar
import com.gardania.browser.InitAssetsTask
import com.gardania.browser.MyApplication
import com.gardania.browser.R
import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.home.vm.FetchHomeAdCoroutine
import com.gardania.browser.home.vm.HandleHomeAdCoroutine
import com.gardania.browser.home.vm.HomeViewModel
import com.gardania.browser.login.LoginActivity
import com.gardania.browser.login.LoginSessionManager
import com.gardania.browser.mine.ui.InviteActivity
import com.gardania.browser.model.CurrentPointEvent
import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.network.bean.Ad
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.v2ray.service.V2RayServiceManager
import com.kyleduo.switchbutton.SwitchButton
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import databinding.HomeBinding
import event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.gardania.browser.ext.AppHelper
import toast.ToastUtil

/**
 * Home screen: starts and stops the connection, shows the selected node, the login and VIP state,
 * and the home app list. Connection state is shared through
 * AppViewModelHolder.getAppViewModel().vpnRunningLiveData.
 */
class HomeFragment : BaseMvvmFragment<HomeBinding, HomeViewModel>() {
    companion object {
        const val STATE_IDLE = 0
    }

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the fragment is created. RESULT_OK from the VPN consent screen starts the service.
     * Any other result puts the card back to disconnected and posts false, so the
     * vpnRunningLiveData observer turns the switch off.
     */
    val vpnPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            startVpn()
        } else {
            updateConnectionState(false)
            AppViewModelHolder.getAppViewModel().vpnRunningLiveData.postValue(false)
            Toast.makeText(
                activity,
                getString(R.string.need_vpn_permission),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Requests POST_NOTIFICATIONS at runtime. The granted flag goes to a HomeResultCallback built
     * with this fragment and 1, cast to the Boolean callback type that RequestPermission delivers.
     */
    private val notificationPermissionLauncher =
        @Suppress("UNCHECKED_CAST")
        registerForActivityResult(ActivityResultContracts.RequestPermission(), HomeResultCallback(this, 1) as ActivityResultCallback<Boolean>)

    // Set by requestHomeAd; the popup ad is shown once it has loaded.
    private var homeAdRequested = false

    /**
     * Runs on every return to the screen. The title bar insets on etSearch are reapplied and the
     * home app list is reloaded each time, which then reaches the homeAppsLiveData observer.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).titleBar(binding.etSearch).init()
        viewModel.loadHomeApps()
    }

    /**
     * Refreshes the server cache, then fetches the home ad. onSuccess and showLoading are set
     * before start so they are in place when the request runs, and the fetched value is handed to
     * HandleHomeAdCoroutine.
     */
    override fun loadData() {
        AppViewModelHolder.getAppViewModel().updateServerCache()
        val homeViewModel = viewModel
        val request = RequestHandler(homeViewModel) { FetchHomeAdCoroutine(homeViewModel)() }
        request.onSuccess = { HandleHomeAdCoroutine(homeViewModel)(it) }
        request.showLoading = true
        request.start()
    }

    override fun initData(view: View) {
        // HomeClickListener gets this fragment with tag 0 for the search bar, and with tag 3 for
        // the trial button below.
        binding.etSearch.setOnClickListener(HomeClickListener(this, 0))
        // Logged-out users go to LoginActivity. Otherwise the click is forwarded to the switch,
        // whose performClick toggles it and so runs the checked-change listener below.
        binding.clConnect.setOnClickListener {
            if (!AppHelper.isLogin()) {
                activity?.startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            binding.btnConnect.performClick()
        }
        binding.clInvite.setOnClickListener {
            if (!AppHelper.isLogin()) {
                activity?.startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            activity?.startActivity(Intent(activity, InviteActivity::class.java))
        }
        binding.btnTry.setOnClickListener {
            if (!AppHelper.isLogin()) {
                activity?.startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            HomeClickListener(this, 3).onClick(it)
        }
        binding.btnUpgrade.setOnClickListener {
            activity?.startActivity(Intent(activity, PayActivity::class.java))
        }
        binding.tvSelect.setOnClickListener {
            activity?.startActivity(Intent(activity, SelectorActivity::class.java))
        }
        binding.clSignIn.setOnClickListener {
            activity?.startActivity(Intent(activity, SignInActivity::class.java))
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33. With no activity the let
        // yields null, which is not PERMISSION_GRANTED, so the request is launched in that case
        // too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (activity?.let {
                    ContextCompat.checkSelfPermission(it, Manifest.permission.POST_NOTIFICATIONS)
                } != PackageManager.PERMISSION_GRANTED
            ) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        binding.btnConnect.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Turning on with no stored server reverts the switch.
                // setCheckedImmediatelyNoEvent keeps this listener from running again for the
                // revert.
                if (MmkvManager.selectServer.isNullOrEmpty()) {
                    Toast.makeText(
                        activity,
                        getString(R.string.toast_no_selected_node),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.btnConnect.setCheckedImmediatelyNoEvent(false)
                    return@setOnCheckedChangeListener
                }
            }

            // The switch is locked for 1000 ms after each toggle so rapid taps cannot start and
            // stop the service on top of each other.
            binding.btnConnect.isEnabled = false
            binding.root.postDelayed({
                binding.btnConnect.isEnabled = true
            }, 1000)
            // The card is restyled at once from the requested state, before the service reports
            // back.
            updateConnectionState(isChecked)
            try {
                // The running state comes back from the service; the vpnRunningLiveData observer
                // then syncs the switch and shows the start or stop toast.
                if (isChecked) autoSelectAndConnect() else activity?.let { V2RayServiceManager.stopVService(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.ivEdit.setOnClickListener {
            // Both edit controls rerun the automatic choice and connect, whatever the switch
            // currently shows.
            autoSelectAndConnect()
        }
        binding.tvEdit.setOnClickListener {
            autoSelectAndConnect()
        }
    }

    override fun initArgs(view: View) {
        // The trial button stays hidden once tryAlready is set.
        if (MmkvUserManager.tryAlready) binding.btnTry.isVisible = false
    }

    override fun observeViewModel() {
        super.observeViewModel()
        AppViewModelHolder.getAppViewModel().vpnRunningLiveData.observe(this) { isRunning ->
            updateConnectionState(isRunning)
            // Keeps the switch in step with state set elsewhere, for example the permission result
            // or a failure in autoSelectAndConnect, without running its listener again.
            SwitchStateHandler(this)(isRunning)
            if (isRunning) {
                Toast.makeText(
                    activity,
                    getString(R.string.toast_services_start),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // On a stop, the popup ad is requested only when the home list is null or empty, a
                // server is still selected and threeFail is not set.
                if (viewModel.homeAppsLiveData.value.isNullOrEmpty()
                    && !MmkvManager.selectServer.isNullOrEmpty()
                    && MmkvUserManager.threeFail.not()
                )
                    requestHomeAd(1)


                // The stop toast needs isBrowserUsed and a selected server. A stop posted because
                // no server could be chosen therefore stays silent.
                if (MmkvUserManager.isBrowserUsed && !MmkvManager.selectServer.isNullOrEmpty())
                    Toast.makeText(
                        activity,
                        getString(R.string.toast_services_stop),
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
        // A failed guest registration (null) falls back to requesting a guest login again.
        AppViewModelHolder.getAppViewModel().guestRegisterLiveData.observe(this) {
            if (it == null) LoginSessionManager.requestGuestLogin(null)
        }
        AppViewModelHolder.getAppViewModel().userInfoLiveData.observe(this) {
            // VIP users get the activated sign-in card with an untinted avatar and white text.
            // Others get the gray tint and gray text.
            if (MmkvUserManager.isVip) {
                binding.clSignIn.isActivated = true
                binding.root.findViewById<ImageView>(R.id.icSignInAvatar).imageTintList = null
                binding.root.findViewById<TextView>(R.id.tvCollection)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                binding.clSignIn.isActivated = false
                binding.root.findViewById<ImageView>(R.id.icSignInAvatar).imageTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.text_gray_color)
                binding.root.findViewById<TextView>(R.id.tvCollection)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_gray_color))
            }
            // Logged-in users see the member label, and the point line only when VIP. Logged-out
            // users see the login prompt, the current point name and no country.
            if (AppHelper.isLogin()) {
                binding.tvVIPMember.text = getString(R.string.home_member_1)
                binding.tvConnectPoint.isVisible = MmkvUserManager.isVip
            } else {
                binding.tvConnectPoint.text = getString(R.string.login_3)
                binding.tvVIPMember.text = getString(R.string.home_must_login)
                binding.tvSelect.text = SelectorUtils.findCurrentPointName()
                binding.tvConnectCountry.isVisible = false
                binding.tvConnectPoint.isVisible = true
            }
            // threeFailReal is consumed here. Its message replaces the member label once and the
            // flag is cleared, so later user info updates show the normal label.
            if (MmkvUserManager.threeFailReal) {
                binding.tvVIPMember.text = getString(R.string.toast_error_tips_4)
                MmkvUserManager.threeFailReal = false
            }
        }
        AppViewModelHolder.getAppViewModel().countdownTextLiveData.observe(this) {
            binding.root.findViewById<TextView>(R.id.tvCollection).text = it
        }
        // InitAssetsTask runs on the IO dispatcher in the app view model scope, so it is not
        // cancelled with this fragment. It starts only when the activity and its assets are
        // present.
        activity?.let {
            it.assets?.also { assets ->
                val appViewModel = AppViewModelHolder.getAppViewModel()
                appViewModel.viewModelScope.launch(Dispatchers.IO, block = InitAssetsTask(appViewModel, assets))
            }
        }
        viewModel.homeAppsLiveData.observe(this) {
            // Logged-in VIP users see the whole list and get no ad. Everyone else triggers the ad
            // request. Their list is cut to its first two entries unless threeFailReal is set, so
            // five apps show as two.
            if (AppHelper.isLogin() && MmkvUserManager.isVip) {
                AppsListHandler(this)(it)
            } else {
                if (MmkvUserManager.threeFailReal) {
                    AppsListHandler(this)(it)
                    requestHomeAd(2)
                } else {
                    AppsListHandler(this)(it.take(2))
                    requestHomeAd(2)
                }
            }
        }
        // With no popup ad the sign-in prompt may show instead.
        viewModel.popupLiveData.observe(this) {
            // Each new popup list goes first to the sign-in prompt handler. showHomeAd then shows
            // the first ad only if a request is pending.
            SignInPromptHandler(this)(it)
            showHomeAd(it)
        }
        viewModel.errorLiveData.observe(this) {
            // A view model error hides the sign-in card and resets the collection text to the
            // sign-in title.
            binding.clSignIn.isVisible = false
            binding.root.findViewById<TextView>(R.id.tvCollection).text = getString(R.string.sign_in_title)
        }
        // Everything is made visible first. The null branch then hides only the country.
        EventBus.observe(this, CurrentPointEvent::class.java) { connectedPoint ->
            binding.tvConnectCountry.isVisible = true
            binding.tvConnectPoint.isVisible = true
            binding.ivEdit.isVisible = true
            binding.tvSelect.isVisible = true
            binding.btnUpgrade.isVisible = true
            binding.tvSelect.text = connectedPoint.item
            // A null item means no node: the switch is disabled and labelled with the select-line
            // text, and the country is hidden. Otherwise the switch is enabled and the card
            // restyled from the current running value.
            if (connectedPoint.item == null) {
                binding.btnConnect.setText(getString(R.string.select_line))
                binding.btnConnect.isEnabled = false
                binding.tvConnectCountry.isVisible = false
                binding.tvConnectPoint.text = getString(R.string.select_line)
            } else {
                binding.btnConnect.setText("Enable")
                binding.btnConnect.isEnabled = true
                binding.tvConnectPoint.text = getString(R.string.toast_error_tips_1)
                binding.tvConnectPoint.isSelected = true
                binding.tvConnectPoint.isClickable = true
                // value is a nullable Boolean, so a LiveData with nothing posted yet counts as not
                // running.
                if (AppViewModelHolder.getAppViewModel().vpnRunningLiveData.value == true) {
                    updateConnectionState(true)
                } else {
                    updateConnectionState(false)
                }
            }
        }
    }

    override fun initViewBinding(): HomeBinding {
        // Each id in the chain must resolve to a child of the requested type. The first miss
        // leaves the run block with id still holding that view, and its resource name goes into
        // the exception. For example, a missing tvEdit gives a message naming tvEdit.
        val view = layoutInflater.inflate(R.layout.fragment_home, null, false)
        // Id of the view being looked up; reported when it is missing from the layout
        var id = R.id.btnConnect
        run {
            val btnConnect = ViewBindings.findChildViewById<SwitchButton>(view, id) ?: return@run
            id = R.id.btnTry
            val btnTry = ViewBindings.findChildViewById<BLTextView>(view, id) ?: return@run
            id = R.id.btnUpgrade
            val btnUpgrade = ViewBindings.findChildViewById<BLTextView>(view, id) ?: return@run
            id = R.id.cardPoint
            val cardPoint = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.cardPointContainer
            val cardPointContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.clConnect
            val clConnect = ViewBindings.findChildViewById<BLConstraintLayout>(view, id) ?: return@run
            id = R.id.clInvite
            val clInvite = ViewBindings.findChildViewById<BLConstraintLayout>(view, id) ?: return@run
            id = R.id.clSignIn
            val clSignIn = ViewBindings.findChildViewById<BLConstraintLayout>(view, id) ?: return@run
            id = R.id.etSearch
            val etSearch = ViewBindings.findChildViewById<BLConstraintLayout>(view, id) ?: return@run
            id = R.id.icConnectAvatar
            val icConnectAvatar = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.icInviteAvatar
            // icInviteAvatar, icSignInAvatar, textSearch and tvCollection are not kept in the
            // binding but must still exist. The observers later reach icSignInAvatar and
            // tvCollection through findViewById.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.icSignInAvatar
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivEdit
            val ivEdit = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.textSearch
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvCollection
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvConnectCountry
            val tvConnectCountry = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvConnectPoint
            val tvConnectPoint = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvEdit
            val tvEdit = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvPointUpgrade
            val tvPointUpgrade = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvSelect
            val tvSelect = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvVIPDesc
            val tvVIPDesc = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvVIPMember
            val tvVIPMember = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The inflated root must be a NestedScrollView, or the cast throws.
            return HomeBinding(
                view as NestedScrollView,
                btnConnect, btnTry, btnUpgrade, cardPoint, cardPointContainer,
                clConnect, clInvite, clSignIn, etSearch,
                icConnectAvatar, ivEdit, recyclerView, tvConnectCountry, tvConnectPoint,
                tvEdit, tvPointUpgrade, tvSelect, tvVIPDesc, tvVIPMember
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * NewInstanceFactory builds HomeViewModel through its no-argument constructor, and the
     * instance is scoped to this fragment.
     */
    override fun initViewModel(): HomeViewModel = ViewModelProvider(
        this, ViewModelProvider.NewInstanceFactory()
    ).get(HomeViewModel::class.java)

    @Suppress("NestedBlockDepth")
    fun autoSelectAndConnect() {
        try {
            // The reported statistic is 2 for the hand setting and 1 for every other setting.
            if (MmkvUserManager.serverAuto == "hand")
                AppViewModelHolder.getAppViewModel().reportPointStatistics(PointStatisticsBean(2))
            else
                AppViewModelHolder.getAppViewModel().reportPointStatistics(PointStatisticsBean(1))
            // default picks VIP servers unless onlyCanUseGuest is true, and vip or guest force
            // that list. Any other value, hand included, matches neither branch and keeps the
            // stored selectServer.
            val isVipAutoAble =
                (MmkvUserManager.serverAuto == "default" && !SelectorUtils.onlyCanUseGuest()) || MmkvUserManager.serverAuto == "vip"
            val isGuestAutoAble =
                (MmkvUserManager.serverAuto == "default" && SelectorUtils.onlyCanUseGuest()) || MmkvUserManager.serverAuto == "guest"
            // Both lists are shuffled on every call, so the first entry taken below is random. An
            // empty list makes first throw, and the catch treats that as a failed start.
            SelectorUtils.vipList.shuffle()
            SelectorUtils.guestList.shuffle()
            when {
                isVipAutoAble -> {
                    val list = SelectorUtils.vipList
                    // selectServer and serverAuto are written, and the child flagged, only when
                    // some child in the list has the first entry's guid. With no match, the
                    // previous selection stays.
                    val first = list.first()
                    for (group in list) {
                        for (itemServerCache in group.children) {
                            if (itemServerCache.guid == first.guid) {
                                MmkvManager.selectServer = first.guid
                                MmkvUserManager.serverAuto = "vip"
                                itemServerCache.isSelected = true
                            }
                        }
                    }
                }

                isGuestAutoAble -> {
                    // Mirrors the VIP branch over the guest list, setting serverAuto to guest.
                    val list = SelectorUtils.guestList
                    val first = list.first()
                    for (group in list) {
                        for (itemServerCache in group.children) {
                            if (itemServerCache.guid == first.guid) {
                                MmkvManager.selectServer = first.guid
                                MmkvUserManager.serverAuto = "guest"
                                itemServerCache.isSelected = true
                            }
                        }
                    }
                }
            }
            if (MmkvManager.selectServer.isNullOrEmpty()) {
                // Posting false lets the vpnRunningLiveData observer turn the switch and card back
                // off.
                AppViewModelHolder.getAppViewModel().vpnRunningLiveData.postValue(false)
            } else {
                // prepare returns null when VPN consent already exists; otherwise the consent
                // screen is shown and its result starts the service.
                val intent = VpnService.prepare(activity)
                if (intent == null) startVpn() else vpnPermissionLauncher.launch(intent)
                SelectorUtils.findCurrentPointName()
            }
        } catch (e: Exception) {
            // Any exception here, an empty server list included, shows the failure toast, marks
            // the VPN as not running and asks for a guest login.
            activity?.apply {
                ToastUtil.show(
                    this,
                    getString(R.string.toast_services_failure)
                )
            }
            e.printStackTrace()
            AppViewModelHolder.getAppViewModel().vpnRunningLiveData.postValue(false)
            LoginSessionManager.requestGuestLogin(null)
        }
    }

    fun startVpn() {
        // Does nothing once the fragment is detached from its activity.
        activity?.let { V2RayServiceManager.startVService(it) }
    }

    /**
     * Shows the home popup ad once it has loaded; the code asks for it for users who are not VIP
     * and after the VPN stops.
     */
    fun requestHomeAd(type: Int) {
        // The flag is set before the attempt. If the ads have not loaded yet, the popupLiveData
        // observer shows them when they arrive.
        homeAdRequested = true
        showHomeAd(viewModel.popupLiveData.value)
    }

    private fun showHomeAd(ads: List<Ad>?) {
        // Needs both a loaded ad and a pending request. Clearing the flag before showing makes one
        // request give one popup. For example, requestHomeAd with no ads keeps the flag, the later
        // list shows once, and the next list shows nothing.
        val ad = ads?.firstOrNull() ?: return
        if (!homeAdRequested) return
        homeAdRequested = false
        XPopup.Builder(requireActivity()).isDestroyOnDismiss(true).asCustom(HomeAdDialog(requireActivity(), ad)).show()
    }

    @SuppressLint("SetTextI18n")
    fun updateConnectionState(isConnected: Boolean) {
        // The selected state switches the connected styling of these views. The status text takes
        // index 0 of connection_connected_status when connected and 1 otherwise.
        binding.cardPointContainer.isSelected = isConnected
        binding.cardPoint.isSelected = isConnected
        binding.tvPointUpgrade.isSelected = isConnected
        binding.btnUpgrade.isSelected = isConnected
        binding.tvVIPDesc.isSelected = isConnected
        binding.tvPointUpgrade.text =
            resources.getStringArray(R.array.connection_connected_status)[if (isConnected) 0 else 1]
    }
}
