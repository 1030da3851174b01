/*
 * Turns an integer code into a newly constructed object each time invoke runs: an ApiRepository, a
 * MineInfoViewModel, one of several list or navigation adapters, or an empty MutableLiveData. The
 * factory keeps no state besides its code, and the companion holds one shared factory per code
 * from 0 to 27. Callers pick a code's factory and call it whenever they need a fresh instance.
 */
package com.gardania.browser.home.vm

import androidx.lifecycle.MutableLiveData
import com.gardania.browser.mine.vm.MineInfoViewModel
import com.gardania.browser.network.repository.ApiRepository
import app.list.InviteBehaviorAdapter
import app.list.InviteRecordAdapter
import app.list.InviteRewardAdapter
import app.list.InviteRuleAdapter
import app.list.InviteTaskAdapter
import app.navigation.adapters.NavMoreSecondAdapter
import app.navigation.adapters.NavTabAdapter

/**
 * 按 type 创建对应的实例
 */
class ViewModelFactory(val type: Int) : () -> Any {

    /**
     * The result is typed Any, so callers have to cast it to the type their code maps to; asking
     * the wrong factory yields another type and a ClassCastException at that cast.
     */
    override fun invoke(): Any {
        // For example, code 8 builds a new InviteRecordAdapter and code 17 a new empty
        // MutableLiveData<Any>. Any code outside 0 to 26, such as 27 or a negative number, falls
        // through to else and gets a new ApiRepository.
        return when (type) {
            0 -> ApiRepository()
            1 -> ApiRepository()
            2 -> ApiRepository()
            3 -> ApiRepository()
            4 -> MineInfoViewModel()
            5 -> InviteRuleAdapter()
            6 -> InviteBehaviorAdapter()
            7 -> InviteTaskAdapter()
            8 -> InviteRecordAdapter()
            9 -> InviteRewardAdapter()
            10 -> ApiRepository()
            11 -> ApiRepository()
            12 -> ApiRepository()
            13 -> ApiRepository()
            14 -> NavTabAdapter()
            15 -> NavMoreSecondAdapter()
            // Codes 15 and 16 share a type, but each call still creates a separate adapter
            // instance.
            16 -> NavMoreSecondAdapter()
            17 -> MutableLiveData<Any>()
            18 -> MutableLiveData<Any>()
            19 -> MutableLiveData<Any>()
            20 -> ApiRepository()
            21 -> MutableLiveData<Any>()
            22 -> MutableLiveData<Any>()
            23 -> MutableLiveData<Any>()
            24 -> ApiRepository()
            25 -> MutableLiveData<Any>()
            26 -> ApiRepository()
            else -> ApiRepository()
        }
    }

    /**
     * The entries are created once, when the companion initializes, and are listed out of numeric
     * order; the suffix of each name matches the code passed in.
     */
    companion object {
        val LIFE_0 = ViewModelFactory(0)
        val LIFE_8 = ViewModelFactory(8)
        val LIFE_6 = ViewModelFactory(6)
        val LIFE_7 = ViewModelFactory(7)
        val LIFE_11 = ViewModelFactory(11)
        val LIFE_24 = ViewModelFactory(24)
        val LIFE_12 = ViewModelFactory(12)
        val LIFE_4 = ViewModelFactory(4)
        val LIFE_17 = ViewModelFactory(17)
        val LIFE_19 = ViewModelFactory(19)
        val LIFE_18 = ViewModelFactory(18)
        val LIFE_20 = ViewModelFactory(20)
        val LIFE_1 = ViewModelFactory(1)
        val LIFE_3 = ViewModelFactory(3)
        val LIFE_9 = ViewModelFactory(9)
        val LIFE_16 = ViewModelFactory(16)
        val LIFE_13 = ViewModelFactory(13)
        val LIFE_2 = ViewModelFactory(2)
        val LIFE_5 = ViewModelFactory(5)
        val LIFE_15 = ViewModelFactory(15)
        val LIFE_21 = ViewModelFactory(21)
        val LIFE_25 = ViewModelFactory(25)
        val LIFE_22 = ViewModelFactory(22)
        val LIFE_26 = ViewModelFactory(26)
        val LIFE_14 = ViewModelFactory(14)
        val LIFE_23 = ViewModelFactory(23)
        val LIFE_10 = ViewModelFactory(10)
        /**
         * Code 27 has no case of its own, so this factory returns an ApiRepository through the
         * else branch.
         */
        val LIFE_27 = ViewModelFactory(27)
    }
}
