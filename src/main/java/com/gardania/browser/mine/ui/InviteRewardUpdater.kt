/*
 * Sums reward_second over the view model's current result, shows the total as whole hours or whole
 * minutes, and submits the received bean's list to the reward adapter.
 */
package com.gardania.browser.mine.ui

import com.gardania.browser.R
import com.gardania.browser.mine.bean.InviteRewardBean
import com.gardania.browser.mine.vm.MineDetailViewModel
import com.gardania.browser.ext.AppResources

class InviteRewardUpdater (
    private val activity: InviteRewardActivity,
    private val viewModel: MineDetailViewModel) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val inviteRewardBean = obj as InviteRewardBean
        var totalReward = 0L
        // The total comes from viewModel.result, not from obj; a null result leaves it at 0.
        val inviteRewardResult = viewModel.result.value as InviteRewardBean?
        if (inviteRewardResult != null) {
            inviteRewardResult.list.forEach {
                totalReward += it.reward_second.toLong()
            }
        }
        // Integer division drops the remainder: 5400 seconds shows 1 hour, and 3599 seconds shows
        // 59 minutes.
        activity.binding.tvRewardTotal.text = if (totalReward >= 3600) {
            String.format(
                AppResources.getString(R.string.invite_reward_total_hours),
                totalReward / 3600
            )
        } else {
            String.format(
                AppResources.getString(R.string.invite_reward_total_min),
                totalReward / 60
            )
        }
        activity.rewardAdapter.submitList(inviteRewardBean.list)
    }
}
