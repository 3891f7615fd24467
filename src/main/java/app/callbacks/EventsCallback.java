package app.callbacks;

import android.content.Context;

import app.api.ReadyListener;

public final class EventsCallback implements p.f_2<fr.solmetra.connect.models.IncidentSingle.Event> {

	public final ReadyListener callback;
	public final Context context;

	public EventsCallback(ReadyListener callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void b(p.d_2<fr.solmetra.connect.models.IncidentSingle.Event> call, p.a0<fr.solmetra.connect.models.IncidentSingle.Event> response) {
		if (response.b != null) {
			// Requires AppConfig.incident to be loaded already. Only its events are replaced.
			AppConfig.getInstance().incident.setEvenements(response.b.getEvenements());
		}

		// The listener runs even when the body was null.
		if (callback != null)
		callback.onReady();
	}

	@Override
	public void a(p.d_2<fr.solmetra.connect.models.IncidentSingle.Event> call, Throwable t) {
		AppUtils.showDefaultError(context);
	}
}
