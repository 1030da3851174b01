/*
 * Handles clicks on rows of the server selector. Type 0 rows are group headers: their child layout
 * expands or collapses with a height animation, the state is kept in model.isExpanded, and the
 * arrow icon's selected state mirrors it. Other rows pick a point. Guest-only users are sent to
 * the pay screen, the add-site flow posts the chosen point and closes, and otherwise the point is
 * stored as a manual choice and applied.
 */
package com.gardania.browser.home.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import binding.InviteItemBinding
import com.gardania.browser.home.bean.SelectorModel
import com.gardania.browser.home.bean.SelectorUtils
import com.gardania.browser.model.AddSitePointEvent
import com.gardania.browser.v2ray.handler.MmkvUserManager
import com.noober.background.view.BLImageView
import event.EventBus

class SelectorItemClickListener(
    val model: SelectorModel,
    val activity: SelectorActivity,
    val binding: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // binding must be an InviteItemBinding when type is 0 and a SelectorModel otherwise; any
        // other type fails the cast with a ClassCastException.
        when (type) {
            0 -> {
                val gBinding = binding as InviteItemBinding
                val child = gBinding.child as LinearLayoutCompat
                // toggle expand/collapse (manual height animation)
                if (model.isExpanded) {
                    // collapse with smooth animation
                    val initialHeight = child.measuredHeight
                    val collapseAnimation = HeightAnimation(child, initialHeight, 0)
                    // The duration is the height in dp used as milliseconds; for example, 300 px
                    // at density 2.0 gives 150 ms.
                    collapseAnimation.duration = (initialHeight / child.context.resources.displayMetrics.density).toLong()
                    child.startAnimation(collapseAnimation)
                    model.isExpanded = false
                } else {
                    // expand to wrap content with smooth animation
                    val parent = child.parent as View
                    // Measuring at the parent's exact width with no height limit gives the full
                    // wrap-content height that the expansion grows to.
                    val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    child.measure(widthSpec, heightSpec)
                    val targetHeight = child.measuredHeight

                    // Start from a height of 1 before expanding
                    val layoutParams = child.layoutParams
                    // The height is set to 1 before the child is made visible, so it first appears
                    // collapsed and the animation then grows it.
                    layoutParams.height = 1
                    child.visibility = View.VISIBLE

                    val expandAnimation = HeightAnimation(child, targetHeight, 1)
                    expandAnimation.duration = (targetHeight / child.context.resources.displayMetrics.density).toLong()
                    child.startAnimation(expandAnimation)
                    model.isExpanded = true
                }
                // update arrow icon state
                (gBinding.arrowIcon as BLImageView).isSelected = model.isExpanded
            }
            else -> {
                val selectorModel = binding as SelectorModel
                // Guest-only users may use only points whose profile subscriptionId equals the
                // fixed id. Any other point, including one with a null profile, opens PayActivity
                // and returns without selecting it.
                if (SelectorUtils.onlyCanUseGuest()) {
                    if (model.profile?.subscriptionId != "95b3ed4278974918a450ddf7aeb8f216") {
                        activity.startActivity(Intent(activity, PayActivity::class.java))
                        return
                    }
                }
                if (activity.isAddSite) {
                    // Post the chosen point for the add-site flow
                    EventBus.post(AddSitePointEvent(selectorModel.guid, SelectorUtils.findPointName(selectorModel.guid)))
                    activity.finish()
                } else {
                    // The earlier selection is cleared before this row is marked as selected.
                    SelectorActivity.clearSelection()
                    selectorModel.isSelected = true
                    // "hand" marks a manual choice, which CurrentPointHandler reads to show the
                    // manual tip; selectServer reports it as a manual connection.
                    MmkvUserManager.serverAuto = "hand"
                    // The server is selected first, then the list display is updated for the same
                    // guid, and then the current point name is looked up again.
                    activity.selectServer(selectorModel.guid)
                    activity.updateSelection(selectorModel.guid)
                    SelectorUtils.findCurrentPointName()
                }
            }
        }
    }

}
