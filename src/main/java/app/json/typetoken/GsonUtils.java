/*
 * Holds one shared Gson instance, created lazily on first use, and serializes objects to JSON
 * strings through that instance.
 */
package app.json.typetoken;

import com.gardania.browser.ext.AppValues;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class GsonUtils {

    /**
     * The AppValues.gson initializer runs on the first getValue call, not at class load.
     */
    public static final Lazy gsonLazy = LazyKt.lazy(AppValues.gson);

    public static final Gson getGson() {
        return (Gson) gsonLazy.getValue();
    }

    public static final String toJson(final Object value) {
        String json = getGson().toJson(value);
        return json;
    }
}
