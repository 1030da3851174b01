/*
 * Builds and queries two in-memory server pickers, one for guests and one for VIP, from cached
 * server entries. convertList filters the entries by subscription id, groups them by flag image
 * into group models that hold the individual servers in children, and then posts the current
 * selection through LiveEventBus. fillDelayMap later overwrites delays on both groups and children
 * from delayMap. The lookups search vipList before guestList and match a guid against a group or
 * any of its children. All state lives in this singleton's public mutable collections, so
 * convertList must run before any lookup can find anything.
 */
package com.gardania.browser.home.bean

import com.gardania.browser.MyApplication
import com.gardania.browser.model.CurrentPointEvent
import com.gardania.browser.v2ray.dto.ServersCache
import com.gardania.browser.v2ray.handler.MmkvManager
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.jeremyliao.liveeventbus.LiveEventBus
import random.RandomUtil
import com.gardania.browser.ext.AppHelper

object SelectorUtils {

    /**
     * Holds group models only, with each server as a child. It is cleared and refilled in place,
     * so anything holding this list object sees the new content.
     */
    val guestList = arrayListOf<SelectorModel>()
    val vipList = arrayListOf<SelectorModel>()
    /**
     * Keyed by guid. In this object it is only read, by fillDelayMap. A guid with no entry leaves
     * that model's delay untouched.
     */
    val delayMap = hashMapOf<String, Long>()
    /**
     * These are compared against MmkvUserManager.getServerAuto(). Only autoHand is used inside
     * this object.
     */
    const val autoGuest = "guest"
    const val autoVip = "vip"
    const val autoHand = "hand"
    const val autoDefault = "default"

    // 国家名 -> 国旗图片
    private val flagMap = hashMapOf(
        "阿富汗" to "af.png",
        "奥兰" to "ax.png",
        "阿尔巴尼亚" to "al.png",
        "阿尔及利亚" to "dz.png",
        "美属萨摩亚" to "as.png",
        "安道尔" to "ad.png",
        "安哥拉" to "ao.png",
        "安圭拉" to "ai.png",
        "南极洲" to "aq.png",
        "安提瓜和巴布达" to "ag.png",
        "阿根廷" to "ar.png",
        "亚美尼亚" to "am.png",
        "阿鲁巴" to "aw.png",
        "澳大利亚" to "au.png",
        "奥地利" to "at.png",
        "阿塞拜疆" to "az.png",
        "巴哈马" to "bs.png",
        "巴林" to "bh.png",
        "孟加拉国" to "bd.png",
        "巴巴多斯" to "bb.png",
        "白俄罗斯" to "by.png",
        "比利时" to "be.png",
        "伯利兹" to "bz.png",
        "贝宁" to "bj.png",
        "百慕大" to "bm.png",
        "不丹" to "bt.png",
        "玻利维亚" to "bo.png",
        "荷兰加勒比区" to "bq.png",
        "波黑" to "ba.png",
        "博茨瓦纳" to "bw.png",
        "布韦岛" to "bv.png",
        "巴西" to "br.png",
        "英属印度洋领地" to "io.png",
        "文莱" to "bn.png",
        "保加利亚" to "bg.png",
        "布基纳法索" to "bf.png",
        "布隆迪" to "bi.png",
        "佛得角" to "cv.png",
        "柬埔寨" to "kh.png",
        "喀麦隆" to "cm.png",
        "加拿大" to "ca.png",
        "开曼群岛" to "ky.png",
        "中非" to "cf.png",
        "乍得" to "td.png",
        "智利" to "cl.png",
        "中国" to "cn.png",
        "圣诞岛" to "cx.png",
        "科科斯（基林）群岛" to "cc.png",
        "哥伦比亚" to "co.png",
        "科摩罗" to "km.png",
        "刚果共和国" to "cg.png",
        "刚果民主共和国" to "cd.png",
        "库克群岛" to "ck.png",
        "哥斯达黎加" to "cr.png",
        "科特迪瓦" to "ci.png",
        "克罗地亚" to "hr.png",
        "古巴" to "cu.png",
        "库拉索" to "cw.png",
        "塞浦路斯" to "cy.png",
        "捷克" to "cz.png",
        "丹麦" to "dk.png",
        "吉布提" to "dj.png",
        "多米尼克" to "dm.png",
        "多米尼加" to "do.png",
        "厄瓜多尔" to "ec.png",
        "埃及" to "eg.png",
        "萨尔瓦多" to "sv.png",
        "赤道几内亚" to "gq.png",
        "厄立特里亚" to "er.png",
        "爱沙尼亚" to "ee.png",
        "斯威士兰" to "sz.png",
        "埃塞俄比亚" to "et.png",
        "福克兰群岛" to "fk.png",
        "法罗群岛" to "fo.png",
        "斐济" to "fj.png",
        "芬兰" to "fi.png",
        "法国" to "fr.png",
        "法属圭亚那" to "gf.png",
        "法属波利尼西亚" to "pf.png",
        "法属南部和南极领地" to "tf.png",
        "加蓬" to "ga.png",
        "冈比亚" to "gm.png",
        "格鲁吉亚" to "ge.png",
        "德国" to "de.png",
        "加纳" to "gh.png",
        "直布罗陀" to "gi.png",
        "希腊" to "gr.png",
        "格陵兰" to "gl.png",
        "格林纳达" to "gd.png",
        "瓜德罗普" to "gp.png",
        "关岛" to "gu.png",
        "危地马拉" to "gt.png",
        "根西" to "gg.png",
        "几内亚" to "gn.png",
        "几内亚比绍" to "gw.png",
        "圭亚那" to "gy.png",
        "海地" to "ht.png",
        "赫德岛和麦克唐纳群岛" to "hm.png",
        "梵蒂冈" to "va.png",
        "洪都拉斯" to "hn.png",
        "香港" to "hk.png",
        "匈牙利" to "hu.png",
        "冰岛" to "is.png",
        "印度" to "in.png",
        "印度尼西亚" to "id.png",
        "伊朗" to "ir.png",
        "伊拉克" to "iq.png",
        "爱尔兰" to "ie.png",
        "马恩岛" to "im.png",
        "以色列" to "il.png",
        "意大利" to "it.png",
        "牙买加" to "jm.png",
        "日本" to "jp.png",
        "泽西" to "je.png",
        "约旦" to "jo.png",
        "哈萨克斯坦" to "kz.png",
        "肯尼亚" to "ke.png",
        "基里巴斯" to "ki.png",
        "朝鲜" to "kp.png",
        "韩国" to "kr.png",
        "科威特" to "kw.png",
        "吉尔吉斯斯坦" to "kg.png",
        "老挝" to "la.png",
        "拉脱维亚" to "lv.png",
        "黎巴嫩" to "lb.png",
        "莱索托" to "ls.png",
        "利比里亚" to "lr.png",
        "利比亚" to "ly.png",
        "列支敦士登" to "li.png",
        "立陶宛" to "lt.png",
        "卢森堡" to "lu.png",
        "澳门" to "mo.png",
        "马达加斯加" to "mg.png",
        "马拉维" to "mw.png",
        "马来西亚" to "my.png",
        "马尔代夫" to "mv.png",
        "马里" to "ml.png",
        "马耳他" to "mt.png",
        "马绍尔群岛" to "mh.png",
        "马提尼克" to "mq.png",
        "毛里塔尼亚" to "mr.png",
        "毛里求斯" to "mu.png",
        "马约特" to "yt.png",
        "墨西哥" to "mx.png",
        "密克罗尼西亚联邦" to "fm.png",
        "摩尔多瓦" to "md.png",
        "摩纳哥" to "mc.png",
        "蒙古国" to "mn.png",
        "黑山" to "me.png",
        "蒙特塞拉特" to "ms.png",
        "摩洛哥" to "ma.png",
        "莫桑比克" to "mz.png",
        "缅甸" to "mm.png",
        "纳米比亚" to "na.png",
        "瑙鲁" to "nr.png",
        "尼泊尔" to "np.png",
        "荷兰" to "nl.png",
        "新喀里多尼亚" to "nc.png",
        "新西兰" to "nz.png",
        "尼加拉瓜" to "ni.png",
        "尼日尔" to "ne.png",
        "尼日利亚" to "ng.png",
        "纽埃" to "nu.png",
        "诺福克岛" to "nf.png",
        "北马其顿" to "mk.png",
        "北马里亚纳群岛" to "mp.png",
        "挪威" to "no.png",
        "阿曼" to "om.png",
        "巴基斯坦" to "pk.png",
        "帕劳" to "pw.png",
        "巴勒斯坦" to "ps.png",
        "巴拿马" to "pa.png",
        "巴布亚新几内亚" to "pg.png",
        "巴拉圭" to "py.png",
        "秘鲁" to "pe.png",
        "菲律宾" to "ph.png",
        "皮特凯恩群岛" to "pn.png",
        "波兰" to "pl.png",
        "葡萄牙" to "pt.png",
        "波多黎各" to "pr.png",
        "卡塔尔" to "qa.png",
        "留尼汪" to "re.png",
        "罗马尼亚" to "ro.png",
        "俄罗斯" to "ru.png",
        "卢旺达" to "rw.png",
        "圣巴泰勒米" to "bl.png",
        "圣赫勒拿、阿森松和特里斯坦-达库尼亚" to "sh.png",
        "圣基茨和尼维斯" to "kn.png",
        "圣卢西亚" to "lc.png",
        "法属圣马丁" to "mf.png",
        "圣皮埃尔和密克隆" to "pm.png",
        "圣文森特和格林纳丁斯" to "vc.png",
        "萨摩亚" to "ws.png",
        "圣马力诺" to "sm.png",
        "圣多美和普林西比" to "st.png",
        "沙特阿拉伯" to "sa.png",
        "塞内加尔" to "sn.png",
        "塞尔维亚" to "rs.png",
        "塞舌尔" to "sc.png",
        "塞拉利昂" to "sl.png",
        "新加坡" to "sg.png",
        "荷属圣马丁" to "sx.png",
        "斯洛伐克" to "sk.png",
        "斯洛文尼亚" to "si.png",
        "所罗门群岛" to "sb.png",
        "索马里" to "so.png",
        "南非" to "za.png",
        "南乔治亚和南桑威奇群岛" to "gs.png",
        "南苏丹" to "ss.png",
        "西班牙" to "es.png",
        "斯里兰卡" to "lk.png",
        "苏丹" to "sd.png",
        "苏里南" to "sr.png",
        "斯瓦尔巴和扬马延" to "sj.png",
        "瑞典" to "se.png",
        "瑞士" to "ch.png",
        "叙利亚" to "sy.png",
        "中国台湾" to "tw.png",
        "塔吉克斯坦" to "tj.png",
        "坦桑尼亚" to "tz.png",
        "泰国" to "th.png",
        "东帝汶" to "tl.png",
        "多哥" to "tg.png",
        "托克劳" to "tk.png",
        "汤加" to "to.png",
        "特立尼达和多巴哥" to "tt.png",
        "突尼斯" to "tn.png",
        "土耳其" to "tr.png",
        "土库曼斯坦" to "tm.png",
        "特克斯和凯科斯群岛" to "tc.png",
        "图瓦卢" to "tv.png",
        "乌干达" to "ug.png",
        "乌克兰" to "ua.png",
        "阿联酋" to "ae.png",
        "英国" to "gb.png",
        "美国本土外小岛屿" to "um.png",
        "美国" to "us.png",
        "乌拉圭" to "uy.png",
        "乌兹别克斯坦" to "uz.png",
        "瓦努阿图" to "vu.png",
        "委内瑞拉" to "ve.png",
        "越南" to "vn.png",
        "英属维尔京群岛" to "vg.png",
        "美属维尔京群岛" to "vi.png",
        "瓦利斯和富图纳" to "wf.png",
        "西撒哈拉" to "eh.png",
        "也门" to "ye.png",
        "赞比亚" to "zm.png",
        "津巴布韦" to "zw.png",
    )

    /**
     * Keeps only the entries with the guest subscription id and preserves their input order. Each
     * entry becomes a child model. The first entry with a given flag also creates a group that
     * copies its profile, guid, flag and selection. Example: three entries whose remarks begin
     * with 日本, 日本 and 美国 give two groups, and the first group has two children and the first 日本
     * entry's guid. Entries whose name is missing from flagMap all get an empty flag, so they
     * share one group.
     */
    private fun convertGuestList(list: List<ServersCache>) {
        val list0 = arrayListOf<SelectorModel>()
        val list1 = arrayListOf<SelectorModel>()
        list.forEach { item ->
            if (item.profile.subscriptionId == "95b3ed4278974918a450ddf7aeb8f216") {
                val model = SelectorModel()
                model.flag = flagMap[getCnName(item.profile.remarks)] ?: ""
                model.profile = item.profile
                model.guid = item.guid
                model.delay = item.delay
                // Grouping is keyed on the flag file name, not on the country text. Two names that
                // map to the same image therefore land in one group.
                val model0 = list1.find { model.flag == it.flag }
                // Selection is only marked in manual mode. In the automatic modes this method sets
                // no isSelected at all.
                if (model.guid == MmkvManager.getSelectServer() && isHand()) {
                    model.isSelected = true
                }
                if (model0 != null) {
                    model0.children.add(model)
                } else {
                    val model1 = SelectorModel()
                    model1.profile = model.profile
                    model1.guid = model.guid
                    // The group's display name is the localized name taken from its first child's
                    // remarks. It is resolved once here, so it will not follow a later language
                    // change until the lists are rebuilt.
                    model1.name = model.profile?.let { getCountryName(it.remarks) } ?: ""
                    model1.flag = model.flag
                    // The group copies selection from its first child only. If a later child is
                    // the selected server, the group is not marked.
                    model1.isSelected = model.isSelected
                    model1.isGroup = true
                    model1.children.add(model)
                    list1.add(model1)
                }

            }
        }
        guestList.clear()
        guestList.addAll(list1)
        if (list0.isNotEmpty()) {
            guestList.addAll(list0)
        }
    }

    /**
     * Picks the subscription id before filtering. If any entry carries the first id literal, only
     * entries with that id are used; otherwise the second id is used. Example: a cache holding
     * entries under both ids yields a VIP list built from the first id's entries alone. The
     * grouping that follows works the same way as in convertGuestList.
     */
    private fun convertVipList(list: List<ServersCache>) {
        // 判断使用哪个订阅id
        val uuid = if (list.find { it.profile.subscriptionId == "95b3ed4278974918a450ddf7aeb8f218" } != null) {
            "95b3ed4278974918a450ddf7aeb8f218"
        } else {
            "95b3ed4278974918a450ddf7aeb8f217"
        }
        val list0 = arrayListOf<SelectorModel>()
        val list1 = arrayListOf<SelectorModel>()
        list.forEach { item ->
            if (item.profile.subscriptionId == uuid) {
                val model = SelectorModel()
                model.flag = flagMap[getCnName(item.profile.remarks)] ?: ""
                model.profile = item.profile
                model.guid = item.guid
                model.delay = item.delay
                val model0 = list1.find { model.flag == it.flag }
                if (model.guid == MmkvManager.getSelectServer() && isHand()) {
                    model.isSelected = true
                }
                if (model0 != null) {
                    model0.children.add(model)
                } else {
                    val model1 = SelectorModel()
                    model1.profile = model.profile
                    model1.guid = model.guid
                    model1.name = model.profile?.let { getCountryName(it.remarks) } ?: ""
                    model1.flag = model.flag
                    model1.isSelected = model.isSelected
                    model1.isGroup = true
                    model1.children.add(model)
                    list1.add(model1)
                }
            }
        }
        vipList.clear()
        vipList.addAll(list1)
        if (list0.isNotEmpty()) {
            vipList.addAll(list0)
        }
    }


    /**
     * Takes the text before the first "_" and then before the first "-". For example,
     * "日本-01_Japan_日本" gives "日本". Any 台湾 prefix becomes 中国台湾 so it matches the flagMap key. If
     * remarks is null, or that part starts with "id" in any case, remarks is returned unchanged.
     */
    private fun getCnName(remarks: String?): String? {
        remarks?.split("_").let {
            val last = it?.get(0)?.split("-")
            if (last?.get(0)?.startsWith("id", true) == false) {
                val result = last[0]
                if (result.startsWith("台湾", true)) {
                    return "中国台湾"
                }
                return result
            }
        }
        return remarks
    }

    private fun isHand(): Boolean {
        return MmkvUserManager.getServerAuto() == autoHand
    }

    /**
     * Scales only small delays by a random integer factor. A delay up to 5 draws its factor with
     * bounds 10 and 31, a delay from 6 to 10 uses bounds 5 and 11, and anything above 10 is
     * returned as is. Zero stays zero. A negative value takes the first branch and stays
     * non-positive.
     */
    private fun randomDelay(delay: Long): Long {
        if (delay <= 5) {
            return delay * RandomUtil.random.nextInt(10, 31)
        } else if (delay <= 10) {
            return delay * RandomUtil.random.nextInt(5, 11)
        }
        return delay
    }

    /**
     * The order matters: both lists must be rebuilt before findCurrentPointName searches them and
     * posts the event.
     */
    fun convertList(cacheList: List<ServersCache>) {
        convertGuestList(cacheList)
        convertVipList(cacheList)
        findCurrentPointName()
    }

    /**
     * Rewrites delays on VIP groups and children first, then on guest groups and children. A group
     * carries its first child's guid, so both pick up the same mapped value. Each one gets its own
     * randomDelay call, however, so the two numbers can differ.
     */
    fun fillDelayMap() {
        vipList.forEach { model ->
            delayMap[model.guid]?.let {
                model.delay = randomDelay(it)
            }
            model.children.forEach { model1 ->
                delayMap[model1.guid]?.let {
                    model1.delay = randomDelay(it)
                }
            }
        }

        guestList.forEach { model ->
            delayMap[model.guid]?.let {
                model.delay = randomDelay(it)
            }
            model.children.forEach { model1 ->
                delayMap[model1.guid]?.let {
                    model1.delay = randomDelay(it)
                }
            }
        }
    }

    /**
     * Finds the group whose own guid or any child's guid equals the stored selection, searching
     * VIP first and then guest. The group's name and flag are posted and the name is returned,
     * never the child's. If nothing matches, the event carries null name and flag, and null is
     * returned.
     */
    fun findCurrentPointName(): String? {
        val currentGuid = MmkvManager.getSelectServer()
        val model = vipList.find {
            if (it.guid == currentGuid) {
                return@find true
            } else {
                val model = it.children.find { model1 ->
                    model1.guid == currentGuid
                }
                model != null
            }
        }
        val model2 = model ?: guestList.find {
            if (it.guid == currentGuid) {
                return@find true
            } else {
                val model1 = it.children.find { model2 ->
                    model2.guid == currentGuid
                }
                model1 != null
            }
        }
        LiveEventBus.get(CurrentPointEvent::class.java).post(CurrentPointEvent(model2?.name, model2?.flag))
        return model2?.name
    }

    /**
     * Runs the same VIP-then-guest group search as findCurrentPointName, for an arbitrary guid,
     * without posting any event.
     */
    fun findPointName(guid: String): String? {
        val model = vipList.find {
            if (it.guid == guid) {
                return@find true
            } else {
                val model = it.children.find { model1 ->
                    model1.guid == guid
                }
                model != null
            }
        }
        val model2 = model ?: guestList.find {
            if (it.guid == guid) {
                return@find true
            } else {
                val model1 = it.children.find { model2 ->
                    model2.guid == guid
                }
                model1 != null
            }
        }
        return model2?.name
    }

    // remarks 格式：简体名_英文名_繁体名，按当前语言取对应名称
    fun getCountryName(remarks: String): String {
        // Each "_" segment is cut at its first "-". A segment starting with "id" is skipped, which
        // leaves that language empty, and segments after the third are ignored. Example:
        // "日本-1_Japan-1_日本-1" under en-US returns "Japan". An unrecognized language, or an empty
        // pick, falls back to the whole remarks string.
        var cn = ""
        var tw = ""
        var en = ""
        remarks.split("_").forEachIndexed { index, s ->
            val node = s.split("-")
            if (!node[0].startsWith("id", true)) {
                when (index) {
                    0 -> {
                        cn = node[0]
                        if (cn.startsWith("台湾", true)) {
                            cn = "中国台湾"
                        }
                    }

                    1 -> en = node[0]
                    2 -> tw = node[0]
                }
            }
        }
        val result = when (MmkvUserManager.getLanguage()) {
            "zh-CN" -> cn
            "en-US" -> en
            "zh-TW" -> tw
            else -> remarks
        }
        return result.ifEmpty { remarks }
    }

    /**
     * Unlike getCountryName, this keeps up to the first two "-" parts and does no 台湾 rewrite. For
     * example, "美国-洛杉矶-01" gives "美国-洛杉矶", "美国-01" gives "美国", and a segment with no dash is kept
     * whole. A language with no matching segment stays null and falls back to remarks. An empty
     * segment is returned as an empty string.
     */
    fun getShowName(remarks: String?): String? {
        var cn: String? = null
        var tw: String? = null
        var en: String? = null
        remarks?.split("_")?.forEachIndexed { index, s ->
            val node = s.split("-")
            if (!node[0].startsWith("id", true)) {
                when (index) {
                    0 -> {
                        cn = s
                        if (node.size > 2) {
                            cn = node[0] + "-" + node[1]
                        } else if (node.size > 1) {
                            cn = node[0]
                        }
                    }

                    1 -> {
                        en = s
                        if (node.size > 2) {
                            en = node[0] + "-" + node[1]
                        } else if (node.size > 1) {
                            en = node[0]
                        }
                    }

                    2 -> {
                        tw = s
                        if (node.size > 2) {
                            tw = node[0] + "-" + node[1]
                        } else if (node.size > 1) {
                            tw = node[0]
                        }
                    }
                }
            }
        }
        val result = when (MmkvUserManager.getLanguage()) {
            "zh-CN" -> cn
            "en-US" -> en
            "zh-TW" -> tw
            else -> remarks
        }
        return result ?: remarks
    }

    /**
     * Checks vipList only, counting both group guids and child guids. A null guid, or a guid found
     * only among guests, gives false.
     */
    fun isVip(guid: String?): Boolean {
        guid?.let {
            val model = vipList.find {
                if (it.guid == guid) {
                    return@find true
                } else {
                    val model = it.children.find { model1 ->
                        model1.guid == guid
                    }
                    model != null
                }
            }
            return model != null
        }
        return false
    }

    /**
     * Returns true in four cases: the user is neither VIP nor on trial; on trial without VIP and
     * the trial has ended; VIP without trial and the VIP has expired; or both the trial and the
     * VIP have ended. Any other combination returns false.
     */
    fun onlyCanUseGuest(): Boolean {
        val value = AppHelper.getUserInfo()
        if (value == null) {
            // Used only when AppHelper.getUserInfo() returns null. Applies the same four cases as the branch
            // below, using the flags stored in MmkvUserManager instead of timestamps.
            if ((!MmkvUserManager.getIsTrial() && !MmkvUserManager.getIsVip()) || (!MmkvUserManager.getIsVip() && MmkvUserManager.getIsTrial() && MmkvUserManager.getIsTrialEnd()) || (!MmkvUserManager.getIsTrial() && MmkvUserManager.getIsVip() && MmkvUserManager.getIsVipEnd()) || (MmkvUserManager.getIsTrialEnd() && MmkvUserManager.getIsVipEnd())) {
                return true
            } else {
                return false
            }
        } else {
            // Only is_trial equal to 1 counts as a trial. The end times are compared with
            // MyApplication.appStartTimeSeconds rather than a fresh clock read. Example: a non-VIP
            // trial user whose trial_end_at is one second before that value gets true.
            if ((!value.is_vip && value.is_trial != 1) || (!value.is_vip && value.is_trial == 1 && value.trial_end_at < MyApplication.appStartTimeSeconds) || (value.is_vip && value.is_trial != 1 && value.expired_at < MyApplication.appStartTimeSeconds) || (value.trial_end_at < MyApplication.appStartTimeSeconds && value.expired_at < MyApplication.appStartTimeSeconds)) {
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Guest-only users search guestList alone and no event is posted, so a selected VIP server
     * yields null here. Everyone else goes through findCurrentPointName, which searches VIP first
     * and posts the event.
     */
    fun findCurrentPointNameWithPerm(): String? {
        val currentGuid = MmkvManager.getSelectServer()
        return if (onlyCanUseGuest()) {
            val model = guestList.find {
                if (it.guid == currentGuid) {
                    return@find true
                } else {
                    val model = it.children.find { model1 ->
                        model1.guid == currentGuid
                    }
                    model != null
                }
            }
            model?.name
        } else {
            findCurrentPointName()
        }
    }
}
