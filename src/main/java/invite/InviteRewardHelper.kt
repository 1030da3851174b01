package invite

import android.app.Activity

/**
 * The app's live activities, kept by ActivityTracker.
 */
object InviteRewardHelper {
    @JvmField
    val activities = ArrayList<Activity>()
}
