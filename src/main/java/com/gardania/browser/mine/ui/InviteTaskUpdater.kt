/*
 * Submits the received InviteBean's invite_task list to the record activity's task adapter
 * unchanged.
 */
package com.gardania.browser.mine.ui

import com.gardania.browser.mine.bean.InviteBean

class InviteTaskUpdater (private val activity: InviteRecordActivity) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val inviteBean = obj as InviteBean
        activity.inviteTaskAdapter.submitList(inviteBean.invite_task)
    }
}
