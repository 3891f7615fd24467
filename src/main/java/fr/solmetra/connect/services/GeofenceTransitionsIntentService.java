package fr.solmetra.connect.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import fr.solmetra.connect.R;
import fr.solmetra.connect.models.Configuration.Geofences;

import app.api.ApiRequestHelper;

import app.callbacks.AppConfig;
import app.callbacks.AppState;
import app.callbacks.NotificationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * IntentService handling one intent at a time on its worker thread; turns geofence enter and exit
 * events into notifications for geofences listed in AppConfig.
 */
public class GeofenceTransitionsIntentService extends IntentService {

    // TAG for writing to the logs.
    private static final String TAG = "GeofenceTransitionsIS";

    public GeofenceTransitionsIntentService() {
        // Use the TAG to name the worker thread.
        super(TAG);

        Uri uri = Uri.parse("android.resource://fr.solmetra.messenger/raw/alerte");

        Log.i(TAG, "Created service");
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

    }

    /**
     * Handles incoming geofence transition intents.
     * @param intent intent carrying the geofencing event
     */
    @Override
    public void onHandleIntent(Intent intent) {

        Log.e(TAG,"Geofence detection");

        // Retrieve the GeofencingEvent from the intent.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        // Stop on a geofencing error.
        if (geofencingEvent.getErrorCode() != -1)
        {
            // Get the Geofence Status code from the GeofencingEvent
            int statusCodeResult = geofencingEvent.getErrorCode();

            // Map the error code to a message
            String errorMessage = ApiRequestHelper.getErrorString(this, statusCodeResult);

            // Log the error
            Log.e(TAG, errorMessage);
            // Error events stop here, so they never raise a notification.
            return;
        }

        // Get the Geofence transition
        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Only ENTER and EXIT raise notifications; any other transition type is only logged.
        if(geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER)
        {
            Log.e(TAG,"ENTRANCE");

            // Traverse the triggering geofences
            for (Geofence event : ((GeofencingEvent) geofencingEvent).getTriggeringGeofences())
            {
                // Iterate each geofence of the List of Geofences
                for(Geofences geofence : AppConfig.getInstance().geofences)
                {
                  // Matching is by id, so every configured geofence with the triggering id gets
                  // its own notification; ids absent from AppConfig are ignored.
                  if(event.getRequestId().equals(geofence.getId()))
                  {
                          // Enter notifications show the incident plus the short address in
                          // parentheses; exit ones show only the address. Each uses its own
                          // channel.
                          NotificationHelper.sendGeofenceNotification(getApplicationContext(),
                                  getString(R.string.notification_title_enter_geofence),
                                  geofence.getIncident() + " (" + geofence.getAdresseRapide() + ")",
                                  NotificationHelper.geofenceEnterChannelId);
                  }
                }
            }

            int geofenceTransition2 = geofencingEvent.getGeofenceTransition();
            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

            // Details are built and logged only after the notifications have been sent.
            String geofenceTransitionDetails = getGeofenceTransitionDetails(
                    this,
                    geofenceTransition2,
                    triggeringGeofences
            );

            // Log the transition details.
            Log.i(TAG, geofenceTransitionDetails);

        }
        else if(geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT)
        {

            float d = AppState.defaultDistance;
            Log.e(TAG,"EXIT");

            // Traverse the triggering geofences
            for (Geofence event : ((GeofencingEvent) geofencingEvent).getTriggeringGeofences())
            {
                // Iterate each geofence of the List of Geofences
                for(Geofences geofence : AppConfig.getInstance().geofences)
                {
                    // Same id match as on entry; an exit for an unknown id sends nothing.
                    if(event.getRequestId().equals(geofence.getId()))
                    {
                        NotificationHelper.sendGeofenceNotification(getApplicationContext(),
                                getString(R.string.notification_title_exit_geofence),
                                geofence.getAdresseRapide(),
                                NotificationHelper.geofenceExitChannelId);
                    }
                }
            }

        }
        else
        {

            // Log the error.
            Log.e(TAG, getString(R.string.geofencing_notification_text_transition, geofenceTransition));
        }
    }

    /**
     * Builds "label: id1, id2" for logging, e.g. an enter with ids A and B gives the entered label
     * followed by ": A, B".
     */
    private String getGeofenceTransitionDetails(GeofenceTransitionsIntentService geofenceTransitionsIntentService, int geofenceTransition2, List<Geofence> triggeringGeofences)
    {
        String geofenceTransitionString = getTransitionString(this,geofenceTransition2);

        // Get the Ids of each geofence that was triggered.
        ArrayList triggeringGeofencesIdsList = new ArrayList();
        for (Geofence geofence : triggeringGeofences)
        {
            triggeringGeofencesIdsList.add(geofence.getRequestId());
        }
        // An empty trigger list leaves nothing after ": ".
        String triggeringGeofencesIdsString = TextUtils.join(", ",  triggeringGeofencesIdsList);

        return geofenceTransitionString + ": " + triggeringGeofencesIdsString;
    }

    /**
     * Maps Geofence transition types to their human-readable equivalents.
     *
     * @param transitionType   A transition type constant defined in Geofence
     * @return A String indicating the type of transition
     */
    private String getTransitionString(Context context, int transitionType) {
        // Anything other than ENTER or EXIT, DWELL included, maps to the unknown label.
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return context.getString(R.string.geofencing_transition_entered);
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return context.getString(R.string.geofencing_transition_exited);
            default:
                return context.getString(R.string.geofencing_transition_unknown);
        }
    }



}
