/*
 * Base for screens that locks them to portrait and pins text size against the system font scale.
 * While a screen is in the foreground, it turns local "newMessage" broadcasts into an in-app
 * banner. onResume records the screen's class name in ApplicationManager.appTag and itself as
 * activity before registering the receiver. onPause unregisters it, so only the resumed screen
 * reacts.
 */
package app.callbacks;

import timber.log.Timber;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tapadoo.alerter.Alerter;

import fr.solmetra.connect.R;
import fr.solmetra.connect.app.ApplicationManager;

public abstract class BaseActivity extends AppCompatActivity {

    public Activity activity;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Orientation and configuration are changed before super.onCreate so the activity's views are
     * built with the overridden values.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Lock to portrait mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Override the font size so that it doesn't change with the system font size
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1; //0.85 small size, 1 normal size, 1,15 big etc

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // With fontScale 1, scaledDensity equals density, so an sp size renders exactly like the
        // same dp size; e.g. 16sp on a density-2 screen is 32 pixels.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // densityDpi is taken from the screen's horizontal pixels per inch, truncated to an int.
        configuration.densityDpi = (int) getResources().getDisplayMetrics().xdpi;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        super.onCreate(savedInstanceState);
    }

    public BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.e("%s received message", ApplicationManager.appTag);

            // Matched against simple class names, so renaming either activity makes it start
            // showing banners.
            switch (ApplicationManager.appTag) {
                case "LoginActivity":
                case "MessengerChatActivity":
                    // Do nothing
                    break;
                default:
                    // Uses activity, which is assigned in onResume before the receiver is
                    // registered, so it is set whenever this runs.
                    String description = activity.getString(R.string.channel_description_message);

                    Alerter alerter = Alerter.create(activity);
                    alerter.setTitle(activity.getString(R.string.messenger_notification_new_message));
                    alerter.setText(description);
                    alerter.setIcon(R.drawable.ic_message_white);
                    alerter.setBackgroundColorRes(R.color.colorOrange);
                    alerter.setDuration(3500L);
                    alerter.show();
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(newMessageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        ApplicationManager.appTag = getClass().getSimpleName();
        activity = this;
        // The action string must match the one used by the sender of the broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver(newMessageReceiver, new IntentFilter("newMessage"));
    }
}
