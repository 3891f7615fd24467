package app.callbacks;

import timber.log.Timber;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.tapadoo.alerter.Alerter;

import app.text.helpers.StringHelper;
import app.ui.callbacks.DeclareIncidentCancelClickListener;
import app.ui.callbacks.DeclareIncidentConfirmClickListener;
import app.ui.callbacks.DeclareIncidentHolder;
import app.ui.callbacks.FinishActivityRunnable;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.DeclareIncidentActivity;
import fr.solmetra.connect.models.SendIncident.SendNewIncidentData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Triggered for the callback of the declare incident request.
 */
public final class IncidentSavedCallback implements Callback<SendNewIncidentData> {
    private final DeclareIncidentHolder view;

    /**
     * Create the class to receive the callback.
     * @param view View of the maker of the request.
     */
    public IncidentSavedCallback(DeclareIncidentHolder view) {
        this.view = view;
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @Override
    public void onResponse(Call<SendNewIncidentData> call, Response<SendNewIncidentData> response) {
        // Missing response or view
        if (null == response.body() || view == null)
            return;

        // Declare the incident only if success
        SendNewIncidentData incidentData = response.body();
        // Safe to read here because view was checked for null above.
        DeclareIncidentActivity activity = view.activity;

        // Error code "0" marks success. Any other code ends the callback silently, with no dialog
        // or toast.
        if(incidentData.getError().getCode().equals("0")) {

            Timber.d("Sam saveMyIncident 1");
            JsonObject data = new JsonObject();
            data.addProperty("IdIncident",incidentData.getData().getIdIncident());
            // Position is sent as "lat,lon" text, for example "48.85,2.35", taken from the
            // tracker's current fix.
            data.addProperty("Position", String.valueOf(activity.gpsTracker.getLatitude()).concat(",").concat(String.valueOf(activity.gpsTracker.getLongitude())));

            // If the configuration is not loaded, the user must confirm through a dialog.
            // Otherwise a toast with the address is shown and the activity closes.
            if (AppConfig.getInstance().loaded == false ) {

                Timber.d("Sam saveMyIncident 2");

                // Create and setup dialog
                Dialog dialog = new Dialog(activity);

                dialog.setContentView(R.layout.view_user_safety_confirmation_dialog);
                // Not cancelable, so the user must pick one of the two buttons. Both buttons'
                // listeners receive the dialog and the incident payload.
                dialog.setCancelable(false);

                // Create a mutable dialog view and copy its attributes to it
                android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
                // Start from the window's current attributes so that only width, height and
                // gravity change.
                if (dialog.getWindow() != null) {
                    lp.copyFrom(dialog.getWindow().getAttributes());
                }

                // Match parent width
                lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
                // Warp content
                lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
                // Display at the top
                lp.gravity = Gravity.TOP;

                // Save event to incident
                View saveButton = dialog.findViewById(R.id.declare_incident_button_yes);
                saveButton.setOnClickListener(new DeclareIncidentConfirmClickListener(activity, data, dialog));

                //Ignore event to incident
                View exitButton = dialog.findViewById(R.id.declare_incident_button_no);
                exitButton.setOnClickListener(new DeclareIncidentCancelClickListener(activity, data, dialog));

                dialog.show();
                // Applied after show(), so the full width and top gravity set above take effect on
                // the displayed window.
                dialog.getWindow().setAttributes(lp);

            }
            else {

                Timber.d(StringHelper.logAndAppend("Sam saveMyIncident 3", new Object[0], "Sam saveMyIncident text - ")
                        .append(activity.address.getText().toString()).toString());

                // Show notification toast
                String incidentAddress = activity.address.getText().toString();
                int notificationId = NotificationHelper.notificationId;
                Timber.d("Sam - showNewIncidentToast - 1");
                // The toast body is the address the user typed. The activity is finished 3 seconds
                // later, so the toast is visible first.
                Alerter toast = Alerter.create(activity);
                toast.setTitle(activity.getString(R.string.declare_incident_notification_new_incident));
                toast.setText(incidentAddress);
                toast.setIcon(R.drawable.ic_danger);
                toast.setBackgroundColorRes(R.color.colorOrange);
                toast.show();
                // new Handler() binds to the calling thread's looper. Retrofit delivers callbacks
                // on the main thread on Android, so the finish runs there.
                Timber.d("Sam - showNewIncidentToast - 2");

                // A track screen that opened it for a diffusion (2040) closes too.
                activity.setResult(Activity.RESULT_OK);
                //Close the view
                new Handler().postDelayed(new FinishActivityRunnable(activity), 3000);

                Timber.d("Sam saveMyIncident 4");

            }
        }
    }

    /**
     * Triggered when a reponse to request is not received from the server due to failure.
     * @param call Executed call
     * @param t Failure cause
     **/
    @Override
    public void onFailure(Call<SendNewIncidentData> call, Throwable t) {
        AppUtils.showDefaultError(view.activity);
    }
}
