/*
 * Abstract base that combines font-retrieval callbacks with compare-and-set and setter hooks for
 * the listener and waiter nodes of two future types; both constructors ignore their argument. The
 * two final notify methods never invoke a callback directly. Each posts a runnable wrapping this
 * object to the main looper, so the work runs later on the main thread.
 */
package app.util;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.r_2;
import androidx.concurrent.futures.h_2;
import androidx.work.impl.utils.futures.f_2;
import androidx.work.impl.utils.futures.g_2;

import holder.SelectorViewHolder;

public abstract class FontResultCallback {
    public FontResultCallback(android.support.v4.media.c_2 request) {
    }

    public FontResultCallback(Object owner) {
    }

    public abstract boolean casListenerNode(g_2 future, f_2 expect, f_2 update);

    public abstract boolean casListeners(g_2 future, androidx.work.impl.utils.futures.c_2 expect, androidx.work.impl.utils.futures.c_2 update);

    public abstract boolean casValue(h_2 future, Object expect, Object update);

    public abstract boolean casValueOf(g_2 future, Object expect, Object update);

    public abstract boolean casWaiterNode(h_2 future, androidx.concurrent.futures.d_2 expect, androidx.concurrent.futures.d_2 update);

    public abstract boolean casWaiters(h_2 future, androidx.concurrent.futures.g_2 expect, androidx.concurrent.futures.g_2 update);

    public abstract void onFontRetrievedCached(Typeface typeface, boolean cached);

    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void setListenerNext(f_2 node, f_2 next);

    public abstract void setListenerThread(f_2 node, Thread thread);

    public abstract void setWaiterNext(androidx.concurrent.futures.g_2 node, androidx.concurrent.futures.g_2 next);

    public abstract void setWaiterThread(androidx.concurrent.futures.g_2 node, Thread thread);

    public final void notifyFontRetrieved(Typeface typeface) {
        // A new Handler on the main looper is created per call, and the typeface and this object
        // travel together in an r_2 built with code 3.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new r_2(3, this, typeface));
    }

    public final void notifyFontRetrievalFailed(int reason) {
        // The reason code goes into a SelectorViewHolder built with code 0 and is posted the same
        // way.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new SelectorViewHolder(reason, 0, this));
    }
}
