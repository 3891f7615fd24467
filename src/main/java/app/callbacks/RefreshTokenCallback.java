/*
 * Stores a freshly issued access token in AppConfig.token, then notifies the optional listener;
 * refreshToken is left unchanged. A null body or a network failure keeps the old token and skips
 * the listener.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.util.Log;

import app.api.ReadyListener;
import fr.solmetra.connect.models.Token.RefreshToken;

public final class RefreshTokenCallback implements Callback<RefreshToken> {

    public final ReadyListener callback;

    public RefreshTokenCallback(ReadyListener callback) { this.callback = callback; }

    @Override
    public void onResponse(Call<RefreshToken> call, Response<RefreshToken> response) {
        if (response.body() == null) return;

        AppConfig.getInstance().token = response.body().getToken();
        Log.i("AppRequests", "onResponse: New token generated and saved");

        if (callback != null) callback.onReady();

    }

    @Override
    public void onFailure(Call<RefreshToken> call, Throwable t) { }
}
