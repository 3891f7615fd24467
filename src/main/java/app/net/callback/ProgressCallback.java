package app.net.callback;

import android.app.ProgressDialog;
import android.util.Log;

import app.ui.decoration.LoadingDialog;

import p.a0;
import p.d_2;
import p.f_2;

/**
 * Ferme le dialogue de progression à la fin d'une tâche.
 */
public final class ProgressCallback extends CustomCallback {
    /**
     * Receives every result first; the dialog is dismissed afterwards.
     */
    public final f_2 delegate;
    /**
     * Must be non-null; its progressDialog may be null.
     */
    public final LoadingDialog dialogHolder;

    public ProgressCallback(
            d_2 call,
            f_2 delegate,
            LoadingDialog dialogHolder) {
        super(call);
        this.delegate = delegate;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void a(d_2 call, Throwable e) {
        Log.e("CustomCallback", e.toString());
        // Runs before the dismiss, so an exception here leaves the dialog shown.
        delegate.a(call, e);
        LoadingDialog holder = dialogHolder;
        ProgressDialog dialog = holder.progressDialog;
        // Dismissed only when present and showing; otherwise nothing is done.
        if (dialog != null && dialog.isShowing()) {
            holder.progressDialog.dismiss();
        }
    }

    @Override
    public void b(d_2 call, a0 response) {
        super.b(call, response);

        // When call.N() is true, neither the delegate nor the dismiss runs.
        if (call.N()) {
            return;
        }
        delegate.b(call, response);
        LoadingDialog holder = dialogHolder;
        ProgressDialog dialog = holder.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            holder.progressDialog.dismiss();
        }
    }
}
