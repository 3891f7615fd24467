/*
 * Handles the reply the same way as EventsCallback. The response's events overwrite those of the
 * incident held in AppConfig, which must already be set. The listener runs whether or not a body
 * came back, and a failure shows the default error toast.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Context;

import app.api.ReadyListener;
import fr.solmetra.connect.models.IncidentSingle.Event;

public final class EventsUpdateCallback implements Callback<Event> {

	public final ReadyListener callback;
	public final Context context;

	@Override
	public void onResponse(Call<Event> call, Response<Event> response) {
		if (response.body() != null) {
			AppConfig.getInstance().incident.setEvenements(response.body().getEvenements());
		}
		if (callback != null) {
			callback.onReady();
		}
	}

	@Override
	public void onFailure(Call<Event> call, Throwable t) {
		AppUtils.showDefaultError(context);
	}

	public EventsUpdateCallback(ReadyListener callback, Context context) {
		this.callback = callback;
		this.context = context;
	}
}
