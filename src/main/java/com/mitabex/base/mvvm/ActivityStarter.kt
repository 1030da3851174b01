/*
 * Builds an explicit Intent from a start-activity event map and starts it from the owning
 * activity.
 */
package com.mitabex.base.mvvm

import android.content.Intent
import android.os.Bundle

class ActivityStarter(
    private val activity: BaseMvvmActivity<*, *>,
) : (Map<String, Any?>) -> Unit {

    override fun invoke(map: Map<String, Any?>) {
        // This entry is required, and a missing or non-Class value makes the cast throw; the
        // bundle and flags entries may be absent.
        val activityClass = map["start_activity_class"] as Class<*>
        val activityBundle = map["start_activity_bundle"] as Bundle?
        val activityFlags = map["start_activity_flags"] as Int?
        val intent = Intent()
        intent.setClass(activity, activityClass)
        activityBundle?.let { intent.putExtras(it) }
        activityFlags?.let { intent.flags = it }
        activity.startActivity(intent)
    }
}
