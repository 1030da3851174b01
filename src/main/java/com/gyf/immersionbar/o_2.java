/*
 * A fragment subclass of x_2 that relays four overridden callbacks to an optional v0_2 delegate
 * held in a0: C goes to d(), onConfigurationChanged to b(), u to a() and z to c(). Each override
 * first sets H to true, whether or not a delegate is set. z also clears a0, so later callbacks
 * reach no delegate until a0 is set again.
 */
package com.gyf.immersionbar;

import android.content.res.Configuration;

import androidx.appcompat.widget.v0_2;
import androidx.fragment.app.x_2;

public final class o_2 extends x_2 {
    public v0_2 a0;

    @Override // androidx.fragment.app.x_2
    public final void C() {
        this.H = true;
        v0_2 delegate = this.a0;
        if (delegate != null) {
            delegate.d();
        }
    }

    @Override // androidx.fragment.app.x_2
    public final void onConfigurationChanged(Configuration newConfig) {
        this.H = true;
        v0_2 delegate = this.a0;
        if (delegate != null) {
            delegate.b();
        }
    }

    @Override // androidx.fragment.app.x_2
    public final void u() {
        this.H = true;
        v0_2 delegate = this.a0;
        if (delegate != null) {
            n().getConfiguration();
            delegate.a();
        }
    }

    @Override // androidx.fragment.app.x_2
    public final void z() {
        this.H = true;
        v0_2 delegate = this.a0;
        if (delegate != null) {
            delegate.c();
            this.a0 = null;
        }
    }
}
