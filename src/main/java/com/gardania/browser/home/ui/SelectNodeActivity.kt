/*
 * Shows the VIP and guest node lists, lets the user pick a node or an automatic entry, and
 * reconnects the VPN to that choice. initLists builds each adapter's list as a synthetic automatic
 * entry followed by the groups held in SelectorUtils, marking children whose guid equals
 * MmkvManager.selectServer. setupRecyclers then filters, shows or hides the VIP section and
 * attaches adapters and listeners, so initView calls initLists first. The shared selectListener
 * sends picks to connectionMode, which saves the guid, stops a running service and starts again in
 * lifecycleScope. fetchSubscription starts a refresh or speed test under a timeout timer, and
 * onSubscribeResult rebuilds both lists once a final result code arrives.
 */
package com.gardania.browser.home.ui

import com.gardania.browser.AppViewModelHolder

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.mitabex.base.mvvm.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.gardania.browser.AppViewModel
import com.gardania.browser.MyApplication
import com.gardania.browser.R
import com.gardania.browser.home.adapter.SelectNodeAdapter
import com.gardania.browser.home.bean.SelectorModel
import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.model.SelectModeEvent
import com.gardania.browser.subscribe.ResultCode
import com.gardania.browser.subscribe.SubscribeManager
import com.gardania.browser.ext.setVerticalLayoutManager
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.v2ray.service.V2RayServiceManager
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import databinding.SelectNodeBinding
import decoration.SpacingItemDecoration
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings
import event.EventBus

class SelectNodeActivity : BaseMvvmActivity<SelectNodeBinding, AppViewModel>() {
    /**
     * At most one timer is pending, because fetchSubscription cancels the previous one before
     * starting another. It is also cancelled by a final result in onSubscribeResult and by
     * onDestroy.
     */
    private var timeoutTimer: CountDownTimer? = null
    /**
     * Each adapter is built on first access from its factory's initializer, which normally happens
     * in initLists. If a list is empty there, the adapter is first touched in setupRecyclers.
     */
    val vipAdapter by lazy(VipAdapterFactory(this))
    val guestAdapter by lazy(GuestAdapterFactory(this))
    /**
     * Read in connectionMode after the VPN start: when true, the screen stays open instead of
     * finishing.
     */
    val isAddSite by lazy(IsAddSiteProvider(this))
    // The VPN consent: RESULT_OK starts the service.
    val requestVpnPermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) V2RayServiceManager.startVService(this)
        }
    /**
     * Only the guid or mode is used; isGroup and parentPoint are ignored, so group and node picks
     * reach connectionMode the same way.
     */
    private val selectListener = object : OnSelectModeClickListener {
        override fun onSelectServer(guidOrMode: String, isGroup: Boolean, parentPoint: SelectorModel) {
            connectionMode(guidOrMode)
        }
    }

    /**
     * Each required child is looked up in turn, and id is set before every lookup, so a failure
     * leaves id naming the first missing view. Several views, such as clGuestMember,
     * clRefreshParent and the title TextViews, are only checked for presence and are not passed
     * into the binding.
     */
    override fun initViewBinding(): SelectNodeBinding {
        val view = layoutInflater.inflate(R.layout.activity_select_node, null, false)
        var id = R.id.clDelay
        val clDelay = (ViewBindings.findChildViewById<BLLinearLayout>(view, id))
        if (clDelay != null) {
            id = R.id.clGuestMember
            if ((ViewBindings.findChildViewById<BLConstraintLayout>(view, id)) != null) {
                id = R.id.clRefresh
                val clRefresh = (ViewBindings.findChildViewById<BLLinearLayout>(view, id))
                if (clRefresh != null) {
                    id = R.id.clRefreshParent
                    if ((ViewBindings.findChildViewById<LinearLayout>(view, id)) != null) {
                        id = R.id.clVipMember
                        val clVipMember = (ViewBindings.findChildViewById<BLConstraintLayout>(view, id))
                        if (clVipMember != null) {
                            id = R.id.guestRecycler
                            val guestRecycler = (ViewBindings.findChildViewById<RecyclerView>(view, id))
                            if (guestRecycler != null) {
                                id = R.id.ivBack
                                val ivBack = (ViewBindings.findChildViewById<ImageView>(view, id))
                                if (ivBack != null) {
                                    id = R.id.ivRefresh
                                    if ((ViewBindings.findChildViewById<ImageView>(view, id)) != null) {
                                        id = R.id.ivRefreshLeft
                                        if ((ViewBindings.findChildViewById<ImageView>(view, id)) != null) {
                                            id = R.id.scrollView
                                            if ((ViewBindings.findChildViewById<NestedScrollView>(view, id)) != null) {
                                                id = R.id.tvGuestTitle
                                                if ((ViewBindings.findChildViewById<TextView>(view, id)) != null) {
                                                    id = R.id.tvRefresh
                                                    if ((ViewBindings.findChildViewById<TextView>(view, id)) != null) {
                                                        id = R.id.tvTitle
                                                        if ((ViewBindings.findChildViewById<TextView>(view, id)) != null) {
                                                            id = R.id.tvVipTitle
                                                            if ((ViewBindings.findChildViewById<TextView>(view, id)) != null) {
                                                                id = R.id.vipRecycler
                                                                val vipRecycler = (ViewBindings.findChildViewById<RecyclerView>(view, id))
                                                                if (vipRecycler != null) {
                                                                    return SelectNodeBinding(
                                                                        view as ConstraintLayout, clDelay,
                                                                        clRefresh, clVipMember, guestRecycler,
                                                                        ivBack, vipRecycler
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into a
        // readable name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The activity uses the shared instance from AppViewModelHolder, so
     * viewModel.vpnRunningLiveData here is the same data that connectionMode reads through the
     * holder.
     */
    override fun initViewModel(): AppViewModel {
        return AppViewModelHolder.getAppViewModel()
    }

    override fun initView() {
        super.initView()
        initLists()
        // ImmersionBar's titleBar call applies status-bar handling to ivBack, so the back button
        // is not drawn under the status bar.
        ImmersionBar.with(this).titleBar(binding.ivBack).init()

        // One listener class serves all three controls; the second argument is the only thing that
        // tells them apart.
        binding.ivBack.setOnClickListener(SelectNodeClickListener(this, 0))
        binding.clRefresh.setOnClickListener(SelectNodeClickListener(this, 1))
        binding.clDelay.setOnClickListener(SelectNodeClickListener(this, 2))
        setupRecyclers()
    }

    /**
     * When a source list is empty, its adapter is not given a new list at all. Example: serverAuto
     * "hand" leaves both first entries as blank SelectorModels, while serverAuto "vip" fills only
     * the VIP one with the selected guid and name.
     */
    fun initLists() {
        if (SelectorUtils.vipList.isNotEmpty()){
            val selectorModel = SelectorModel()
            // The two conditions exclude each other for any serverAuto value, and "default" is
            // split by onlyCanUseGuest, so at most one of the two lists' first entries carries the
            // current guid. That entry shows as selected only while the VPN is running.
            if (MmkvUserManager.serverAuto == "vip" || (MmkvUserManager.serverAuto == "default" && !SelectorUtils.onlyCanUseGuest())){
                selectorModel.guid = MmkvManager.selectServer.toString()
                selectorModel.isSelected = viewModel.vpnRunningLiveData.value == true
                SelectorUtils.findCurrentPointName()?.let {
                    selectorModel.name = it
                }
            }

            // This only sets flags to true and never clears them; clearing is left to
            // resetSelectMode.
            SelectorUtils.vipList.forEach { parent ->
                parent.children.find { it.guid == MmkvManager.selectServer.toString() }?.isSelected = true
            }
            val vipList = arrayListOf<SelectorModel>()
            // The automatic entry must sit at index 0, because refreshChild and resetSelectMode
            // treat index 0 as that entry and every later index as a group.
            vipList.add(selectorModel)
            vipList.addAll(SelectorUtils.vipList)
            vipAdapter.submitList(vipList)
        }

        if (SelectorUtils.guestList.isNotEmpty()){
            val selectorModel = SelectorModel()
            if (MmkvUserManager.serverAuto == "guest" || (MmkvUserManager.serverAuto == "default" && SelectorUtils.onlyCanUseGuest())){
                selectorModel.guid = MmkvManager.selectServer.toString()
                selectorModel.isSelected = viewModel.vpnRunningLiveData.value == true
                SelectorUtils.findCurrentPointName()?.let {
                    selectorModel.name = it
                }
            }

            // Same marking as for the VIP groups, so a node with the stored guid is flagged in
            // whichever list holds it.
            SelectorUtils.guestList.forEach { parent ->
                parent.children.find { it.guid == MmkvManager.selectServer.toString() }?.isSelected = true
            }
            val guestList = arrayListOf<SelectorModel>()
            guestList.add(selectorModel)
            guestList.addAll(SelectorUtils.guestList)
            guestAdapter.submitList(guestList)
        }
    }

    override fun observeViewModel() {
        // Both adapters are cleared before either is marked, so only the entry matching the event
        // stays selected across the VIP and guest lists; then the picked node is connected.
        EventBus.observe(this, SelectModeEvent::class.java, SelectModeEventHandler(this))
    }

    /**
     * Example: picking the guid already stored while the VPN runs does nothing, and the screen
     * stays open. Picking a different guid always saves it and reconnects. Picking the stored guid
     * while stopped starts it without saving again.
     */
    fun connectionMode(guid: String) {
        val selectServer = MmkvManager.selectServer
        // Reconnect unless the chosen server is already the active, running one
        val needConnect = !(guid == selectServer && AppViewModelHolder.getAppViewModel().vpnRunningLiveData.value == true)
        if (guid != selectServer) {
            // A changed guid always makes needConnect true, so saving a new selection always comes
            // with a reconnect.
            MmkvManager.selectServer = guid
        }
        if (needConnect) {
            // A running service is stopped first, so the start below always follows a stopped
            // state.
            if (AppViewModelHolder.getAppViewModel().vpnRunningLiveData.value == true) {
                V2RayServiceManager.stopVService(this)
            }
            lifecycleScope.launch {
                // The starter is created for this activity and invoked inside lifecycleScope;
                // finish is only reached after it returns.
                SelectNodeVpnStarter(this@SelectNodeActivity)()
                if (!isAddSite) {
                    finish()
                }
            }
        }
    }

    /**
     * Nothing is cleared here; the callers rely on resetSelectMode having run first. A match on
     * the automatic entry sets serverAuto to "vip" or "guest" by isVip, and a matching child sets
     * it to "hand". Example: the event guid equals child 2 of the group at index 3, so
     * notifyItemChanged(3, {childSelectIndex: 2}). Bundles are sent as payloads, so the adapter
     * can rebind only the affected parts.
     */
    fun refreshChild(event: SelectModeEvent, adapter: SelectNodeAdapter, isVip: Boolean) {
        adapter.items.forEachIndexed { index, model ->
            // The first item is the automatic-selection entry; the rest are groups with child nodes
            if (index == 0) {
                if (model.guid == event.guid) {
                    model.isSelected = true
                    MmkvUserManager.serverAuto = if (isVip) "vip" else "guest"
                    val bundle = Bundle()
                    bundle.putBoolean("isSelected", model.isSelected)
                    adapter.notifyItemChanged(index, bundle)
                }
            } else {
                model.children.forEachIndexed { childIndex, child ->
                    if (child.guid == event.guid) {
                        child.isSelected = true
                        MmkvUserManager.serverAuto = "hand"
                        val bundle = Bundle()
                        bundle.putInt("childSelectIndex", childIndex)
                        adapter.notifyItemChanged(index, bundle)
                    }
                }
            }
        }
    }

    /**
     * Only entries currently selected get a payload, so unchanged rows are not rebound. For the
     * automatic entry, the payload carries zero delay and empty name and guid, while the model
     * itself only has isSelected cleared.
     */
    fun resetSelectMode(adapter: SelectNodeAdapter) {
        adapter.items.forEachIndexed { index, model ->
            if (index == 0) {
                if (model.isSelected) {
                    model.isSelected = false
                    val bundle = Bundle()
                    bundle.putLong("delay", 0L)
                    bundle.putString("name", "")
                    bundle.putString("guid", "")
                    bundle.putBoolean("isSelected", model.isSelected)
                    adapter.notifyItemChanged(0, bundle)
                }
            } else {
                model.children.forEachIndexed { childIndex, child ->
                    if (child.isSelected) {
                        child.isSelected = false
                        val bundle = Bundle()
                        bundle.putInt("childUnSelectIndex", childIndex)
                        adapter.notifyItemChanged(index, bundle)
                    }
                }
            }
        }
    }

    /**
     * MyApplication.lastTick is stamped with the start time of each request. isFastTest picks
     * between testing all nodes and updating subscriptions, and the same flag is carried in the
     * callback.
     */
    fun fetchSubscription(isFastTest: Boolean) {
        // After 10 s the loading dialog closes even if the callback never arrives, so it cannot
        // stay on screen indefinitely.
        timeoutTimer?.cancel()
        timeoutTimer = TimeoutTimer(this, 0).start()
        MyApplication.lastTick = System.currentTimeMillis()

        val callback = SubscribeUiCallback(this, isFastTest, 0)
        if (isFastTest) {
            SubscribeManager.speedTestAll(callback)
        } else {
            SubscribeManager.startUpdates(false, callback, this)
        }
    }

    /**
     * A refresh ends with COMPLETE_SUCCESS or NODE_UPDATE_FAILED, a speed test with
     * SPEED_TEST_END; then the loading dialog closes and the lists are rebuilt.
     */
    fun onSubscribeResult(code: ResultCode, isFastTest: Boolean) {
        // Any other code, such as an intermediate one, is ignored, so the dialog and timer stay in
        // place until one of the three final codes arrives.
        if (code != ResultCode.COMPLETE_SUCCESS && code != ResultCode.NODE_UPDATE_FAILED && code != ResultCode.SPEED_TEST_END) return
        // A finishing activity skips the teardown and the rebuild, so its lists and dialog are not
        // touched while it closes.
        if (!isFinishing) {
            timeoutTimer?.cancel()
            dismissLoadingDialog()
            initLists()
            setupRecyclers()
        }
    }

    /**
     * Runs on first display and after every final result, so each step must stand repeating: the
     * layout manager and adapter are simply set again. The VIP section's visibility is decided
     * after filterUnavailable has run on both lists, and the guest section is never hidden here.
     */
    fun setupRecyclers() {
        SelectorUtils.fillDelayMap()
        SelectorActivity.filterUnavailable(SelectorUtils.vipList)
        SelectorActivity.filterUnavailable(SelectorUtils.guestList)
        binding.clVipMember.visibility = if (SelectorUtils.vipList.isEmpty()) View.GONE else View.VISIBLE
        binding.vipRecycler.apply {
            setVerticalLayoutManager(false, false)
            // The decoration is added once, so refreshes do not stack it.
            if (itemDecorationCount == 0) addItemDecoration(SpacingItemDecoration(this@SelectNodeActivity).apply {
                setOrientation(RecyclerView.VERTICAL)
            })
            // Both adapters share selectListener, so a pick from either list goes through
            // connectionMode.
            vipAdapter.listener = selectListener
            vipAdapter.setOnItemClickListener(NodeItemClickListener(this@SelectNodeActivity))
            adapter = vipAdapter
        }

        binding.guestRecycler.apply {
            setVerticalLayoutManager(false, false)
            if (itemDecorationCount == 0) addItemDecoration(SpacingItemDecoration(this@SelectNodeActivity).apply {
                setOrientation(RecyclerView.VERTICAL)
            })
            guestAdapter.listener = selectListener
            guestAdapter.setOnItemClickListener(NodeItemClickListener(this@SelectNodeActivity))
            adapter = guestAdapter
        }
    }

    /**
     * Cancelling here keeps a pending timeout from firing after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeoutTimer?.cancel()
    }

    companion object : SelectNodeCompanion()
}
