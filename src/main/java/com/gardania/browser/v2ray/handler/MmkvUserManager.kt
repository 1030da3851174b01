package com.gardania.browser.v2ray.handler

import com.tencent.mmkv.MMKV
import java.util.Locale

/**
 * 用户管理器 - MMKV 存储
 */
object MmkvUserManager {

    // MMKV 存储 ID 常量
    private const val ID_USER = "USER_SAVE"

    /**
     * Every key string is the on-disk name of a stored value, so renaming one makes earlier saved
     * data unreadable. The language, search host and avatar position keys go to deviceStorage; the
     * rest go to mainStorage.
     */
    private const val KEY_GUEST_UUID = "GUEST_UUID_SAVE"
    private const val KEY_GUEST_TOKEN = "GUEST_TOKEN_SAVE"
    private const val KEY_GUEST_INFO = "GUEST_INFO_SAVE"
    private const val KEY_GUEST_TOKEN_TIMEOUT = "GUEST_TOKEN_TIMEOUT_SAVE"
    private const val KEY_LANGUAGE = "LANGUAGE"
    private const val KEY_SEARCH_HOST = "SEARCH_HOST"
    private const val KEY_SERVER_AUTO = "SERVER_AUTO"
    private const val KEY_TRY_ALREADY = "TRY_ALREADY"
    private const val KEY_ANDROID_ID = "ANDROID_ID_SAVE"
    private const val KEY_FIRST_START = "FIRST_START"
    private const val KEY_AVATAR_POSITION = "AVATAR_POSITION"
    private const val KEY_INVITE_CODE = "INVITE_CODE"
    private const val KEY_IS_BIND_INVITE_CODE = "IS_BIND_INVITE_CODE"
    private const val KEY_IS_TRIAL = "IS_TRIAL"
    private const val KEY_IS_TRIAL_END = "IS_TRIAL_END"
    private const val KEY_IS_VIP = "IS_VIP"
    private const val KEY_IS_VIP_END = "IS_VIP_END"
    private const val KEY_HOME_APPS = "HOME_APPS"
    private const val KEY_PUBLIC_CONFIG = "PUBLIC_CONFIG"
    private const val KEY_BROWSER_USED = "BROWSER_USED"
    private const val KEY_THREE_FAIL = "THREE_FAIL"
    private const val KEY_THREE_FAIL_REAL = "THREE_FAIL_REAL"

    /**
     * Opened lazily on first access, so MMKV must already be initialized before any getter or
     * setter here runs. Every non-device key lives in this store.
     */
    val mainStorage: MMKV by lazy {
        MMKV.mmkvWithID(ID_USER)
    }

    // Language, app icon and search engine are device choices: a logout, which clears the stores
    // above, keeps them.
    private val deviceStorage: MMKV by lazy { MMKV.mmkvWithID("DEVICE_SAVE") }

    /**
     * Android ID
     */
    fun getAndroidId(): String {
        // decodeString gives null for a missing key, so "" covers both never set and a stored
        // empty string; callers cannot tell them apart.
        return mainStorage.decodeString(KEY_ANDROID_ID) ?: ""
    }

    fun setAndroidId(androidId: String) {
        mainStorage.putString(KEY_ANDROID_ID, androidId)
    }

    /**
     * Guest 信息
     */
    fun getGuestUUID(): String {
        return mainStorage.decodeString(KEY_GUEST_UUID) ?: ""
    }

    fun setGuestUUID(guestUUID: String) {
        mainStorage.putString(KEY_GUEST_UUID, guestUUID)
    }

    fun getGuestToken(): String {
        return mainStorage.decodeString(KEY_GUEST_TOKEN) ?: ""
    }

    fun setGuestToken(guestToken: String) {
        mainStorage.putString(KEY_GUEST_TOKEN, guestToken)
    }

    fun getGuestInfo(): String {
        return mainStorage.decodeString(KEY_GUEST_INFO) ?: ""
    }

    fun setGuestInfo(guestToken: String) {
        mainStorage.putString(KEY_GUEST_INFO, guestToken)
    }

    fun getGuestTokenTimeout(): Long {
        // decodeLong returns 0 when nothing has been stored, so 0 also means no timeout is known
        // yet.
        return mainStorage.decodeLong(KEY_GUEST_TOKEN_TIMEOUT)
    }

    fun setGuestTokenTimeout(timeout: Long) {
        mainStorage.putLong(KEY_GUEST_TOKEN_TIMEOUT, timeout)
    }

    fun getFirstStart(): Boolean {
        // The stored flag is inverted on read: with no value, decodeBool gives false and this
        // returns true. After setStarted(true) it returns false, and setStarted(false) makes it
        // true again.
        return !mainStorage.decodeBool(KEY_FIRST_START)
    }

    fun setStarted(started: Boolean) {
        mainStorage.putBoolean(KEY_FIRST_START, started)
    }

    fun getLanguage(): String {
        // A stored choice always wins. Otherwise the value comes from the current locale on every
        // call and is not saved, so a later locale change alters the result until setLanguage is
        // called.
        return deviceStorage.decodeString(KEY_LANGUAGE)
            ?: run {
                val locale = Locale.getDefault()
                val language = locale.language
                val country = locale.country

                // 判断语言环境并转为自定义格式
                when {
                    language.equals("zh", ignoreCase = true) &&
                            country.equals("CN", ignoreCase = true) -> "zh-CN"

                    language.equals("zh", ignoreCase = true) &&
                            country.equals("TW", ignoreCase = true) -> "zh-TW"

                    else -> "en-US" // 所有其他语言环境都默认为英文
                }
            }
    }

    fun setLanguage(lang: String) {
        deviceStorage.putString(KEY_LANGUAGE, lang)
    }

    fun getSearchHost(): String {
        // "1" is returned whenever no host has been stored, and it is never written back.
        return deviceStorage.decodeString(KEY_SEARCH_HOST) ?: "1"
    }

    fun setSearchHost(host: String) {
        deviceStorage.putString(KEY_SEARCH_HOST, host)
    }

    fun getTryAlready(): Boolean {
        // Boolean flags here read as false until set, so a fresh install starts untried, not VIP
        // and not in a trial.
        return mainStorage.decodeBool(KEY_TRY_ALREADY)
    }

    fun setTryAlready(isTried: Boolean) {
        mainStorage.putBoolean(KEY_TRY_ALREADY, isTried)
    }

    fun getServerAuto(): String {
        // "default" is only a read-time fallback; the store stays empty until setServerAuto is
        // called.
        return mainStorage.decodeString(KEY_SERVER_AUTO) ?: "default"
    }

    fun setServerAuto(auto: String) {
        mainStorage.putString(KEY_SERVER_AUTO, auto)
    }

    fun getAvatarPosition(): String {
        // Like the other device values, this falls back to "app" until a choice is stored.
        return deviceStorage.decodeString(KEY_AVATAR_POSITION) ?: "app"
    }

    fun setAvatarPosition(avatarPosition: String) {
        deviceStorage.putString(KEY_AVATAR_POSITION, avatarPosition)
    }

    fun getInviteCode(): String {
        return mainStorage.decodeString(KEY_INVITE_CODE) ?: ""
    }

    fun setInviteCode(inviteCode: String) {
        mainStorage.putString(KEY_INVITE_CODE, inviteCode)
    }

    fun getIsBindInvite(): Boolean {
        // The explicit false matches the implicit default the other decodeBool calls use.
        return mainStorage.decodeBool(KEY_IS_BIND_INVITE_CODE, false)
    }

    fun setBindInvite(isBind: Boolean) {
        mainStorage.putBoolean(KEY_IS_BIND_INVITE_CODE, isBind)
    }

    fun getIsTrial(): Boolean {
        return mainStorage.decodeBool(KEY_IS_TRIAL)
    }

    fun setIsTrial(isTrial: Boolean) {
        mainStorage.putBoolean(KEY_IS_TRIAL, isTrial)
    }

    fun getIsVip(): Boolean {
        return mainStorage.decodeBool(KEY_IS_VIP)
    }

    fun setIsVip(isVip: Boolean) {
        mainStorage.putBoolean(KEY_IS_VIP, isVip)
    }

    fun getIsTrialEnd(): Boolean {
        return mainStorage.decodeBool(KEY_IS_TRIAL_END)
    }

    fun setIsTrialEnd(isTrialEnd: Boolean) {
        mainStorage.putBoolean(KEY_IS_TRIAL_END, isTrialEnd)
    }

    fun getIsVipEnd(): Boolean {
        return mainStorage.decodeBool(KEY_IS_VIP_END)
    }

    fun setIsVipEnd(isVipEnd: Boolean) {
        mainStorage.putBoolean(KEY_IS_VIP_END, isVipEnd)
    }

    fun getHomeApps(): String {
        return mainStorage.decodeString(KEY_HOME_APPS) ?: ""
    }

    fun setHomeApps(apps: String) {
        mainStorage.putString(KEY_HOME_APPS, apps)
    }

    fun getPublicConfig(): String {
        return mainStorage.decodeString(KEY_PUBLIC_CONFIG) ?: ""
    }

    fun setPublicConfig(config: String) {
        mainStorage.putString(KEY_PUBLIC_CONFIG, config)
    }

    /*
     * Property forms of the getters and setters above, the same stored values, for the Kotlin
     * callers that use property syntax.
     */
    var guestToken: String
        /**
         * Without the JvmName, this property's accessors would compile to getGuestToken and
         * setGuestToken, clashing with the functions above. Getter and setter can share one name
         * because their parameter lists differ.
         */
        @JvmName("guestTokenValue") get() = getGuestToken()
        @JvmName("guestTokenValue") set(value) = setGuestToken(value)
    var tryAlready: Boolean
        /**
         * Same renaming as guestToken, avoiding a clash with getTryAlready and setTryAlready.
         */
        @JvmName("tryAlreadyValue") get() = getTryAlready()
        @JvmName("tryAlreadyValue") set(value) = setTryAlready(value)
    var serverAuto: String
        /**
         * Same renaming, avoiding a clash with getServerAuto and setServerAuto.
         */
        @JvmName("serverAutoValue") get() = getServerAuto()
        @JvmName("serverAutoValue") set(value) = setServerAuto(value)
    /**
     * No JvmName is needed: a property starting with "is" compiles to isVip() and setVip(), which
     * do not collide with getIsVip or setIsVip.
     */
    var isVip: Boolean
        get() = getIsVip()
        set(value) = setIsVip(value)

    /*
     * Flags the home screen reads; nothing in the app sets them to true.
     */
    var isBrowserUsed: Boolean
        get() = mainStorage.decodeBool(KEY_BROWSER_USED)
        set(value) {
            // This flag has no function-form getter or setter; the property reads and writes
            // mainStorage directly and reads false when absent.
            mainStorage.putBoolean(KEY_BROWSER_USED, value)
        }
    var threeFail: Boolean
        get() = mainStorage.decodeBool(KEY_THREE_FAIL)
        set(value) {
            // Stored separately from threeFailReal, so setting one never changes the other.
            mainStorage.putBoolean(KEY_THREE_FAIL, value)
        }
    var threeFailReal: Boolean
        get() = mainStorage.decodeBool(KEY_THREE_FAIL_REAL)
        set(value) {
            // Lives in mainStorage, not deviceStorage, like the other two flags.
            mainStorage.putBoolean(KEY_THREE_FAIL_REAL, value)
        }
}
