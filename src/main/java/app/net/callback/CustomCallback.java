package app.net.callback;

import app.api.ApiRequestHelper;
import timber.log.Timber;
import android.util.Log;

import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.RefreshTokenCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Base callback: logs every response and refreshes the token when the server asks for it.
 */
public abstract class CustomCallback<T> implements Callback<T> {

    public final Call<T> call;

    /**
     * The call kept here is the one sent again after a token refresh.
     */
    public CustomCallback(Call<T> call) {
        this.call = call;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Timber.d("CustomCallback", call.request().method() + " " + call.request().url());
        if (!response.isSuccessful()) {
            Timber.i("CustomCallback", "onResponse: Error response is not successful.");
            Timber.i("CustomCallback", response.raw().message());
            // Only IOException is caught; a null errorBody() throws NullPointerException out of
            // this method.
            try {
                Log.i("CustomCallback", Objects.requireNonNull(response.errorBody()).string());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Download bodies are raw bytes: they are neither logged nor searched for the marker.
        if (response.body() instanceof ResponseBody) {
            return;
        }
        if (response.body() != null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setPrettyPrinting();
            Timber.i("CustomCallback", "onResponse: BODY = %s", gsonBuilder.create().toJson(response.body()));
        }

        // Check if token has expired
        if (new Gson().toJson(response.body()).contains("needrefreshtoken")) {
            // The match is a plain substring test on the JSON text of the body.
            Timber.i("CustomCallback", "onResponse: The apps needs to refresh his token");
            // Cancelled before the refresh request; the retry goes through this same callback.
            call.cancel();
            // call a new http request to get a new token.
            RetryRequestListener retryRequestListener = new RetryRequestListener(this);
            ApiRequestHelper.enqueue(
                    AppRequests.service.getRefreshToken(AppConfig.getInstance().refreshToken),
                    new RefreshTokenCallback(retryRequestListener));
        }
    }

}
