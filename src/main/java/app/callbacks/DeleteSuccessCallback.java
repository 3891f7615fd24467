package app.callbacks;

import app.api.ReadyListener;
import fr.solmetra.connect.models.Success;

public final class DeleteSuccessCallback implements p.f_2<Success> {

	public final ReadyListener callback;

	@Override
	public void b(p.d_2<Success> call, p.a0<Success> response) {
		// Without a body the listener is not notified, and failures are ignored.
		if (response.b == null) return;

		if (callback != null) {
			callback.onReady();
		}
	}

	@Override
	public void a(p.d_2<Success> call, Throwable t) {
	}

	public DeleteSuccessCallback(ReadyListener callback) {
		this.callback = callback;
	}
}
