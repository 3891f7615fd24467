/*
 * Handles the configuration response. On a zero error code it copies the user, geofences and
 * company into the shared AppConfig instance and then passes the whole body to the listener. Any
 * other outcome ends in an error message for the user. AppConfig is written before the listener
 * runs, so listener code can already read the new values.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import app.api.ConfigurationListener;

import fr.solmetra.connect.R;
import fr.solmetra.connect.models.Configuration.Configuration;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConfigurationCallback implements Callback<Configuration> {

    private final Context context;

    private final ConfigurationListener listener;

    /**
     * @param context
     *         context
     * @param listener
     *         listener
     */
    public ConfigurationCallback(final Context context, final ConfigurationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * @param call
     *         call
     * @param response
     *         response
     */
    @Override
    public void onResponse(final Call<Configuration> call, final Response<Configuration> response) {
        // Check if response is valid
        if (response.body() == null) {
            AppUtils.showDefaultError(this.context);
            return;
        }

        // Code 0 marks success. Any other code, for example 3, goes to the else branch and shows
        // the server's message.
        if (response.body().getData().getError().getCode() == 0) {
            AppConfig.getInstance().user = response.body().getData().getUtilisateur();
            AppConfig.getInstance().geofences = response.body().getData().getGeofences();
            AppConfig.getInstance().company = response.body().getData().getSociete();

            if (this.listener != null) {
                this.listener.onConfigurationLoaded(response.body());
            } else {
                // The data is already stored at this point, but with no listener nothing is
                // notified, so the default error is shown.
                AppUtils.showDefaultError(this.context);
            }
        } else {
            final String error = response.body().getData().getError().getMessage();
            // An empty server message falls back to the default error string.
            Toast.makeText(this.context, error.isEmpty() ? this.context.getString(R.string.error_default) : error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * @param call
     *         call
     * @param t
     *         error
     */
    @Override
    public void onFailure(final Call<Configuration> call, final Throwable t) {
        AppUtils.showDefaultError(this.context);
    }
}
