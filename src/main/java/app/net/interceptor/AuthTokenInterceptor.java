/*
 * OkHttp interceptor that stamps every outgoing request with the current token in an X-AUTH-TOKEN
 * header before passing it on.
 */
package app.net.interceptor;

import app.callbacks.AppConfig;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthTokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Request.Builder builder = Objects.requireNonNull(originalRequest).newBuilder();

        // The token is read on each request, so a refreshed token also applies to the cloned
        // retry.
        String token = AppConfig.getInstance().token;
        builder.addHeader("X-AUTH-TOKEN", token);

        // Built new request
        return chain.proceed(builder.build());
    }
}
