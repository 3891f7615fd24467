package app.callbacks;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;

import androidx.core.app.NotificationCompat;

import com.github.johnpersano.supertoasts.library.Style;
import com.github.johnpersano.supertoasts.library.SuperToast;
import com.tapadoo.alerter.Alerter;

import fr.solmetra.connect.R;

import java.util.List;

/**
 * A Notification Helper to easily send Local Notifications from the App.
 **/

public class NotificationHelper {
    /**
     * Context used to resolve channel names and descriptions. It is kept even below API 26, where
     * the constructor returns before any channel work.
     */
    public Context context;
    /**
     * The geofence enter channel is registered with this sound, and geofence notifications are
     * also built with it.
     */
    public static Uri alertSoundUri = Uri.parse(
            "android.resource://fr.solmetra.connect/raw/alert"
    );
    private static Uri informationSoundUri = Uri.parse(
            "android.resource://fr.solmetra.connect/raw/information"
    );
    public static Uri messengerSoundUri = Uri.parse(
            "android.resource://fr.solmetra.connect/raw/messenger"
    );

    /**
     * Channel IDs are the keys Android stores channel settings under. Renaming one creates a
     * separate channel in the user's settings instead of changing the existing one.
     */
    public static String geofenceEnterChannelId = "GEOFENCE_ENTER_CHANNEL";
    public static String geofenceExitChannelId = "GEOFENCE_EXIT_CHANNEL";
    public static String newMessageChannelId = "NEW_MESSAGE_CHANNEL";

    /**
     * Shared counter for notification IDs. Each geofence notification takes the current value and
     * advances it.
     */
    public static int notificationId = 1;
    public NotificationManager notificationManager;

    /**
     * Class Constructor.
     *
     * @param base The base application Context.
     */
    public NotificationHelper(Context base) {
        context = base;

        // Channels exist only from API 26. Below that, the constructor returns here and
        // notificationManager stays null; createNotificationChannel then returns before touching
        // it.
        Log.i("AppNotification", "createNotificationChannel");
        // Only for Android Oreo or up
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { return; }
        // Get notification manager
        notificationManager = context.getSystemService(NotificationManager.class);
        // Destroy all old channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("AppNotification", "deleteAllChannels: Delete all channel");
            if (notificationManager != null) {
                List<NotificationChannel> channels = notificationManager.getNotificationChannels();
                for (int i = 0; null != channels && i < channels.size(); i++) {
                    notificationManager.deleteNotificationChannel(channels.get(i).getId());
                    Log.e("AppNotification", "deleteAllChannels: Delete channel " + channels.get(i).getName());
                }
            }
        }

        // Without a manager no channel can be registered, and createNotificationChannel would
        // dereference the null field, so stop here.
        if (notificationManager == null) return;

        // Create channels
        createNotificationChannel(R.string.channel_name_entrer_zone, R.string.channel_description_entrer_zone, geofenceEnterChannelId, alertSoundUri, AudioAttributes.USAGE_NOTIFICATION);
        createNotificationChannel(R.string.channel_name_sortir_zone, R.string.channel_description_sortir_zone, geofenceExitChannelId, alertSoundUri, AudioAttributes.USAGE_NOTIFICATION);
        // Both channels use default importance; only the name, description and sound differ.
        createNotificationChannel(R.string.channel_name_message, R.string.channel_description_message, newMessageChannelId, messengerSoundUri, AudioAttributes.USAGE_NOTIFICATION);
    }

    /**
     * Create a notification channel to group the notifications.
     *
     * @param channelResName Resource ID for the channel name (shown in the app notification settings).
     * @param channelResDesc Resource ID for the channel description (shown in the app notification settings).
     * @param id             ID for the channel
     * @param soundUri       URI for the sound of the notifications.
     * @param soundMode      Mode of the sound of the notifications.
     */
    public final void createNotificationChannel(
            int channelResName,
            int channelResDesc,
            String id,
            Uri soundUri,
            int soundMode) {
        // Only for Android Oreo or up
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { return; }

        // Requires notificationManager to be set already; the constructor assigns it before
        // calling this.
        NotificationChannel channel = new NotificationChannel(
                id,
                context.getString(channelResName),
                NotificationManager.IMPORTANCE_DEFAULT
        );

        channel.setDescription(context.getString(channelResDesc));

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(soundMode)
                .build();

        // Android fixes a channel's sound and usage when the channel is first created. Calling
        // this again with the same ID does not change the sound the user hears.
        channel.setSound(soundUri, audioAttributes);

        // Registering an ID that already exists only updates its name and description.
        notificationManager.createNotificationChannel(channel);
        Log.e("AppNotification", "addChannel: Created channel " + id);
    }

    /**
     * Send a notification to the user.
     *
     * @param context Context for the notification creation.
     * @param title   Title of the notification, displayed in the big text area once the notification opened.
     * @param content Message of the notification, displayed in the smaller are when the notification can't be expanded.
     * @param action  ID of the channel the notification is posted on.
     */
    public static void sendGeofenceNotification(Context context, String title, String content, String action) {
        // Create notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, action);
        builder.setSmallIcon(R.drawable.ic_star);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_star));
        builder.setColor(Color.RED);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSound(alertSoundUri);
        builder.setLights(Color.parseColor("#FF0000"), 300, 100);


        // Set priority for Nougat and up
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(NotificationManager.IMPORTANCE_MAX);
        }

        // Dismiss the notification once tapped
        builder.setAutoCancel(true);

        // Remove all vibrations
        long[] v = {};
        builder.setVibrate(v);

        // The system service lookup may return null. Then nothing is posted and the counter is not
        // advanced.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            Log.e("AppNotification", "sendGeofenceNotification: Notification manager is null");
            return;
        }
        // Post-increment: the first notification gets ID 1 and the next gets 2, so each stays a
        // separate entry instead of replacing the previous one.
        notificationManager.notify(notificationId++, builder.build());
    }


    /**
     * Show a toast in an activity
     */
    public static void showInformationToast(Activity activity, String info) {
        Alerter toast = Alerter.create(activity);
        toast.setTitle(activity.getString(R.string.notification_title_information));
        toast.setText(info);
        toast.setIcon(R.drawable.ic_message_white);
        toast.setBackgroundColorRes(R.color.colorOrange);
        toast.show();
    }

    /**
     * Show a snackbar with accessibility focus.
     */
    public static void showAccessibleSnackbar(Context context, String text) {
        SuperToast snackbar = new SuperToast(context);
        snackbar.setText(text);
        snackbar.setDuration(Style.DURATION_MEDIUM);
        snackbar.setFrame(Style.FRAME_LOLLIPOP);
        snackbar.setColor(context.getResources().getColor(R.color.colorWhite));
        snackbar.setGravity(Gravity.TOP);
        // Queues the snackbar for display and announces it to accessibility services.
        snackbar.show();
    }
}
