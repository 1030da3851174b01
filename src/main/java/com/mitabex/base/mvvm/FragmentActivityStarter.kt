/*
 * Starts the activity described by a start-activity event map from the fragment's host activity;
 * when mActivity is null, the event is dropped.
 */
package com.mitabex.base.mvvm

import android.content.Intent
import android.os.Bundle

class FragmentActivityStarter(
    private val fragment: BaseMvvmFragment<*, *>,
) : (Map<String, Any?>) -> Unit {

    override fun invoke(map: Map<String, Any?>) {
        fragment.mActivity?.apply {
            // The class entry is required, and a missing or wrong-typed value makes this cast
            // throw.
            val activityClass = map["start_activity_class"] as Class<*>
            val activityBundle = map["start_activity_bundle"] as Bundle?
            val activityFlags = map["start_activity_flags"] as Int?
            val intent = Intent()
            intent.setClass(this, activityClass)
            activityBundle?.run { intent.putExtras(this) }
            activityFlags?.run { intent.flags = this }
            startActivity(intent)
        }
    }
}
