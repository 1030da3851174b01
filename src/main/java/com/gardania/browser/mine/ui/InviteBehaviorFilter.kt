/*
 * Takes an InviteBehaviorBean, keeps only the items whose task_key is COPY_INVITE_TEXT_OR_QR, and
 * submits that new list to the activity's behavior adapter.
 */
package com.gardania.browser.mine.ui

import com.gardania.browser.mine.bean.InviteBehaviorBean
import com.gardania.browser.mine.bean.InviteBehaviorBeanItem

class InviteBehaviorFilter (private val activity: InviteRecordActivity) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        // Any other type, or null, throws ClassCastException.
        val inviteBehaviorBean = obj as InviteBehaviorBean
        val inviteBehaviorBeanList = ArrayList<InviteBehaviorBeanItem>()
        inviteBehaviorBean.list.forEachIndexed { index, item ->
            if (item.task_key == "COPY_INVITE_TEXT_OR_QR") {
                inviteBehaviorBeanList.add(item)
            }
        }

        activity.inviteBehaviorAdapter.submitList(inviteBehaviorBeanList)
    }
}
