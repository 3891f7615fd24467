package app.net.callback;

import android.util.Log;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Simple callback, when we do not wish to handle anything more.
 */
public final class SimpleCallback extends CustomCallback{
    /**
     * Receives results unchanged once the base logging and token check have run.
     */
    public final Callback delegate;

    public SimpleCallback(Call call, Callback delegate) {
        super(call);
        this.delegate = delegate;
    }

    @Override
    public void onResponse(Call call, Response response) {
        super.onResponse(call, response);
        // When the call is cancelled, the delegate is not told.
        if (call.isCanceled()) {
            return;
        }
        delegate.onResponse(call, response);
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        // Failures are logged, then passed straight to the delegate.
        Log.e("CustomCallback", e.toString());
        delegate.onFailure(call, e);
    }
}
