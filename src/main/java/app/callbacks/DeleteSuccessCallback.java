/*
 * Notifies the optional listener only when a Success body arrived. Retrofit gives a null body for
 * non-2xx replies, so rejected requests and network failures end silently.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.api.ReadyListener;
import fr.solmetra.connect.models.Success;

public final class DeleteSuccessCallback implements Callback<Success> {

	public final ReadyListener callback;

	@Override
	public void onResponse(Call<Success> call, Response<Success> response) {
		if (response.body() == null) return;

		if (callback != null) {
			callback.onReady();
		}
	}

	@Override
	public void onFailure(Call<Success> call, Throwable t) {
	}

	public DeleteSuccessCallback(ReadyListener callback) {
		this.callback = callback;
	}
}
