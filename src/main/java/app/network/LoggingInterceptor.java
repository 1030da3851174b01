/*
 * Logs each HTTP exchange through LocaleUtil.log. It logs the request's URL, method, headers and a
 * body summary, then the elapsed time, protocol, URL, code and message of the response. A body is
 * logged as text only when its media subtype is readable. Because reading a response body uses it
 * up, the body is rebuilt from the text that was read. Logging errors are caught and printed, so
 * they never stop the call.
 */
package app.network;

import android.text.TextUtils;

import util.LocaleUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public final class LoggingInterceptor implements Interceptor {
    /**
     * Looks only at the subtype. For example, "application/json" gives "json" and returns true,
     * while "text/plain" gives "plain" and returns false; a null type also returns false.
     */
    public static boolean isReadableType(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String subtype = mediaType.subtype();
        return TextUtils.equals(subtype, "json") || TextUtils.equals(subtype, "xml") || TextUtils.equals(subtype, "html") || TextUtils.equals(subtype, "text") || TextUtils.equals(subtype, "webviewhtml");
    }

    // Logs the text in pieces of at most 1993 characters.
    public static void logLongString(String str) {
        // For example, a 4000-character string is logged as 1993, then 1993, then 14 characters,
        // and each piece starts with a newline.
        while (str.length() > 1993) {
            StringBuilder sb = new StringBuilder("\n");
            String substring = str.substring(0, 1993);
            sb.append(substring);
            LocaleUtil.log(sb.toString());
            str = str.substring(1993);
        }
        LocaleUtil.log("\n".concat(str));
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Headers headers = request.headers();
            RequestBody body = request.body();
            LocaleUtil.log("Request url:\n" + request.url().toString());
            LocaleUtil.log("Request method:\n" + request.method());
            StringBuilder sb = new StringBuilder("Request headers:\n");
            sb.append(headers == null ? "no headers" : headers.toString());
            LocaleUtil.log(sb.toString());
            String message = null;
            if (body == null) {
                message = "Request body(no body)";
            } else if (isReadableType(body.contentType())) {
                Buffer buffer = new Buffer();
                // Copies the body into a memory buffer so it can be read as UTF-8 without sending
                // anything.
                body.writeTo(buffer);
                message = "Request body(string body)\n" + buffer.readUtf8();
            } else if (body instanceof FormBody) {
                StringBuilder sb2 = new StringBuilder();
                // Writes one "name:value" line for each field; the last newline is cut off below.
                for (int i = 0; i < ((FormBody) body).size(); i++) {
                    sb2.append(((FormBody) body).name(i)).append(":").append(((FormBody) body).value(i)).append("\n");
                }
                if (sb2.length() > 0) {
                    message = "Request body(form body)\n" + sb2.substring(0, sb2.lastIndexOf("\n"));
                }
            } else {
                message = "Request body(other body)";
            }
            // An empty form body is not logged.
            if (message != null) {
                LocaleUtil.log(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try blocks, so network IOExceptions reach the caller.
        Response proceed = chain.proceed(request);
        // The time in milliseconds between sending the request and receiving the response headers.
        LocaleUtil.log("Time-consuming response: \n" + (proceed.receivedResponseAtMillis() - proceed.sentRequestAtMillis()));
        ResponseBody responseBody = proceed.body();
        try {
            LocaleUtil.log("Response protocol\n" + proceed.protocol());
            LocaleUtil.log("Response url\n" + proceed.request().url().toString());
            LocaleUtil.log("Response code\n" + proceed.code());
            StringBuilder sb3 = new StringBuilder("Response message\n");
            sb3.append(TextUtils.isEmpty(proceed.message()) ? "no message" : proceed.message());
            LocaleUtil.log(sb3.toString());
            // Bodies of unsuccessful responses are not logged and are passed on unread.
            if (proceed.isSuccessful()) {
                if (responseBody == null) {
                    LocaleUtil.log("Response body(no body)");
                } else if (isReadableType(responseBody.contentType())) {
                    String string = responseBody.string();
                    logLongString("Response body(string body)\n" + string);
                    // The original body has been read, so a copy is passed on.
                    responseBody = ResponseBody.create(responseBody.contentType(), string);
                    // Logs the length of the rebuilt body.
                    logLongString("数据包大小：" + responseBody.contentLength());
                } else {
                    LocaleUtil.log("Response body(no String body)");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is the copy only when a successful readable body was logged; otherwise it is the
        // untouched original.
        return proceed.newBuilder().body(responseBody).build();
    }
}
