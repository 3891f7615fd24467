/*
 * Replaces the event list of the incident cached in AppConfig with the one from the response, then
 * notifies the listener even when the body was null; a network failure shows the default error
 * toast instead.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Context;

import app.api.ReadyListener;

public final class EventsCallback implements Callback<fr.solmetra.connect.models.IncidentSingle.Event> {

	public final ReadyListener callback;
	public final Context context;

	public EventsCallback(ReadyListener callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onResponse(Call<fr.solmetra.connect.models.IncidentSingle.Event> call, Response<fr.solmetra.connect.models.IncidentSingle.Event> response) {
		// A body requires AppConfig.incident to be loaded already, as IncidentCallback does, since
		// it is dereferenced here.
		if (response.body() != null) {
			AppConfig.getInstance().incident.setEvenements(response.body().getEvenements());
		}

		if (callback != null)
		callback.onReady();
	}

	@Override
	public void onFailure(Call<fr.solmetra.connect.models.IncidentSingle.Event> call, Throwable t) {
		AppUtils.showDefaultError(context);
	}
}
