package com.gardania.browser.mine.ui

import com.gardania.browser.R
import com.gardania.browser.mine.bean.InviteBean
import com.gardania.browser.mine.vm.MineTaskViewModel
import com.gardania.browser.ext.AppResources

class InviteRulesCallback (
    private val activity: InviteActivity,
    private val viewModel: MineTaskViewModel) : (Any?) -> Unit {
    /**
     * obj must be an InviteBean; any other type throws ClassCastException. Integer division drops
     * the remainder: 7200 seconds gives 2 hours, 5400 gives 1 hour, and 1800 gives 30 minutes.
     */
    override fun invoke(obj: Any?) {
        val inviteBean = obj as InviteBean
        activity.binding.tvInviteTips.text = inviteBean.params.invite_tips

        val data = ArrayList<String>()
        for (task in inviteBean.invite_task) {
            val format = AppResources.getString(if (task.second >= 3600L) R.string.invite_share_rule_hour else R.string.invite_share_rule_min)
            val inviteNum = task.invite_num
            val second = task.second
            // Whole hours from one hour up, whole minutes below
            data.add(String.format(format, inviteNum, second / (if (second >= 3600L) 3600 else 60)))
        }
        activity.inviteRuleAdapter.submitList(data)
    }
}
