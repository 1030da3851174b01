package retrofit2;

import app.json.typetoken.GsonUtils;
import app.network.LoginExpiryInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API's base URL and interceptors, and the service factory built from them (with the login
 * expiry check on every reply).
 */
public final class d_2 {
    public static String i;
    public static List<Interceptor> j = new ArrayList<>();

    private static Retrofit retrofit;

    public static synchronized <T> T i(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            for (Interceptor interceptor : j) {
                client.addInterceptor(interceptor);
            }
            client.addInterceptor(new LoginExpiryInterceptor());
            retrofit = new Retrofit.Builder()
                    .baseUrl(i)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                    .build();
        }
        return retrofit.create(service);
    }
}
