/*
 * Watches JSON responses for codes that mean the login has expired. Only responses with status
 * 200, a body, a content type and subtype "json" are inspected. Their body is read once and
 * parsed. When the code is 40110 or 40210, the stored login flag, user info and token are cleared
 * in the "mmkv_user_id" store. A body that was read is always rebuilt into a copy, and every other
 * response is returned unchanged.
 */
package app.network;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class LoginExpiryInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response proceed = chain.proceed(chain.request());
        if (proceed.body() != null) {
            ResponseBody body = proceed.body();
            Intrinsics.checkNotNull(body);
            if (body.contentType() != null && proceed.code() == 200) {
                ResponseBody body2 = proceed.body();
                if (body2 != null) {
                    Response response2 = null;
                    MediaType contentType = body2.contentType();
                    if (contentType != null && Intrinsics.areEqual(contentType.subtype(), "json")) {
                        String content = null;
                        JSONObject jsonObject = null;
                        // An IOException while reading is rethrown. Any other failure, such as
                        // text that is not valid JSON, only leaves jsonObject null, and the copy
                        // is still built from the text that was read.
                        try {
                            content = body2.string();
                            jsonObject = new JSONObject(content);
                        } catch (IOException e) {
                            throw e;
                        } catch (Exception unused) {
                        }
                        if (jsonObject != null && jsonObject.has("code")) {
                            int code;
                            try {
                                // A "code" value that is not numeric makes getInt throw a
                                // JSONException, which is rethrown through sneakyThrow.
                                code = jsonObject.getInt("code");
                            } catch (JSONException e) {
                                throw sneakyThrow(e);
                            }
                            // These codes end the session, so the stored login is cleared.
                            if (code == 40110 || code == 40210) {
                                MMKV.mmkvWithID("mmkv_user_id").putBoolean("is_login", false);
                                MMKV.mmkvWithID("mmkv_user_id").putString("user_info", "");
                                MMKV.mmkvWithID("mmkv_user_id").putString("user_token", "");
                            }
                        }
                        // The body has been read, so a copy is passed on.
                        if (content != null) {
                            response2 = proceed.newBuilder().body(ResponseBody.create(contentType, content)).build();
                        }
                    }
                    if (response2 != null) {
                        return response2;
                    }
                }
            }
        }
        return proceed;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased, so the
        // checked exception is thrown unchanged.
        throw (T) thrown;
    }
}
