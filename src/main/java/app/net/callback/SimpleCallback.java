package app.net.callback;

import android.util.Log;

import p.a0;
import p.d_2;
import p.f_2;

/**
 * Simple callback, when we do not wish to handle anything more.
 */
public final class SimpleCallback extends CustomCallback{
    /**
     * Receives results unchanged once the base logging and token check have run.
     */
    public final f_2 delegate;

    public SimpleCallback(d_2 call, f_2 delegate) {
        super(call);
        this.delegate = delegate;
    }

    @Override
    public void b(d_2 call, a0 response) {
        super.b(call, response);
        // When call.N() is true, the delegate is not told.
        if (call.N()) {
            return;
        }
        delegate.b(call, response);
    }

    @Override
    public void a(d_2 call, Throwable e) {
        // Failures are logged, then passed straight to the delegate.
        Log.e("CustomCallback", e.toString());
        delegate.a(call, e);
    }
}
