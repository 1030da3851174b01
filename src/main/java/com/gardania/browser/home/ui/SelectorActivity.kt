/*
 * Builds the server picker screen from the VIP and guest node lists held in SelectorUtils, showing
 * which entry is selected and each node's measured delay. initView wires the header clicks, fills
 * the delay map and calls refreshLists. refreshLists prunes nodes whose names match stored
 * keywords, then rebuilds both sections from scratch: an auto row first, then group rows or
 * single-item rows. Each row's selection indicator is recorded in selectorViews, which
 * updateSelection later walks to repaint. fetchNodes starts a refresh or speed test,
 * onSubscribeResult rebuilds the lists when a terminal code arrives, and selectServer stores a
 * choice and restarts the VPN when needed.
 */
package com.gardania.browser.home.ui

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import binding.ActivitySelectorBinding
import binding.InviteItemBinding
import binding.ItemSelectorBinding
import com.bumptech.glide.Glide
import com.mitabex.base.mvvm.BaseMvvmActivity
import com.mitabex.base.mvvm.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.gardania.browser.AppViewModelHolder
import com.gardania.browser.MmkvStore
import com.gardania.browser.MyApplication
import com.gardania.browser.R
import com.gardania.browser.home.adapter.HomeClickListener
import com.gardania.browser.home.bean.SelectorModel
import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.model.PointStatisticsBean
import com.gardania.browser.subscribe.ResultCode
import com.gardania.browser.subscribe.SubscribeManager
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.v2ray.service.V2RayServiceManager
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardania.browser.BuildConfig
import app.json.typetoken.GsonUtils
import kotlinx.coroutines.launch
import kotlin.random.Random
import com.gardania.browser.ext.AppResources
import androidx.core.content.ContextCompat

/**
 * Uses a plain BaseViewModel, so the screen's state lives in the SelectorUtils lists, MMKV
 * settings and the fields below rather than in a dedicated view model.
 */
class SelectorActivity :
    BaseMvvmActivity<ActivitySelectorBinding, BaseViewModel>() {

    /**
     * These helpers work on the shared SelectorUtils lists, or on a list passed in, and not on
     * activity fields, so they can be called without an activity instance.
     */
    companion object : SelectorCompanion() {

        /**
         * 过滤掉包含不可用关键字的节点名称
         */
        fun filterUnavailable(list: ArrayList<SelectorModel>) {
            // Keywords are read from the settings store as a JSON array of strings. Any parse
            // exception leaves keywords null, which containsKeyword treats as matching nothing, so
            // nothing is removed.
            val raw = MmkvStore.getSettingsStore()
                .getString("domain_unavailable_key", "")
            var keywords: List<String>? = null
            if (raw != null) {
                keywords = try {
                    // For example, a stored value of ["test","old"] yields a list of two keywords.
                    GsonUtils.getGson().fromJson(raw, object : TypeToken<List<String>>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
            // Explicit iterators are used so that entries can be removed during traversal;
            // removing inside a for-each loop would throw ConcurrentModificationException.
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val model = iterator.next()
                val children = model.children.iterator()
                while (children.hasNext()) {
                    // Children are pruned first, so a parent is judged only after its matching
                    // children are gone.
                    if (containsKeyword(children.next().name, keywords)) {
                        children.remove()
                    }
                }
                // A parent is dropped only when it has no children left and its own name also
                // matches. Example: with keywords ["x"], a group "x-zone" with children "a" and
                // "x1" loses "x1" but keeps "a", so the group stays.
                if (model.children.isEmpty() && containsKeyword(model.name, keywords)) {
                    iterator.remove()
                }
            }
        }

        /**
         * Uses a plain case-sensitive substring test. A null or empty keyword list matches
         * nothing, and a null name never matches.
         */
        fun containsKeyword(name: String?, keywords: List<String>?): Boolean {
            if (keywords == null || keywords.isEmpty()) return false
            return keywords.any { keyword -> name?.contains(keyword) == true }
        }

        // 延迟值很小时按随机倍数放大后再显示
        fun jitterDelay(raw: Long): Int =
            if (raw <= 5L) (raw * Random.nextInt(10, 31)).toInt()
            else if (raw <= 10L) (raw * Random.nextInt(5, 11)).toInt()
            else raw.toInt()

        /**
         * 选出延迟最低的节点；没有测得延迟的节点时随机选取一个
         */
        @JvmStatic
        fun findFastestModel(isVipMember: Boolean): SelectorModel {
            // Only the children of each top-level entry are candidates; the top-level entries
            // themselves are never returned.
            val list = mutableListOf<SelectorModel>()
            if (isVipMember) {
                for (list1 in SelectorUtils.vipList) list.addAll(list1.children)
            } else {
                for (list1 in SelectorUtils.guestList) list.addAll(list1.children)
            }
            // Delays of zero or below count as untested and are excluded. sortedBy is stable, so
            // ties keep list order. Example: delays [0, 120, 80, 80] give the first node with 80.
            val sorted = list
                .filter { it.delay > 0 }
                .sortedBy { it.delay }
            // The fallback picks uniformly among all children, tested or not. The list must hold
            // at least one child, since Random.nextInt(0, 0) throws IllegalArgumentException.
            return if (sorted.isNotEmpty()) sorted[0]
            else list[Random.nextInt(0, list.size)]
        }

        /**
         * Clears isSelected on every top-level entry and on its direct children in both lists, so
         * a caller can then mark one node. Deeper levels are not visited.
         */
        @JvmStatic
        fun clearSelection() {
            val guestList: Iterator<SelectorModel> = SelectorUtils.guestList.iterator()
            while (guestList.hasNext()) {
                val next: SelectorModel = guestList.next()
                next.isSelected = false
                val it: Iterator<SelectorModel> = next.children.iterator()
                while (it.hasNext()) {
                    it.next().isSelected = false
                }
            }
            val vipList: Iterator<SelectorModel> = SelectorUtils.vipList.iterator()
            while (vipList.hasNext()) {
                val next2: SelectorModel = vipList.next()
                next2.isSelected = false
                val it2: Iterator<SelectorModel> = next2.children.iterator()
                while (it2.hasNext()) {
                    it2.next().isSelected = false
                }
            }
        }

    }

    /**
     * Set by fetchNodes each time it runs, replacing the previous reference. Cancelled when a
     * terminal result arrives and again in onDestroy; it stays null if no fetch ever ran.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * This is registered as a field initializer, because an activity result launcher has to be
     * registered before the activity is started. It is the VPN consent: RESULT_OK starts the
     * service and rebuilds the lists; any other result leaves them as they are.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                V2RayServiceManager.startVService(this)
                refreshLists()
            }
        }

    /**
     * Maps a node guid, or the keys "vip" and "guest" for the two auto rows, to the view that
     * shows that row's selection. It is cleared at the start of refreshLists and refilled as rows
     * are built. If two rows share a guid, the later row replaces the earlier one.
     */
    val selectorViews = HashMap<String, View>()

    /**
     * Computed by AddSiteFlagProvider on first read and then fixed for the lifetime of this
     * activity instance.
     */
    val isAddSite: Boolean by lazy(AddSiteFlagProvider(this))

    /**
     * Binds views by hand. Each id is looked up, and a missing one throws NullPointerException
     * naming the resource, so a layout without any of these ids fails here at creation. Some
     * views, such as clGuestMember and scrollView, are only checked and are not kept in the
     * binding.
     */
    override fun initViewBinding(): ActivitySelectorBinding {
        val inflate = layoutInflater.inflate(R.layout.activity_selector, null, false)
        val id = R.id.clDelay
        val clDelay = inflate.findViewById<BLLinearLayout?>(id)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id)}")
        val id2 = R.id.clGuestMember
        inflate.findViewById<BLLinearLayout?>(id2)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id2)}")
        val id3 = R.id.clRefresh
        val clRefresh = inflate.findViewById<BLLinearLayout?>(id3)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id3)}")
        val id4 = R.id.clRefreshParent
        inflate.findViewById<LinearLayout?>(id4)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id4)}")
        val id5 = R.id.clVipMember
        val clVipMember = inflate.findViewById<BLLinearLayout?>(id5)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id5)}")
        val id6 = R.id.guestServer
        val guestServer = inflate.findViewById<LinearLayoutCompat?>(id6)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id6)}")
        val id7 = R.id.ivBack
        val ivBack = inflate.findViewById<ImageView?>(id7)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id7)}")
        val id8 = R.id.ivRefresh
        inflate.findViewById<ImageView?>(id8)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id8)}")
        val id9 = R.id.ivRefreshLeft
        inflate.findViewById<ImageView?>(id9)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id9)}")
        val id10 = R.id.scrollView
        inflate.findViewById<NestedScrollView?>(id10)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id10)}")
        val id11 = R.id.tvGuestTitle
        inflate.findViewById<TextView?>(id11)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id11)}")
        val id12 = R.id.tvRefresh
        inflate.findViewById<TextView?>(id12)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id12)}")
        val id13 = R.id.tvTitle
        inflate.findViewById<TextView?>(id13)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id13)}")
        val id14 = R.id.tvVipTitle
        inflate.findViewById<TextView?>(id14)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id14)}")
        val id15 = R.id.vipServer
        val vipServer = inflate.findViewById<LinearLayoutCompat?>(id15)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id15)}")
        // The root must be a ConstraintLayout or this cast throws ClassCastException. Only the
        // seven views listed are reachable through binding afterwards.
        return ActivitySelectorBinding(
            inflate as ConstraintLayout,
            clDelay,
            clRefresh,
            clVipMember,
            guestServer,
            ivBack,
            vipServer
        )
    }

    /**
     * Left empty; all click wiring for this screen happens in initView.
     */
    override fun initListener() {
    }

    override fun initView() {
        super.initView()
        // Status-bar handling is set up with ivBack passed as the title bar view.
        ImmersionBar.with(this)
            .titleBar(binding.ivBack)
            .init()

        // A separate SelectorClickListener is built for each header view; the three differ only in
        // the integer passed with the activity.
        var onClickListener = SelectorClickListener(this, 0)
        binding.ivBack.setOnClickListener(onClickListener)
        onClickListener = SelectorClickListener(this, 1)
        binding.clRefresh.setOnClickListener(onClickListener)
        onClickListener = SelectorClickListener(this, 2)
        binding.clDelay.setOnClickListener(onClickListener)

        // fillDelayMap runs before the first refreshLists, the same order onSubscribeResult keeps
        // after a fetch.
        SelectorUtils.fillDelayMap()
        refreshLists()
    }

    override fun initViewModel(): BaseViewModel = BaseViewModel()

    /**
     * needRestart is true when the guid differs from the stored one, or when the VPN running value
     * is anything but true, including null. Example: same guid with the VPN running does nothing.
     * Same guid with the VPN stopped skips the store write but still starts the VPN.
     */
    fun selectServer(guid: String) {
        val isSameGuid = guid == MmkvManager.getSelectServer()
        val needRestart = !isSameGuid ||
            AppViewModelHolder.getAppViewModel().vpnRunningLiveData.value != true
        if (!isSameGuid) {
            MmkvManager.setSelectServer(guid)
        }
        if (needRestart) {
            // Statistics point 2 is reported when the stored auto mode is "hand", and point 1 for
            // every other mode.
            if (MmkvUserManager.getServerAuto() == "hand") {
                AppViewModelHolder.getAppViewModel().reportPointStatistics(PointStatisticsBean(2))
            } else {
                AppViewModelHolder.getAppViewModel().reportPointStatistics(PointStatisticsBean(1))
            }
            // The service is stopped only when the running value is exactly true; otherwise the
            // start proceeds directly.
            val running = AppViewModelHolder.getAppViewModel().vpnRunningLiveData.value
            if (running == true) {
                V2RayServiceManager.stopVService(this)
            }
            // Launched in lifecycleScope, so the coroutine is cancelled if this activity is
            // destroyed first.
            lifecycleScope.launch { startVpnCoroutine(this@SelectorActivity) }
        }
    }

    fun fetchNodes(isVipMember: Boolean) {
        // The timer is started and lastTick is stamped before the request goes out. VIP members
        // run speedTestAll and everyone else runs startUpdates(false, …). The same callback type
        // is passed in either case, built with the member flag.
        countDownTimer = TimeoutTimer(this, 1).start()
        MyApplication.lastTick = System.currentTimeMillis()
        val callback = SubscribeUiCallback(this, isVipMember, 1)
        if (isVipMember)
            SubscribeManager.speedTestAll(callback)
        else
            SubscribeManager.startUpdates(false, callback, this)
    }

    /**
     * A refresh ends with COMPLETE_SUCCESS or NODE_UPDATE_FAILED, a speed test with
     * SPEED_TEST_END; then the loading dialog closes and the lists are rebuilt.
     */
    fun onSubscribeResult(code: ResultCode) {
        // Any other code returns early, which leaves the timer running, the loading dialog up and
        // the lists untouched.
        if (code != ResultCode.COMPLETE_SUCCESS && code != ResultCode.NODE_UPDATE_FAILED && code != ResultCode.SPEED_TEST_END) return
        countDownTimer?.cancel()
        dismissLoadingDialog()
        // The delay map is refilled before the rebuild, the same order initView uses.
        SelectorUtils.fillDelayMap()
        refreshLists()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe-call because the timer is null when no fetch was started during this activity's
        // life.
        countDownTimer?.cancel()
    }

    /**
     * Filtering mutates the shared SelectorUtils lists in place, so removed nodes stay gone for
     * every later reader. Each section's container is emptied and rebuilt on every call. The VIP
     * section is hidden when its list is empty; the guest section always shows at least its auto
     * row.
     */
    fun refreshLists() {
        selectorViews.clear()
        filterUnavailable(SelectorUtils.vipList)
        filterUnavailable(SelectorUtils.guestList)
        if (SelectorUtils.vipList.isEmpty()) {
            binding.clVipMember.visibility = View.GONE
        } else {
            binding.clVipMember.visibility = View.VISIBLE
            binding.vipServer.removeAllViews()
            val rowBinding = ItemSelectorBinding.inflate(layoutInflater)
            rowBinding.tvTitle.isSelected = true
            val tvTimeSetting = rowBinding.tvArea
            tvTimeSetting.run { isSelected = true }
            // The VIP auto row is selected when the mode is "vip", or when the mode is "default"
            // and onlyCanUseGuest is false. Example: mode "hand" makes fallbackToGuest true, so
            // the row is unselected. Mode "default" with onlyCanUseGuest false selects it.
            val vipAuto = MmkvUserManager.getServerAuto() == "vip"
            val fallbackToGuest = !vipAuto &&
                (MmkvUserManager.getServerAuto() != "default" || SelectorUtils.onlyCanUseGuest())
            val vipSelector = rowBinding.ivSelect
            if (vipAuto || !fallbackToGuest) {
                vipSelector.isSelected = true
                val bestPointName = SelectorUtils.findCurrentPointName()
                if (bestPointName != null) {
                    tvTimeSetting.visibility = View.VISIBLE
                    tvTimeSetting.text =
                        getString(R.string.home_point_auto_area, bestPointName) ?: ""
                }
            } else {
                vipSelector.isSelected = false
                tvTimeSetting.visibility = View.INVISIBLE
            }
            // The key "vip" lets updateSelection address this auto row's indicator.
            selectorViews["vip"] = vipSelector

            // Auto-row listeners get 1 for the VIP row and 0 for the guest row.
            var onClickListener = AutoPointClickListener(this, rowBinding, 1)
            rowBinding.clAuto.setOnClickListener(onClickListener)
            // Auto rows use a fixed dp_52 height, full width.
            binding.vipServer.addView(
                rowBinding.clAuto,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelOffset(R.dimen.dp_52)
                )
            )

            for (selectorModel in SelectorUtils.vipList) {
                // A group layout is used only when the entry is flagged as a group and still has
                // children. A group emptied by filtering is drawn as a single item row instead.
                val child: ConstraintLayout = if (selectorModel.isGroup && selectorModel.children.isNotEmpty()) {
                    createGroupView(selectorModel, true)
                } else {
                    createItemView(selectorModel, true)
                }
                binding.vipServer.addView(child)
            }
        }
        binding.guestServer.removeAllViews()
        val rowBinding = ItemSelectorBinding.inflate(layoutInflater)
        rowBinding.tvTitle.isSelected = false
        val tvTimeSetting = rowBinding.tvArea
        tvTimeSetting.run { isSelected = false }
        // The guest auto row is selected when the mode is "guest", or when the mode is "default"
        // and onlyCanUseGuest is true. In "default" mode exactly one of the two auto rows is
        // therefore selected, and in "hand" mode neither is.
        val guestAuto = MmkvUserManager.getServerAuto() == "guest" ||
            (MmkvUserManager.getServerAuto() == "default" && SelectorUtils.onlyCanUseGuest())
        val guestSelector = rowBinding.ivSelect
        if (guestAuto) {
            guestSelector.isSelected = true
            val bestPointName = SelectorUtils.findCurrentPointName()
            if (bestPointName != null) {
                tvTimeSetting.visibility = View.VISIBLE
                tvTimeSetting.text =
                    getString(R.string.home_point_auto_area, bestPointName) ?: ""
            } else {
                // Unlike the VIP branch, a missing point name here hides the area text explicitly.
                tvTimeSetting.visibility = View.INVISIBLE
            }
        } else {
            guestSelector.isSelected = false
            tvTimeSetting.visibility = View.INVISIBLE
        }
        // The key "guest" lets updateSelection address this auto row's indicator.
        selectorViews["guest"] = guestSelector

        var onClickListener = AutoPointClickListener(this, rowBinding, 0)
        rowBinding.clAuto.setOnClickListener(onClickListener)
        binding.guestServer.addView(
            rowBinding.clAuto,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.dp_52)
            )
        )

        for (selectorModel in SelectorUtils.guestList) {
            val child: ConstraintLayout = if (selectorModel.isGroup && selectorModel.children.isNotEmpty()) {
                createGroupView(selectorModel, false)
            } else {
                createItemView(selectorModel, false)
            }
            binding.guestServer.addView(child)
        }
    }

    /**
     * The header shows the flag, the name and an arrow. Child rows go into the child container,
     * which starts hidden. The header click listener receives the binding, and each child row gets
     * a listener holding both the group model and the child model.
     */
    fun createGroupView(model: SelectorModel, isVip: Boolean): ConstraintLayout {
        val inflate = layoutInflater.inflate(R.layout.activity_selector_group, null, false)
        val id = R.id.child
        val child = inflate.findViewById<LinearLayoutCompat?>(id)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id)}")
        val id2 = R.id.clContent
        val clContent = inflate.findViewById<ConstraintLayout?>(id2)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id2)}")
        val id3 = R.id.ivImage
        val ivImage = inflate.findViewById<ImageView?>(id3)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id3)}")
        val id4 = R.id.ivSelect
        val ivSelect = inflate.findViewById<BLImageView?>(id4)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id4)}")
        val id5 = R.id.tvTitle
        val tvTitle = inflate.findViewById<BLTextView?>(id5)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id5)}")
        val binding = InviteItemBinding(inflate as ConstraintLayout, child, clContent, ivImage, ivSelect, tvTitle)
        val asset = "flags/${model.flag}"
        (Glide.with(ivImage).load("file:///android_asset/$asset")).into(ivImage)
        tvTitle.setText(model.name)
        // The title's selected state follows isVip, not whether the group is chosen.
        tvTitle.setSelected(isVip)
        // The arrow drawable follows ivSelect's selected state: up when selected, down when not.
        ivSelect.setBackground(
            DrawableCreator.Builder()
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_up))
                .setUnSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_down))
                .build()
        )
        child.visibility = View.GONE
        // Every rebuild resets the group to collapsed, so a refresh loses any expansion the user
        // had made.
        model.isExpanded = false
        ivSelect.setSelected(model.isExpanded)

        val onClickListener = SelectorItemClickListener(model, this, binding, 0)
        binding.root.setOnClickListener(onClickListener)

        for (childModel in model.children) {
            val childInflate = layoutInflater.inflate(R.layout.activity_selector_group_item, null, false)
            val childId = R.id.ivImage
            val childIvImage = childInflate.findViewById<ImageView?>(childId)
                ?: throw NullPointerException("Missing required view with ID: ${childInflate.resources.getResourceName(childId)}")
            val childId2 = R.id.ivSelect
            val childIvSelect = childInflate.findViewById<BLImageView?>(childId2)
                ?: throw NullPointerException("Missing required view with ID: ${childInflate.resources.getResourceName(childId2)}")
            val childId3 = R.id.tvDelay
            val childTvDelay = childInflate.findViewById<BLTextView?>(childId3)
                ?: throw NullPointerException("Missing required view with ID: ${childInflate.resources.getResourceName(childId3)}")
            val childId4 = R.id.tvTitle
            val childTvTitle = childInflate.findViewById<BLTextView?>(childId4)
                ?: throw NullPointerException("Missing required view with ID: ${childInflate.resources.getResourceName(childId4)}")
            val childRoot = childInflate as ConstraintLayout

            childTvTitle.isSelected = isVip
            // Child titles come from getShowName applied to the profile remarks, not from
            // childModel.name; the profile may be null.
            childTvTitle.text = SelectorUtils.getShowName(childModel.profile?.remarks)
            if (BuildConfig.DEBUG) {
                val guid = childModel.guid
                val delay = childModel.delay
            }

            childTvDelay.isSelected = isVip
            // The label is shown only when the delay, truncated to Int, is above zero. The text
            // and colour are still set when it is hidden.
            childTvDelay.visibility = if (childModel.delay.toInt() > 0) View.VISIBLE else View.GONE
            // Small delays are inflated at random: raw 4 becomes 4 × 10–30, so 40–120; raw 8
            // becomes 8 × 5–10, so 40–80; raw 200 stays 200. The colour uses the shown value:
            // below 150 is green, 150 to 499 is yellow, and 500 or more is red. Raw 5 × 30 = 150
            // is therefore yellow.
            val shownDelay = jitterDelay(childModel.delay)
            childTvDelay.text = "${shownDelay}ms"
            childTvDelay.setTextColor(AppResources.getColor(
                when {
                    shownDelay < 150 -> R.color.delay_green
                    shownDelay in 150 until 500 -> R.color.delay_yellow
                    else -> R.color.delay_red
                }
            ))
            childIvSelect.isSelected = childModel.isSelected
            // Only child rows are registered; the group header's arrow never enters selectorViews.
            selectorViews[childModel.guid] = childIvSelect

            childRoot.setOnClickListener(SelectorItemClickListener(model, this, childModel, 1))
            // Child rows use a fixed dp_32 height, full width.
            binding.child.addView(
                childRoot,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelOffset(R.dimen.dp_32)
                )
            )
        }
        return binding.root as ConstraintLayout
    }

    /**
     * Builds one flat row for a node without a nested list. Its indicator starts from
     * model.isSelected and is registered under model.guid.
     */
    fun createItemView(model: SelectorModel, isVip: Boolean): ConstraintLayout {
        val inflate = layoutInflater.inflate(R.layout.activity_selector_item, null, false)
        val id = R.id.ivImage
        val ivImage = inflate.findViewById<ImageView?>(id)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id)}")
        val id2 = R.id.ivSelect
        val ivSelect = inflate.findViewById<BLImageView?>(id2)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id2)}")
        val id3 = R.id.tvDelay
        val tvDelay = inflate.findViewById<BLTextView?>(id3)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id3)}")
        val id4 = R.id.tvTitle
        val tvTitle = inflate.findViewById<BLTextView?>(id4)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id4)}")
        val itemRoot = inflate as ConstraintLayout

        val asset = "flags/${model.flag}"
        (Glide.with(ivImage).load("file:///android_asset/$asset")).into(ivImage)
        tvTitle.isSelected = isVip
        // The title comes from model.name here, whereas group children use getShowName on the
        // profile remarks.
        tvTitle.text = model.name
        if (BuildConfig.DEBUG) {
            val guid = model.guid
            val delay = model.delay
        }

        tvDelay.isSelected = isVip
        tvDelay.visibility = if (model.delay.toInt() > 0) View.VISIBLE else View.GONE
        // Uses the same jitter and colour bands as group children, so raw values of 10 or less are
        // never shown as measured.
        val shownDelay = jitterDelay(model.delay)
        tvDelay.text = "${shownDelay}ms"
        tvDelay.setTextColor(AppResources.getColor(
            when {
                shownDelay < 150 -> R.color.delay_green
                shownDelay in 150 until 500 -> R.color.delay_yellow
                else -> R.color.delay_red
            }
        ))
        ivSelect.isSelected = model.isSelected
        selectorViews[model.guid] = ivSelect

        // Flat rows use HomeClickListener, not the SelectorItemClickListener used inside groups.
        itemRoot.setOnClickListener(HomeClickListener(1, model, this))
        return itemRoot
    }

    /**
     * Repaints indicators through their background resource only; model isSelected flags are not
     * touched. Passing "vip" or "guest" marks that auto row. A guid not in the map leaves every
     * registered indicator unselected.
     */
    fun updateSelection(selectedGuid: String) {
        for (entry in selectorViews) {
            val view = entry.value
            if (entry.key == selectedGuid) {
                view.setBackgroundResource(R.mipmap.ic_pay_select)
            } else {
                view.setBackgroundResource(R.mipmap.ic_pay_unselect)
            }
        }
    }
}
