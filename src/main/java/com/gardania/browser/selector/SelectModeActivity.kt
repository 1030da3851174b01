/*
 * Shows proxy nodes in two lists, a primary one from SelectorUtils.vipList and a secondary one
 * from SelectorUtils.guestList, and restarts the VPN service on the node the user picks. Each list
 * starts with a header row of type SelectorModel, followed by group rows that hold child nodes.
 * Tapping a header picks the lowest-delay node and passes it to AppHelper.postNodePick, while
 * tapping a group row only expands or collapses it. A SelectModeEvent from EventBus moves the
 * selection marks in both lists and calls selectServer, which saves the guid and restarts the
 * service. The connect button runs a subscription update that rebuilds the lists, and a second
 * press within five seconds shows a dialog instead.
 */
package com.gardania.browser.selector

import com.gardania.browser.AppViewModelHolder

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.gardania.browser.AppViewModel
import com.gardania.browser.MyApplication
import com.gardania.browser.R
import com.gardania.browser.ext.setVerticalLayoutManager
import com.gardania.browser.home.adapter.SelectNodeAdapter
import com.gardania.browser.home.bean.SelectorModel
import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.selector.dialog.SelectModeDialog
import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.model.SelectModeEvent
import com.gardania.browser.subscribe.ResultCode
import com.gardania.browser.subscribe.SubscribeCallback
import com.gardania.browser.subscribe.SubscribeManager
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.v2ray.service.V2RayServiceManager
import com.gardania.browser.v2ray.util.JsonUtil
import com.lxj.xpopup.XPopup
import databinding.ActivitySelectModeBinding
import decoration.SpacingItemDecoration
import event.EventBus
import com.gardania.browser.ext.AppResources
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import com.gardania.browser.ext.AppHelper

class SelectModeActivity :
    BaseMvvmActivity<ActivitySelectModeBinding, AppViewModel>() {

    companion object {
        fun start(context: Context) {
            startWithAddSite(context, false)
        }

        /**
         * The flag is read once, lazily, by isAddSite, which passes it to both adapters and to
         * AppHelper.canPickNode.
         */
        fun startWithAddSite(context: Context, isAddSite: Boolean) {
            context.startActivity(Intent(context, SelectModeActivity::class.java).apply {
                putExtra("isAddSite", isAddSite)
            })
        }
    }

    /**
     * Zero means no test has run yet; the value is set only when a subscription test starts, not
     * when the throttle dialog is shown.
     */
    var lastConnectTime: Long = 0
    /**
     * The service starts only after the user grants VPN permission; if the user refuses, nothing
     * happens.
     */
    val vpnPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == RESULT_OK) {
                V2RayServiceManager.startVService(this)
            }
        }

    /**
     * The boolean argument is true for the primary adapter; itemClickListener tells the two
     * adapters apart by identity.
     */
    val primaryAdapter: SelectNodeAdapter by lazy {
        SelectNodeAdapter(true, isAddSite)
    }
    val secondaryAdapter: SelectNodeAdapter by lazy {
        SelectNodeAdapter(false, isAddSite)
    }
    /**
     * Lazy, so the extra is read only after the intent exists; a missing extra gives false.
     */
    val isAddSite: Boolean by lazy {
        intent.getBooleanExtra("isAddSite", false)
    }

    val itemClickListener = object : BaseQuickAdapter.OnItemClickListener<SelectorModel> {
        override fun onClick(
            adapter: BaseQuickAdapter<SelectorModel, *>,
            view: View,
            position: Int
        ) {
            val isPrimary = adapter == primaryAdapter
            val isHeader = position == 0
            val item = adapter.items[position]

            if (isHeader) {
                // The helper can veto the pick, and the code returns before the header row is
                // changed.
                if (!AppHelper.canPickNode(this@SelectModeActivity, isPrimary, isAddSite, null)) return
                val selected = findSelectedServer(if (isPrimary) primaryAdapter else secondaryAdapter)
                // The header row is changed in place to copy the chosen node's guid, name and
                // delay, then redrawn in full.
                item.guid = selected.guid
                item.name = selected.name
                item.delay = selected.delay
                item.isSelected = true
                adapter.notifyItemChanged(position)
            } else {
                // On a group row the payload bundle lets the adapter rebind only the expand state,
                // not the whole row.
                item.isExpanded = !item.isExpanded
                adapter.notifyItemChanged(position, bundleOf("isExpanded" to item.isExpanded))
            }

            // Only a header tap counts as a pick; taps on group rows never reach postNodePick.
            if (isHeader) {
                AppHelper.postNodePick(item, isPrimary, true)
            }
        }
    }

    override fun initViewModel(): AppViewModel {
        return AppViewModelHolder.getAppViewModel()
    }

    override fun initViewBinding(): ActivitySelectModeBinding {
        return ActivitySelectModeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        refreshList()
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        binding.toolbar.setOnClickListener { onBackClick(it) }
        binding.connectButton.setOnClickListener { onConnectClick(it) }
        initPrimaryRecycler()
        initSecondaryRecycler()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Only COMPLETE_SUCCESS dismisses the loading dialog and rebuilds the lists; every other
     * status leaves the screen as it is.
     */
    fun startSubscribeTest() {
        val interceptor = object : SubscribeCallback {
            override fun onResult(status: ResultCode, data: Any?) {
                Log.d(
                    "SelectModeActivity",
                    "收到订阅测速回调 status=$status data=$data"
                )
                // The callback's thread is not fixed here, so dialog and list updates are moved to
                // the UI thread.
                runOnUiThread {
                    when (status) {
                        ResultCode.COMPLETE_SUCCESS -> {
                            dismissLoadingDialog()
                            refreshList()
                        }

                        else -> {}
                    }
                }
            }
        }
        SubscribeManager.startUpdates(true, interceptor, this)
    }

    private fun onConnectClick(view: View) {
        val time = System.currentTimeMillis()
        // Example: a test starts at t=10000, then a press at 14000 gives 14000 <= 15000 and shows
        // the dialog, while a press at 15001 starts a new test. Because the dialog branch leaves
        // lastConnectTime unchanged, the window always counts from the last real start.
        if (lastConnectTime != 0L && time <= lastConnectTime + 5000) {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(SelectModeDialog(this))
                .show()
        } else {
            showLoadingDialog()
            startSubscribeTest()
            lastConnectTime = time
        }
    }

    override fun observeViewModel() {
        // Both lists are cleared before either is marked, so only rows matching the event's guid
        // stay selected across both lists; the service switch comes last.
        EventBus.observe(this, SelectModeEvent::class.java) { event ->
            when (event) {
                is SelectModeEvent -> {
                    clearSelection(primaryAdapter)
                    clearSelection(secondaryAdapter)
                    updateSelection(event, primaryAdapter)
                    updateSelection(event, secondaryAdapter)
                    selectServer(event.guid)
                }
            }
        }
    }

    fun initPrimaryRecycler() {
        binding.primaryTitle.isVisible = SelectorUtils.vipList.isNotEmpty()
        binding.primaryRecycler.apply {
            setVerticalLayoutManager(false, false)
            addItemDecoration(SpacingItemDecoration(this@SelectModeActivity).apply {
                includeEdge = true
                setSize(1)
                setColor(AppResources.getColor(R.color.white_50))
            })
            primaryAdapter.setOnItemClickListener(itemClickListener)
            adapter = primaryAdapter
        }
    }

    fun initSecondaryRecycler() {
        binding.secondaryRecycler.apply {
            setVerticalLayoutManager(false, false)
            addItemDecoration(SpacingItemDecoration(this@SelectModeActivity).apply {
                includeEdge = true
                setSize(1)
                setColor(AppResources.getColor(R.color.white_50))
            })
            secondaryAdapter.setOnItemClickListener(itemClickListener)
            adapter = secondaryAdapter
        }
    }

    /**
     * In a group row, only the first selected child is unmarked and the row is rebound with its
     * children as JSON. On the header row only isSelected changes in the model, but the payload
     * blanks the name, guid and delay that the view shows.
     */
    fun clearSelection(adapter: SelectNodeAdapter) {
        adapter.items.forEachIndexed { index, group ->
            if (index != 0) {
                group.children.firstOrNull { it.isSelected }?.let {
                    it.isSelected = false
                    adapter.notifyItemChanged(index, bundleOf("childrenJson" to JsonUtil.toJson(group.children)))
                }
            } else if (group.isSelected) {
                group.isSelected = false
                adapter.notifyItemChanged(0, bundleOf("name" to "", "guid" to "", "delay" to 0L, "isSelected" to group.isSelected))
            }
        }
    }

    /**
     * Every group row with a child whose guid matches gets that child marked, so one guid present
     * in both lists is marked in both.
     */
    fun updateSelection(event: SelectModeEvent, adapter: SelectNodeAdapter) {
        adapter.items.forEachIndexed { index, group ->
            if (index == 0) {
                // The header row is marked when its guid matches; other picks mark a child inside a
                // group row.
                if (group.guid == event.guid) {
                    group.isSelected = true
                    adapter.notifyItemChanged(index, bundleOf("isSelected" to group.isSelected))
                }
            } else {
                group.children.firstOrNull { it.guid == event.guid }?.let {
                    it.isSelected = true
                    adapter.notifyItemChanged(index, bundleOf("childrenJson" to JsonUtil.toJson(group.children)))
                }
            }

        }
    }

    fun selectServer(selectGuid: String) {
        val current = MmkvManager.getSelectServer()
        // A restart is skipped only when the guid is already saved and the VPN is running.
        // Example: saved "a", pick "a" while running gives no restart; the same pick while stopped
        // gives a restart.
        val shouldRestart = !(selectGuid == current && AppViewModelHolder.getAppViewModel().vpnRunningLiveData.value == true)

        if (selectGuid != current) {
            MmkvManager.setSelectServer(selectGuid)
        }

        // A statistic is sent on each call, whether or not a restart follows: 2 when serverAuto is
        // "hand", otherwise 1.
        if (MmkvUserManager.serverAuto == "hand") {
            AppViewModelHolder.getAppViewModel().reportPointStatistics(PointStatisticsBean(2))
        } else {
            AppViewModelHolder.getAppViewModel().reportPointStatistics(PointStatisticsBean(1))
        }
        if (shouldRestart) {
            if (AppViewModelHolder.getAppViewModel().vpnRunningLiveData.value == true) {
                // A running service is stopped first, and the 500 ms delay falls between the stop
                // and the permission check with the new start.
                V2RayServiceManager.stopVService(this)
            }
            lifecycleScope.launch {
                try {
                    delay(500)
                    val intent = VpnService.prepare(this@SelectModeActivity)
                    // VpnService.prepare returns null when this app already holds VPN permission;
                    // otherwise its intent is launched and vpnPermissionLauncher starts the
                    // service on approval.
                    if (intent == null) {
                        V2RayServiceManager.startVService(this@SelectModeActivity)
                    } else {
                        vpnPermissionLauncher.launch(intent)
                    }
                } catch (e: Exception) {
                    // Any failure during the permission check or the start is only logged; no
                    // retry or message to the user follows.
                    Log.e("订阅更新", "Failed to restart V2Ray service", e)
                }
            }
        }
    }

    fun findSelectedServer(adapter: SelectNodeAdapter): SelectorModel {
        val allNodes = adapter.items.flatMap { it.children }
        val available = allNodes.filter { it.delay > 0 }.sortedBy { it.delay }
        // Picks the lowest positive delay across all children; a delay of 0 or less is skipped.
        // Example: delays 0, 120, 80 give the 80 node. With none, a random node is used. With no
        // nodes at all nextInt throws.
        return available.firstOrNull() ?: allNodes[Random.nextInt(0, allNodes.size)]
    }

    /**
     * Each call builds a new header row for each non-empty list, then submits it ahead of the
     * shared groups, so position 0 is always the header row the click listener expects. An empty
     * list leaves its adapter unchanged.
     */
    fun refreshList(isRefresh: Boolean = false) {
        if (SelectorUtils.vipList.isNotEmpty()) {
            val dto = SelectorModel()
            // && binds tighter than ||, so the header is filled when serverAuto is "vip", or when
            // it is "default" and the user is not limited to guest nodes.
            if (MmkvUserManager.serverAuto == "vip" ||
                MmkvUserManager.serverAuto == "default" && !SelectorUtils.onlyCanUseGuest()
            ) {
                refreshRecommended(dto)
            }
            SelectorUtils.vipList.forEachIndexed { index, group ->
                if (!dto.isSelected && index != 0) {
                    group.children.firstOrNull { it.guid == MmkvManager.getSelectServer().toString() }
                        ?.isSelected = true
                }
            }
            primaryAdapter.submitList(listOf(dto) + SelectorUtils.vipList)
        }
        if (SelectorUtils.guestList.isNotEmpty()) {
            val dto = SelectorModel()
            // Mirrors the primary case: "guest", or "default" when the user can only use guest
            // nodes.
            if (MmkvUserManager.serverAuto == "guest" ||
                MmkvUserManager.serverAuto == "default" && SelectorUtils.onlyCanUseGuest()
            ) {
                refreshRecommended(dto)
            }
            SelectorUtils.guestList.forEachIndexed { index, group ->
                if (!dto.isSelected && index != 0) {
                    group.children.firstOrNull { it.guid == MmkvManager.getSelectServer().toString() }
                        ?.isSelected = true
                }
            }
            secondaryAdapter.submitList(listOf(dto) + SelectorUtils.guestList)
        }
    }

    /**
     * The header takes the saved server's guid and shows as selected only while the VPN is
     * running, with null counted as not running. Its name is set only when findCurrentPointName
     * returns a value.
     */
    private fun refreshRecommended(dto: SelectorModel) {
        dto.guid = MmkvManager.getSelectServer().toString()
        dto.isSelected = viewModel.vpnRunningLiveData.value ?: false
        SelectorUtils.findCurrentPointName()?.let { dto.name = it }
    }
}
