/*
 * Builds one shared Retrofit instance the first time create is called, then returns service
 * proxies from that instance. Set baseUrl and interceptors before that first call, because the
 * instance is never rebuilt and later changes to either field have no effect.
 */
package com.gardania.browser.network;

import app.json.typetoken.GsonUtils;
import app.network.LoginExpiryInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API's base URL and interceptors, and the service factory built from them (with the login
 * expiry check on every reply).
 */
public final class ApiClient {
    public static String baseUrl;
    public static List<Interceptor> interceptors = new ArrayList<>();

    private static Retrofit retrofit;

    /**
     * Synchronized so that two threads making the first call at once still build only one
     * instance. The caller's interceptors are added in list order, and LoginExpiryInterceptor is
     * added last.
     */
    public static synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            for (Interceptor interceptor : interceptors) {
                client.addInterceptor(interceptor);
            }
            client.addInterceptor(new LoginExpiryInterceptor());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                    .build();
        }
        return retrofit.create(service);
    }
}
