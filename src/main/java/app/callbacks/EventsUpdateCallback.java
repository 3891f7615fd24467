package app.callbacks;

import android.content.Context;

import app.api.ReadyListener;
import fr.solmetra.connect.models.IncidentSingle.Event;

public final class EventsUpdateCallback implements p.f_2<Event> {

	public final ReadyListener callback;
	public final Context context;

	@Override
	public void b(p.d_2<Event> call, p.a0<Event> response) {
		if (response.b != null) {
			// Requires AppConfig.incident to be loaded already. Only its events are replaced.
			AppConfig.getInstance().incident.setEvenements(response.b.getEvenements());
		}
		// The listener runs even when the body was null.
		if (callback != null) {
			callback.onReady();
		}
	}

	@Override
	public void a(p.d_2<Event> call, Throwable t) {
		// On failure only the error toast is shown.
		AppUtils.showDefaultError(context);
	}

	public EventsUpdateCallback(ReadyListener callback, Context context) {
		this.callback = callback;
		this.context = context;
	}
}
