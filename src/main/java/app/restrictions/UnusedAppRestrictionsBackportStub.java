/*
 * Binder-side stub for IUnusedAppRestrictionsBackportService, registered under descriptor d.
 * Transaction code 1 reads a callback binder, wraps it either as the local callback object or in
 * an UnusedAppRestrictionsCallbackProxy, then casts itself to g_2 and calls j.a() when a callback
 * was given. Because of that cast, code 1 throws ClassCastException on any subclass that is not a
 * g_2.
 */
package app.restrictions;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback;
import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService;
import androidx.core.content.g_2;

public abstract class UnusedAppRestrictionsBackportStub extends Binder implements IUnusedAppRestrictionsBackportService {

    @Override // androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService
    public final IBinder asBinder() {
        return this;
    }

    public UnusedAppRestrictionsBackportStub() {
        // Registering under the descriptor lets queryLocalInterface in the same process return
        // this object directly.
        attachInterface(this, IUnusedAppRestrictionsBackportService.d);
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = IUnusedAppRestrictionsBackportService.d;
        // Call codes must carry the matching interface token; enforceInterface throws
        // SecurityException otherwise.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
        }
        // Interface queries are answered with the descriptor alone.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        IBinder binder = data.readStrongBinder();
        IUnusedAppRestrictionsBackportCallback callback;
        if (binder == null) {
            callback = null;
        } else {
            // In the same process the local callback object is used; across processes a proxy
            // wraps the binder.
            IInterface localInterface = binder.queryLocalInterface(IUnusedAppRestrictionsBackportCallback.c);
            callback = localInterface instanceof IUnusedAppRestrictionsBackportCallback
                    ? (IUnusedAppRestrictionsBackportCallback) localInterface
                    : new UnusedAppRestrictionsCallbackProxy(binder);
        }
        g_2 service = (g_2) this;
        // A null callback binder does nothing but still reports the transaction as handled.
        if (callback != null) {
            service.j.a();
        }
        return true;
    }
}
