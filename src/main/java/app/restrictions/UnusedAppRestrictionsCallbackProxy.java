/*
 * Wraps a remote callback binder as an IUnusedAppRestrictionsBackportCallback; asBinder hands back
 * that same binder.
 */
package app.restrictions;

import android.os.IBinder;

import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback;

public final class UnusedAppRestrictionsCallbackProxy implements IUnusedAppRestrictionsBackportCallback {
    public final IBinder remote;

    public UnusedAppRestrictionsCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
