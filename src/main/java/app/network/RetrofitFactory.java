/*
 * Builds retrofit objects for a base URL and an OkHttp client and caches them by URL and client
 * hash. createRetrofit puts ResponseConverterFactory ahead of a Gson factory and
 * ApiCallAdapterFactory ahead of the platform's default adapter factories. It then freezes both
 * lists. getCachedRetrofit first checks the cache without a lock, then checks again under the
 * instance lock, so concurrent misses for one key build only once.
 */
package app.network;

import android.util.LruCache;

import com.mitabex.network.adapter.ApiCallAdapterFactory;
import com.google.gson.n_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.e0_2;
import retrofit2.k_2;
import retrofit2.o_2;
import retrofit2.r0_2;
import retrofit2.x0_2;
import retrofit2.y0_2;

public final class RetrofitFactory {
    public static final RetrofitFactory instance = new RetrofitFactory();
    public static final ObjectCache emptyCache = new ObjectCache(0);
    /**
     * Both caches hold at most 10 entries, whatever argument is passed.
     */
    public static final ObjectCache retrofitCache = new ObjectCache(1);

    public static y0_2 createRetrofit(String str, OkHttpClient client) {
        x0_2 build = new x0_2();
        HttpUrl httpUrl = HttpUrl.get(str);
        Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.pathSegments();
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            build.c = httpUrl;
            build.b = client;
            ResponseConverterFactory responseConverterFactory = new ResponseConverterFactory();
            ArrayList converterFactories = build.d;
            // Added first, so it comes ahead of the Gson factory in the list.
            converterFactories.add(responseConverterFactory);
            converterFactories.add(new retrofit2.converter.gson.a_2(new n_2()));
            ApiCallAdapterFactory apiCallAdapterFactory = new ApiCallAdapterFactory();
            ArrayList callAdapterFactories = build.e;
            callAdapterFactories.add(apiCallAdapterFactory);
            if (build.c == null) {
                throw new IllegalStateException("Base URL required.");
            }
            Call.Factory factory = build.b;
            // A null client falls back to a new default OkHttpClient.
            if (factory == null) {
                factory = new OkHttpClient();
            }
            r0_2 platform = build.a;
            Executor executor = platform.a();
            ArrayList adapterFactories = new ArrayList(callAdapterFactories);
            o_2 defaultAdapterFactory = new o_2(executor);
            boolean platformDefaults = platform.a;
            // The custom adapter factory stays first, followed by k_2.a and the executor-backed
            // default when platform defaults are on, or by the default alone when they are off.
            adapterFactories.addAll(platformDefaults ? Arrays.asList(new retrofit2.h_2[]{k_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
            // Capacity covers the added factories, the built-in g_2 and one optional platform
            // converter. For example, 2 factories with defaults on gives 4.
            int size = converterFactories.size() + 1 + (platformDefaults ? 1 : 0);
            ArrayList converters = new ArrayList(size);
            converters.add(new retrofit2.g_2());
            converters.addAll(converterFactories);
            converters.addAll(platformDefaults ? Collections.singletonList(e0_2.a) : Collections.emptyList());
            return new y0_2(factory, build.c, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories), executor);
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
    }

    public static y0_2 getCachedRetrofit(String str, OkHttpClient client) {
        y0_2 retrofit;
        String key = "$" + str + client.hashCode();
        LruCache lruCache = retrofitCache;
        y0_2 cached = (y0_2) lruCache.get(key);
        if (cached != null) {
            return cached;
        }
        RetrofitFactory retrofitFactory = instance;
        synchronized (retrofitFactory) {
            // Checked again under the lock, because another thread may have stored a value since
            // the first check.
            retrofit = (y0_2) lruCache.get(key);
            if (retrofit == null) {
                retrofit = createRetrofit(str, client);
                // Once more than 10 keys are stored, the least recently used one is evicted and
                // rebuilt on its next request.
                lruCache.put(key, retrofit);
            }
        }
        return retrofit;
    }
}
