package app.callbacks;

import android.util.Log;

import app.api.ReadyListener;
import fr.solmetra.connect.models.Token.RefreshToken;

public final class RefreshTokenCallback implements p.f_2<RefreshToken> {

    public final ReadyListener callback;

    public RefreshTokenCallback(ReadyListener callback) { this.callback = callback; }

    @Override
    public void b(p.d_2<RefreshToken> call, p.a0<RefreshToken> response) {
        // Without a body the stored token is kept and the listener is not notified.
        if (response.b == null) return;

        // The new token is stored before the listener runs, so the listener already sees it.
        AppConfig.getInstance().token = response.b.getToken();
        Log.i("AppRequests", "onResponse: New token generated and saved");

        if (callback != null) callback.onReady();

    }

    @Override
    public void a(p.d_2<RefreshToken> call, Throwable t) { }
}
