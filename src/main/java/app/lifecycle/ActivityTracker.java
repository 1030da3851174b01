/*
 * Tracks activities for the whole app: each created activity is added to the shared
 * InviteRewardHelper.activities collection and removed when destroyed. A counter of
 * started-but-not-stopped activities detects foreground and background moves: onFront fires when
 * it rises to 1 and onBack when it falls to 0. Both only forward to the activity if it implements
 * AppFrontBackListener.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.mitabex.function.ui.AppFrontBackListener;

import invite.InviteRewardHelper;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks, AppFrontBackListener {
    /**
     * Activities started and not yet stopped; 0 means none is visible.
     */
    public int startedActivityCount = 0;

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        InviteRewardHelper.activities.add(activity);
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        InviteRewardHelper.activities.remove(activity);

        // A destroyed activity that is not already finishing is told to finish.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.startedActivityCount++;
        // Moving from A to B starts B before A stops, so the count goes 1, 2, 1 and neither
        // onFront nor onBack fires.
        if (this.startedActivityCount == 1) {
            this.onFront(activity);
        }
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        this.startedActivityCount--;
        if (this.startedActivityCount == 0) {
            this.onBack(activity);
        }
    }

    @Override  // com.mitabex.function.ui.AppFrontBackListener
    public final void onBack(Activity activity) {
        if (activity instanceof AppFrontBackListener) {
            ((AppFrontBackListener) activity).onBack(activity);
        }
    }

    @Override  // com.mitabex.function.ui.AppFrontBackListener
    public final void onFront(Activity activity) {
        if (activity instanceof AppFrontBackListener) {
            ((AppFrontBackListener) activity).onFront(activity);
        }
    }
}
