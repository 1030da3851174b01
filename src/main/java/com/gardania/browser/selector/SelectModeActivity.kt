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
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.gardania.browser.AppEvents
import com.gardania.browser.AppViewModel
import com.gardania.browser.MyApplication
import com.gardania.browser.R
import com.gardania.browser.ext.setVerticalLayoutManager
import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.model.SelectModeEvent
import com.gardania.browser.selector.dialog.SelectModeDialog
import com.gardania.browser.subscribe.SubscribeTest
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.v2ray.service.V2RayServiceManager
import databinding.ActivitySelectModeBinding
import decoration.DividerDecoration
import json.JsonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import m2.f_2
import resources.ColorUtil
import server.ServerListAdapter
import server.ServerSelectionUtils

class SelectModeActivity :
    BaseMvvmActivity<ActivitySelectModeBinding, AppViewModel>() {

    companion object {
        fun start(context: Context) {
            startWithAddSite(context, false)
        }

        fun startWithAddSite(context: Context, isAddSite: Boolean) {
            context.startActivity(Intent(context, SelectModeActivity::class.java).apply {
                putExtra("isAddSite", isAddSite)
            })
        }
    }

    var lastConnectTime: Long = 0
    /**
     * Registered as a field initializer so that it exists before the activity is started, which
     * the result API requires.
     */
    val vpnPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == RESULT_OK) {
                V2RayServiceManager.startVService(this)
            }
        }

    val primaryAdapter: ServerListAdapter by lazy {
        ServerListAdapter(isPrimary = true, isAddSite)
    }
    val secondaryAdapter: ServerListAdapter by lazy {
        ServerListAdapter(isPrimary = false, isAddSite)
    }
    /**
     * Read lazily because the intent is not available while fields are being initialised; both
     * adapters read it on first use.
     */
    val isAddSite: Boolean by lazy {
        intent.getBooleanExtra("isAddSite", false)
    }

    val itemClickListener = object : f_2.d_2<ServerNode> {
        override fun a(
            adapter: f_2<ServerNode, *>,
            view: View,
            position: Int
        ) {
            // Row 0 is always the header row that refreshList adds in front of the groups.
            val isPrimary = adapter == primaryAdapter
            val isHeader = position == 0
            val item = adapter.n()[position]

            if (isHeader) {
                // When selection is not allowed, the header row is left unchanged and no node is
                // applied.
                if (!ServerSelectionUtils.canSelect(this@SelectModeActivity, isPrimary, isAddSite)) return
                val selected = findSelectedServer(if (isPrimary) primaryAdapter else secondaryAdapter)
                item.guid = selected.guid
                item.name = selected.name
                item.delay = selected.delay
                item.isSelected = true
                adapter.notifyItemChanged(position)
            } else {
                // Other rows only toggle expansion, with a payload so that only that part is
                // rebound.
                item.isExpanded = !item.isExpanded
                adapter.notifyItemChanged(position, bundleOf("isExpanded" to item.isExpanded))
            }

            if (isHeader) {
                ServerSelectionUtils.applyNode(item, isPrimary, true)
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
        com.gyf.immersionbar.j_2.r0(this).m0(binding.toolbar).E()
        binding.toolbar.setOnClickListener { onBackClick(it) }
        binding.connectButton.setOnClickListener { onConnectClick(it) }
        initPrimaryRecycler()
        initSecondaryRecycler()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun startSubscribeTest() {
        super.startSubscribeTest()
        val interceptor = object : SubscribeTest.Callback {
            override fun onStatus(status: SubscribeTest.Status, msg: String?, data: Any?) {
                com.blankj.utilcode.util.p_2.j(
                    "SelectModeActivity",
                    "收到订阅测速回调 status=$status msg=$msg data=$data"
                )
                // The callback can arrive off the main thread. Only COMPLETE_SUCCESS closes the
                // loading dialog and reloads the lists.
                runOnUiThread {
                    when (status) {
                        SubscribeTest.Status.COMPLETE_SUCCESS -> {
                            dismissLoadingDialog()
                            refreshList()
                        }

                        else -> {}
                    }
                }
            }
        }
        SubscribeTest.start(true, interceptor, this)
    }

    private fun onConnectClick(view: View) {
        val time = System.currentTimeMillis()
        // Taps within 5000 ms of the last accepted tap open the dialog instead of starting another
        // speed test. Example: accepted at 10000, a tap at 14000 opens the dialog, a tap at 15001
        // runs the test. Zero means no tap has been accepted yet.
        if (lastConnectTime != 0L && time <= lastConnectTime + 5000) {
            x5.a_2.a_3(this)
                .f(true)
                .a(SelectModeDialog(this))
                .G()
        } else {
            showLoadingDialog()
            startSubscribeTest()
            lastConnectTime = time
        }
    }

    override fun registerEvents() {
        AppEvents.observe(this) { event ->
            when (event) {
                is SelectModeEvent -> {
                    // Clear first so that at most one entry stays selected after the update.
                    clearSelection(secondaryAdapter)
                    updateSelection(event, secondaryAdapter)
                    selectServer(event.guid)
                }
            }
        }
    }

    fun initPrimaryRecycler() {
        // The title is hidden when there are no primary groups, and the primary list is then never
        // filled.
        binding.primaryTitle.isVisible = SubscriptionRepo.primaryGroups.isNotEmpty()
        binding.primaryRecycler.apply {
            setVerticalLayoutManager(isGrid = false, isDivided = false)
            addItemDecoration(DividerDecoration(this@SelectModeActivity).apply {
                setHeaderVisible(true)
                setSpanCount(1)
                setColor(ColorUtil.getColor(R.color.white_50))
            })
            primaryAdapter.y(itemClickListener)
            adapter = primaryAdapter
        }
    }

    fun initSecondaryRecycler() {
        binding.secondaryRecycler.apply {
            setVerticalLayoutManager(isGrid = false, isDivided = false)
            addItemDecoration(DividerDecoration(this@SelectModeActivity).apply {
                setHeaderVisible(true)
                setSpanCount(1)
                setColor(ColorUtil.getColor(R.color.white_50))
            })
            secondaryAdapter.y(itemClickListener)
            adapter = secondaryAdapter
        }
    }

    fun clearSelection(adapter: ServerListAdapter) {
        adapter.n().forEachIndexed { index, group ->
            if (index != 0) {
                group.children.firstOrNull { it.isSelected }?.let {
                    it.isSelected = false
                    adapter.notifyItemChanged(index, bundleOf("childrenJson" to JsonUtils.toJson(group.children)))
                }
            } else if (group.isSelected) {
                group.isSelected = false
                // Blank name, guid and zero delay clear the header row in a partial rebind.
                adapter.notifyItemChanged(0, bundleOf("name" to "", "guid" to "", "delay" to 0L, "isSelected" to group.isSelected))
            }
        }
    }

    fun updateSelection(event: SelectModeEvent, adapter: ServerListAdapter) {
        adapter.n().forEachIndexed { index, group ->
            if (index == 0) {
                // A random pick marks only the header row, and only if its guid matches; other
                // picks mark a child inside a group row.
                if (event.isRandom && group.guid == event.guid) {
                    group.isSelected = true
                    adapter.notifyItemChanged(index, bundleOf("isSelected" to group.isSelected))
                }
            } else if (!event.isRandom) {
                group.children.firstOrNull { it.guid == event.guid }?.let {
                    it.isSelected = true
                    adapter.notifyItemChanged(index, bundleOf("childrenJson" to JsonUtils.toJson(it.children)))
                }
            }

        }
    }

    fun selectServer(selectGuid: String) {
        val current = MmkvManager.getSelectServer()
        // Restart is skipped only when the same server is chosen and the VPN is already up.
        val shouldRestart = !(selectGuid == current && AppViewModelHolder.getAppViewModel().isVpnConnected.value == true)

        if (selectGuid != current) {
            MmkvManager.setSelectServer(selectGuid)
        }

        // Manual mode records point 2; every other mode records point 1.
        if (MmkvUserManager.serverAuto == "hand") {
            AppViewModelHolder.getAppViewModel().recordPoint(PointStatisticsBean(2))
        } else {
            AppViewModelHolder.getAppViewModel().recordPoint(PointStatisticsBean(1))
        }
        if (shouldRestart) {
            if (AppViewModelHolder.getAppViewModel().isVpnConnected.value == true) {
                V2RayServiceManager.stopVService(this)
            }
            // The 500 ms wait comes after any stop and runs even when nothing was stopped.
            lifecycleScope.launch {
                try {
                    delay(500)
                    // prepare returns null when VPN consent is already granted; otherwise the
                    // consent screen is shown and the service starts only on RESULT_OK.
                    val intent = VpnService.prepare(this@SelectModeActivity)
                    if (intent == null) {
                        V2RayServiceManager.startVService(this@SelectModeActivity)
                    } else {
                        vpnPermissionLauncher.launch(intent)
                    }
                } catch (e: Exception) {
                    Log.e("订阅更新", "Failed to restart V2Ray service", e)
                }
            }
        }
    }

    fun findSelectedServer(adapter: ServerListAdapter): ServerNode {
        val allNodes = adapter.n().flatMap { it.children }
        val available = allNodes.filter { it.delay > 0 }.sortedBy { it.delay }
        // Picks the lowest positive delay across all children; a delay of 0 or less is skipped.
        // Example: delays 0, 120, 80 give the 80 node. With none, a random row from index 1 up to
        // size-1 is used, skipping the header row. A list with fewer than two rows makes nextInt
        // throw.
        return available.firstOrNull() ?: adapter.n()[Random.nextInt(1, adapter.n().size)]
    }

    fun refreshList(isRefresh: Boolean = false) {
        if (SubscriptionRepo.primaryGroups.isNotEmpty()) {
            val dto = ServerNode()
            // && binds tighter than ||, so the primary header is filled for "vip", or for
            // "default" when the user is not free. The secondary list uses "guest", or "default"
            // when free.
            if (MmkvUserManager.serverAuto == "vip" ||
                MmkvUserManager.serverAuto == "default" && !SubscriptionRepo.isFree
            ) {
                refreshRecommended(dto)
            }
            SubscriptionRepo.primaryGroups.forEachIndexed { index, group ->
                if (!dto.isSelected && index != 0) {
                    // The primary list only looks the stored server up; no child is marked here.
                    group.children.firstOrNull { it.guid == MmkvManager.getSelectServer().toString() }
                }
            }
            primaryAdapter.submitList(
                listOf(dto) + if (SubscriptionRepo.primaryGroups.size > 2)
                    SubscriptionRepo.primaryGroups.subList(0, 2) else SubscriptionRepo.primaryGroups
            )
        }
        if (SubscriptionRepo.secondaryGroups.isNotEmpty()) {
            val dto = ServerNode()
            if (MmkvUserManager.serverAuto == "guest" ||
                MmkvUserManager.serverAuto == "default" && SubscriptionRepo.isFree
            ) {
                refreshRecommended(dto)
            }
            SubscriptionRepo.secondaryGroups.forEachIndexed { index, group ->
                if (!dto.isSelected && index != 0) {
                    // The stored server's child is marked only when the header row is not already
                    // selected, and never in the first group.
                    group.children.firstOrNull { it.guid == MmkvManager.getSelectServer().toString() }
                        ?.isSelected = true
                }
            }
            secondaryAdapter.submitList(
                listOf(dto) + if (SubscriptionRepo.secondaryGroups.size > 2)
                    SubscriptionRepo.secondaryGroups.subList(0, 2) else SubscriptionRepo.secondaryGroups
            )
        }
    }

    private fun refreshRecommended(dto: ServerNode) {
        dto.guid = MmkvManager.getSelectServer().toString()
        // The header row counts as selected only while the VPN is connected; a null state counts
        // as off.
        dto.isSelected = viewModel.isVpnConnected.value ?: false
        SubscriptionRepo.subscriptionName?.let { dto.name = it }
    }
}
