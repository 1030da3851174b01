/*
 * Renders the sign-in status: the day count, the button text, and one child view per task spread
 * over four containers, then initialises the activity's recycler view. A null response changes
 * nothing.
 */
package com.gardania.browser.home.ui

import com.gardania.browser.R
import com.gardania.browser.network.bean.RespSignList

class SignInListHandler(private val activity: SignInActivity) : (RespSignList?) -> Unit {
    override fun invoke(respSignList: RespSignList?) {
        respSignList?.let {
            activity.binding.tvSignDays.text =
                activity.getString(R.string.sign_in_date_tips, it.sign_day_num.toString())
            if (it.signed_today == true) {
                activity.binding.btnSignIn.text = activity.resources.getStringArray(R.array.sign_in_status)[1]
            } else {
                activity.binding.btnSignIn.text = activity.resources.getStringArray(R.array.sign_in_status)[0]
                // The click listener is attached only while today is unsigned. The signed text, at
                // index 1, leaves any existing listener as it is.
                activity.binding.btnSignIn.setOnClickListener(SignInClickListener(activity, 1))
            }
            // The containers are cleared first so a repeated response does not duplicate the day
            // views.
            activity.binding.dayContainer1.removeAllViews()
            activity.binding.dayContainer2.removeAllViews()
            activity.binding.dayContainer3.removeAllViews()
            activity.binding.dayContainer4.removeAllViews()
            // Tasks go two per container, and the seventh sits alone in the fourth, so seven tasks
            // fill 2, 2, 2 and 1. Indexes past 6 are built but not added. The last task is flagged
            // through addChildView's second argument.
            it.sign_task?.forEachIndexed { index, item ->
                val view = activity.addChildView(item, index == it.sign_task.size - 1)
                when (index) {
                    0, 1 -> activity.binding.dayContainer1.addView(view)
                    2, 3 -> activity.binding.dayContainer2.addView(view)
                    4, 5 -> activity.binding.dayContainer3.addView(view)
                    6 -> activity.binding.dayContainer4.addView(view)
                }
            }
            activity.initRecyclerView()
        }
    }
}
