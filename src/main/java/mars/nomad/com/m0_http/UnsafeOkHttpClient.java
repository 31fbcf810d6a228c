package mars.nomad.com.m0_http;

import mars.nomad.com.m0_http.Logger.HttpErrorController;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * OkHttp helpers for logging a call: the request body as text.
 */
public class UnsafeOkHttpClient {

    /**
     * Writes the request's body into a buffer and reads it back as UTF-8; "" when the
     * request has no body.
     */
    public static String bodyToString(Request request) {
        try {
            RequestBody body = request.body();
            if (body == null) {
                return "";
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            HttpErrorController.showError(e);
            return "";
        }
    }
}
