package app.net.callback;

import android.util.Log;

import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.RefreshTokenCallback;

import g.i.d.k_2;
import g.i.d.l_2;

import java.io.IOException;
import java.util.Objects;

import p.a0;
import p.d_2;
import p.f_2;

/**
 * Base callback: logs every response and refreshes the token when the server asks for it.
 */
public abstract class CustomCallback<T> implements f_2<T> {

    public final d_2<T> call;

    /**
     * The call kept here is the one sent again after a token refresh.
     */
    public CustomCallback(d_2<T> call) {
        this.call = call;
    }

    @Override
    public void b(d_2<T> call, a0<T> response) {
        r.a.a.b("CustomCallback", call.z().b + " " + call.z().a_4);
        if (!response.a()) {
            r.a.a.c("CustomCallback", "onResponse: Error response is not successful.");
            r.a.a.c("CustomCallback", response.a.e);
            // Only IOException is caught; a null response.c throws NullPointerException out of
            // this method.
            try {
                Log.i("CustomCallback", Objects.requireNonNull(response.c).N());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (response.b != null) {
            l_2 gsonBuilder = new l_2();
            gsonBuilder.k = true;
            r.a.a.c("CustomCallback", "onResponse: BODY = %s", gsonBuilder.a().k(response.b));
        }

        // Check if token has expired
        if (new k_2().k(response.b).contains("needrefreshtoken")) {
            // The match is a plain substring test on the k_2 text of the body.
            r.a.a.c("CustomCallback", "onResponse: The apps needs to refresh his token");
            // Cancelled before the refresh request; the retry goes through this same callback.
            call.cancel();
            // call a new http request to get a new token.
            RetryRequestListener retryRequestListener = new RetryRequestListener(this);
            i.a.f_2.f(
                    AppRequests.service.getRefreshToken(AppConfig.getInstance().refreshToken),
                    new RefreshTokenCallback(retryRequestListener));
        }
    }

}
