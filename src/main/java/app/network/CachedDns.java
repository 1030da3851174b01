/*
 * Resolves hostnames for OkHttp and keeps fallback addresses for the base host in case lookup
 * fails. The constructor starts a background thread that gets this instance. The first lookup in
 * the process installs extendedResolver as the default in e1_2, under that class's lock, and then
 * resolves the name. A successful lookup returns a one-element list. An exception is printed and
 * turned into a list rather than rethrown: the fallback addresses for the base host, or an empty
 * list for any other host.
 */
package app.network;

import androidx.activity.k_2;

import config.BuildConfig;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.a0_2;

import okhttp3.Dns;

import org.slf4j.Logger;
import org.xbill.DNS.e1_2;
import org.xbill.DNS.n0_2;

public final class CachedDns implements Dns {
    public final String baseHost;
    /**
     * Null unless assigned; lookup treats null as an empty list.
     */
    public List fallbackAddresses;
    public n0_2 extendedResolver;

    /**
     * Static, so the resolver is installed at most once per process, whichever instance reaches
     * lookup first.
     */
    public static boolean initialized;

    public CachedDns(String baseHost) {
        this.baseHost = baseHost;
        // The thread runs separately from the caller, so lookup can run before the thread has done
        // anything.
        new Thread(new k_2(9, this)).start();
    }

    @Override
    public final List lookup(String hostname) {
        kotlin.coroutines.h_2.o(hostname, "hostname");
        try {
            System.currentTimeMillis();
            if (!initialized) {
                initialized = true;
                n0_2 resolver = this.extendedResolver;
                if (resolver == null) {
                    kotlin.coroutines.h_2.g0("extendedResolver");
                    throw null;
                }
                Logger logger = e1_2.A;
                // Installs the resolver as the process-wide default.
                synchronized (e1_2.class) {
                    e1_2.B = resolver;
                }
            }
            InetAddress address = a0_2.u(hostname);
            if (BuildConfig.DEBUG) {
                Objects.toString(address);
                System.currentTimeMillis();
            }
            List singletonList = Collections.singletonList(address);
            kotlin.coroutines.h_2.n(singletonList, "singletonList(...)");
            return singletonList;
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                e.getMessage();
            }
            e.printStackTrace();
            // Only a failure for exactly baseHost returns the fallback list; for example, a
            // failure on a subdomain returns an empty list.
            if (kotlin.coroutines.h_2.c(baseHost, hostname)) {
                List list = this.fallbackAddresses;
                if (list == null) {
                    list = Collections.emptyList();
                    kotlin.coroutines.h_2.n(list, "emptyList(...)");
                }
                return list;
            }
            List emptyList = Collections.emptyList();
            kotlin.coroutines.h_2.n(emptyList, "emptyList(...)");
            return emptyList;
        }
    }
}
