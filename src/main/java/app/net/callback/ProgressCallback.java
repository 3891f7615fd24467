package app.net.callback;

import android.app.ProgressDialog;
import android.util.Log;

import app.ui.decoration.LoadingDialog;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Ferme le dialogue de progression à la fin d'une tâche.
 */
public final class ProgressCallback extends CustomCallback {
    /**
     * Receives every result first; the dialog is dismissed afterwards.
     */
    public final Callback delegate;
    /**
     * Must be non-null; its dialog may be null.
     */
    public final LoadingDialog dialogHolder;

    public ProgressCallback(
            Call call,
            Callback delegate,
            LoadingDialog dialogHolder) {
        super(call);
        this.delegate = delegate;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        Log.e("CustomCallback", e.toString());
        // Runs before the dismiss, so an exception here leaves the dialog shown.
        delegate.onFailure(call, e);
        LoadingDialog holder = dialogHolder;
        ProgressDialog dialog = holder.dialog;
        // Dismissed only when present and showing; otherwise nothing is done.
        if (dialog != null && dialog.isShowing()) {
            holder.dialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        super.onResponse(call, response);

        // When the call is cancelled, neither the delegate nor the dismiss runs.
        if (call.isCanceled()) {
            return;
        }
        delegate.onResponse(call, response);
        LoadingDialog holder = dialogHolder;
        ProgressDialog dialog = holder.dialog;
        if (dialog != null && dialog.isShowing()) {
            holder.dialog.dismiss();
        }
    }
}
