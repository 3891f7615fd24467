package app.net.interceptor;

import app.callbacks.AppConfig;

import java.io.IOException;
import java.util.Objects;

import m.c0;
import m.g0;
import m.l0.h.f_2;
import m.w;

public class AuthTokenInterceptor implements w {
    @Override
    public g0 a(w.a chain) throws IOException {
        // Any chain that is not an f_2 makes this cast throw ClassCastException.
        f_2 realChain = (f_2) chain;
        c0 originalRequest = realChain.e;

        c0.a builder = new c0.a(Objects.requireNonNull(originalRequest));

        // Read on every request, so a token stored later reaches all later requests.
        String token = AppConfig.getInstance().token;
        builder.c.a("X-AUTH-TOKEN", token);

        // Built new request
        return realChain.b(builder.a(), realChain.b, realChain.c);
    }
}
