/*
 * Keeps the home screen's LiveData fields, which other code observes and posts to, and manages the
 * list of pinned home entries. That list moves between homeAppsLiveData and MmkvUserManager as a
 * JSON string. loadHomeApps seeds defaults on first start and reads the store back, addHomeApp
 * appends an entry, and saveHomeApps writes the current value. parseHomeApps then reads that value
 * back. saveHomeApps reads homeAppsLiveData.value, so callers must set or change that value before
 * saving.
 */
package com.gardania.browser.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mitabex.base.mvvm.BaseViewModel
import com.gardania.browser.BuildConfig
import com.gardania.browser.home.bean.HomeAppModel
import com.gardania.browser.network.bean.Ad
import com.gardania.browser.network.bean.Feed
import com.gardania.browser.network.bean.FeedListItem
import com.gardania.browser.network.bean.RespSignList
import com.gardania.browser.network.repository.ApiRepository
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.gardania.browser.v2ray.util.JsonUtil
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class HomeViewModel : BaseViewModel() {

    /**
     * Created on first use; the sign-in and trial-VIP extension functions in this package call the
     * server through this internal property.
     */
    internal val apiRepository: ApiRepository by lazy { ApiRepository() }

    // 用户签到状态
    val signListLiveData: MutableLiveData<RespSignList?> by lazy { MutableLiveData() }
    // 已签到成功标志
    val signedLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    // 首页固定的apps (来自 mmkv)
    // 首页应用程序列表
    val homeAppsLiveData: MutableLiveData<MutableList<HomeAppModel>> by lazy { MutableLiveData() }
    val vipLiveData: MutableLiveData<Any?> by lazy { MutableLiveData() }

    val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    val errorLiveData by lazy { MutableLiveData<String?>() }
    val resultLiveData: MutableLiveData<Any?> by lazy { MutableLiveData() }

    val adLiveData: MutableLiveData<MutableList<Ad>> by lazy { MutableLiveData() }
    val homeBannerLiveData: MutableLiveData<MutableList<Ad>> by lazy { MutableLiveData() }
    val popupLiveData: MutableLiveData<MutableList<Ad>> by lazy { MutableLiveData() }
    val tradeLiveData: MutableLiveData<MutableList<FeedListItem>> by lazy { MutableLiveData() }

    val appList: ArrayList<Ad> = ArrayList()
    val recentAppList = ArrayList<Ad>()
    val pendingAppList = ArrayList<Feed>()

    /**
     * Adds an entry keyed by its click URL and returns false without changing anything if an entry
     * with the same click exists. It must run on the main thread, because it may set
     * homeAppsLiveData.value directly.
     */
    fun addHomeApp(click: String, title: String?, icon: String?, point: String?): Boolean {
        // When a list is already present, it is changed in place, so saveHomeApps sees the new
        // entry before postValue lands; a missing one is read from the store and set first.
        val currentApps = homeAppsLiveData.value ?: parseHomeApps(MmkvUserManager.getHomeApps()).also { homeAppsLiveData.value = it }
        for (model in currentApps) {
            if (model.click == click) return false
        }

        var siteTitle = title
        var siteIcon = icon

        if (BuildConfig.DEBUG) {
            val debugTitle = siteTitle
        }
        currentApps.add(HomeAppModel(siteTitle, icon, click, point))

        homeAppsLiveData.postValue(currentApps)
        saveHomeApps()

        // After the entry is stored, LoadSiteInfoCoroutine runs on the main dispatcher. It gets
        // the title and icon each wrapped in a Ref.ObjectRef, plus the click URL, the original
        // icon and this view model.
        viewModelScope.launch(Dispatchers.Main) {
            LoadSiteInfoCoroutine(
                Ref.ObjectRef<String?>().also { it.element = siteTitle }, click, icon,
                Ref.ObjectRef<String?>().also { it.element = siteIcon }, this@HomeViewModel
            )()
        }

        return true
    }

    /**
     * 加载首页应用程序列表
     */
    fun loadHomeApps() {
        // Exceptions thrown in this block are swallowed by runCatching.
        runCatching {
            val tempList = ArrayList<HomeAppModel>()
            if (MmkvUserManager.getFirstStart()) {
                tempList.add(HomeAppModel("Youtube", "", "https://www.youtube.com", "default"))
                tempList.add(HomeAppModel("FaceBook", "", "https://www.facebook.com", "default"))
                // The value is set synchronously rather than posted, because saveHomeApps reads
                // homeAppsLiveData.value right below; the stored defaults are then read back a few
                // lines on.
                homeAppsLiveData.value = tempList
                saveHomeApps()
                MmkvUserManager.setStarted(true)
            }
            val jsonList = MmkvUserManager.getHomeApps()
            // An empty stored string gives an empty list without going through the parser.
            val list = if (jsonList.isNotEmpty()) {
                parseHomeApps(jsonList)
            } else {
                ArrayList()
            }
            homeAppsLiveData.postValue(list)
        }
        homeAppsLiveData.value ?: ArrayList<HomeAppModel>()
    }

    /**
     * 保存首页应用程序列表
     */
    fun saveHomeApps() {
        // A null list is saved as an empty JSON array, which parseHomeApps reads back as no
        // entries.
        val list = homeAppsLiveData.value ?: ArrayList()
        // 每个应用先单独序列化为 JSON 字符串，再放入数组
        val array = JsonArray()
        for (model in list) {
            array.add(JsonUtil.toJson(model))
        }
        MmkvUserManager.setHomeApps(array.toString())
    }

    companion object {
        /**
         * Reads the format saveHomeApps writes: a JSON array whose elements are strings that each
         * hold a JSON object. Any exception from unreadable input or a bad element ends parsing
         * and returns the entries read so far, so bad data gives a shorter or empty list instead
         * of an error.
         */
        fun parseHomeApps(json: String?): ArrayList<HomeAppModel> {
            val list = ArrayList<HomeAppModel>()
            try {
                val array = JsonParser.parseString(json).asJsonArray
                array.forEachIndexed { index, element ->
                    // 数组中的每一项本身是一段 JSON 字符串
                    val obj = JsonParser.parseString(element.asString).asJsonObject
                    // A missing key gives an empty string for that field.
                    val name = if (obj.has("name")) obj["name"].asString ?: "" else ""
                    val icon = if (obj.has("icon")) obj["icon"].asString ?: "" else ""
                    val click = if (obj.has("click")) obj["click"].asString ?: "" else ""
                    val point = if (obj.has("point")) obj["point"].asString ?: "" else ""

                    // 第二个位置上的 Instagram 固定替换为 FaceBook
                    val finalName = if (index == 1 && name == "Instagram") "FaceBook" else name
                    // Name and click are checked separately, so at index 1 a matching name alone
                    // is renamed while its click is kept, and the reverse. Entries at other
                    // indexes pass unchanged.
                    val finalClick = if (index == 1 && click == "https://www.instagram.com") {
                        "https://www.facebook.com"
                    } else {
                        click
                    }
                    list.add(HomeAppModel(finalName, icon, finalClick, point))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }
    }
}
