/*
 * Updates the record screen from an InviteUserInfo: it shows the invite count, refreshes each task
 * row's progress, and then rebuilds the invited-user list from the view model's stored result.
 */
package com.gardania.browser.mine.ui

import com.gardania.browser.R
import com.gardania.browser.mine.bean.InviteRecordBean
import com.gardania.browser.mine.bean.InviteTask
import com.gardania.browser.mine.bean.InviteUserInfo
import com.gardania.browser.mine.vm.InviteViewModel

class InviteUserInfoUpdater (
    private val activity: InviteRecordActivity,
    private val viewModel: InviteViewModel) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val userInfo = obj as InviteUserInfo
        activity.successCount = userInfo.invite_user_list.size
        activity.binding.tvSuccessPeople.text = String.format(
            activity.getString(R.string.invite_success_people_title),
            activity.successCount
        )
        //判断刷新列表
        activity.inviteTaskAdapter.items.forEachIndexed { index, item ->
            item as InviteTask
            // Progress is capped at the task's goal: with 3 invited users, a task needing 5 shows
            // 3 and a task needing 2 shows 2.
            item.invitePeopleNum = if (userInfo.invite_user_list.size >= item.invite_num) {
                item.invite_num
            } else {
                userInfo.invite_user_list.size
            }
            activity.inviteTaskAdapter.notifyItemChanged(index)
        }
        //刷新用户
        val data = ArrayList<InviteRecordBean>()
        // This list reads viewModel.inviteRewardResult rather than obj; if that is null, an empty
        // list is submitted.
        val value = viewModel.inviteRewardResult.value as InviteUserInfo?
        if (value != null) {
            for (user in value.invite_user_list) {
                data.add(InviteRecordBean(user.be_invite_guest_code, user.created_at))
            }
        }
        activity.inviteUserIdAdapter.submitList(data)
    }
}
