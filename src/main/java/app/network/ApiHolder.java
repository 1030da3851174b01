/*
 * Builds two process-wide values once, when the class loads: a lazy value made from w_2.k, and a
 * CachedDns for the host read from the static retrofit2.d_2.i field.
 */
package app.network;

import androidx.activity.w_2;

import common.LazyValue;

import org.chromium.support_lib_boundary.util.a_2;

public abstract class ApiHolder {
    public static final LazyValue appScope;
    public static final CachedDns dnsResolver;

    static {
        appScope = a_2.B0(w_2.k);
        String str = retrofit2.d_2.i;
        // When that field is null, class initialization stops here and neither value is built.
        if (str == null) {
            kotlin.coroutines.h_2.g0("baseUrl");
            throw null;
        }
        dnsResolver = new CachedDns(str);
    }
}
