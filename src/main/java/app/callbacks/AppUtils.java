/*
 * Gathers static helpers used across screens: map marker bitmaps and zoom, phone calls behind a
 * permission check, copying HTTP response bodies to files, and building JSON request parameters.
 * The parameter builders read AppConfig.getInstance() fields, so they depend on earlier response
 * callbacks having filled company, user or messagerie. Screen-opening helpers build Intents and
 * start activities. openMessenger first requests the contact list and gives MessengerStoreCallback
 * a MessengerOpenCallback, whose onReady starts the contact list screen.
 */
package app.callbacks;

import okhttp3.ResponseBody;
import timber.log.Timber;
import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import app.api.ReadyListener;
import app.api.ApiRequestHelper;
import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.LocalizeEmployeeActivity;
import pub.devrel.easypermissions.AfterPermissionGranted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUtils {

    /**
     * Rasterises a drawable resource at its intrinsic size into an ARGB_8888 bitmap for use as a
     * map marker icon; MapsInitializer runs first because BitmapDescriptorFactory needs the Maps
     * SDK initialised.
     */
    public static BitmapDescriptor createBitmapDescriptor(Context context, int drawableResource) {
        Bitmap bitmap = null;
        MapsInitializer.initialize(context);
        Drawable drawable = context.getDrawable(drawableResource);

        if (drawable != null) {
            // Bounds must be set before draw, otherwise the drawable paints into an empty
            // rectangle.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.draw(canvas);
        }

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Shows a dialog titled with the number, whose Call button runs CallDialogListener. Without
     * the CALL_PHONE permission it requests it instead, casting context to Activity, so callers
     * must pass an Activity.
     */
    @AfterPermissionGranted(1080)
    public static void call(Context context, String phone) {
        final String[] callPermissions = {Manifest.permission.CALL_PHONE};
        if (ApiRequestHelper.hasPermissions(context, callPermissions)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(phone);
            builder.setCancelable(true);
            builder.setNegativeButton(context.getResources().getString(R.string.popup_cancel), null);
            // With a null number, only Cancel is offered and the title becomes an error message,
            // so nothing can be dialled.
            if (phone == null) {
                String message = context.getResources().getString(R.string.call_error_no_phone_number);
                builder.setTitle(message);
            } else {
                String positive = context.getResources().getString(R.string.button_text_call);
                builder.setPositiveButton(positive, new CallDialogListener(context, phone));
            }
            builder.create().show();
        } else {
            ApiRequestHelper.requestPermission((Activity) context, Manifest.permission.CALL_PHONE);
        }
    }

    /**
     * Picks a zoom level from the circle radius: each zoom step doubles the scale, so doubling the
     * span removes one level from the base of 16. Example: radius 1000 gives lon 1500, 1500/250 =
     * 6, log2(6) ≈ 2.58, and 16 − 2.58 = 13.42, giving 13. Radius 200 gives lon 300, log2(1.2) ≈
     * 0.26, giving 15.
     */
    public static int getZoomLevel(Circle circle) {
        int zoomLevel;
        double lon;

        double min_lon;
        min_lon = circle.getRadius();
        double max_lon;
        max_lon = circle.getRadius();
        // Both bounds are the circle's radius, so lon is 1.5 times the radius.
        lon = max_lon / 2 + min_lon;

        double requiredMiniatureWidth = 250d;

        // The int cast truncates toward zero, so 13.42 becomes 13 rather than being rounded.
        zoomLevel = (int) (16 - Math.log(lon / requiredMiniatureWidth) / Math.log(2));

        return zoomLevel;
    }

    /**
     * Sends the company id from buildSocieteParams to the contact list endpoint.
     */
    public static void openMessenger(Activity activity) {
        Timber.d("Jules - AppUtils - message()");
        JsonObject jsonObject = buildSocieteParams();

        MessengerOpenCallback callback = new MessengerOpenCallback(activity);
        ApiRequestHelper.enqueue(AppRequests.service.getContactList(jsonObject), new MessengerStoreCallback(callback));
    }

    /**
     * Copies the body to filepath in 4096-byte chunks and calls callback.onReady only after every
     * byte is written and flushed. An IOException is logged and the callback is skipped, so a
     * caller waiting on it gets no signal. This is blocking I/O, which is why
     * VocalDownloadCallback calls it from a background thread.
     */
    public static void writeResponseToFile(ResponseBody responseBody, String filepath, ReadyListener callback) {
        File futureStudioIconFile = new File(filepath);
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            byte[] fileReader = new byte[4096];

            responseBody.contentLength();
            inputStream = responseBody.byteStream();
            outputStream = new FileOutputStream(futureStudioIconFile);

            while (true) {
                int read = inputStream.read(fileReader);
                // read returns -1 only at end of stream; a short count is written exactly as
                // returned.
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
            }

            outputStream.flush();
            callback.onReady();
        } catch (IOException e) {
            Timber.d("Jules - saveFile - erreur : " + e.getMessage());
        } finally {
            // Closing the body closes its input stream too.
            responseBody.close();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Timber.d("Jules - saveFile - erreur : " + e.getMessage());
                }
            }
        }
    }

    /**
     * Copies the body to filepath one byte at a time and reports the outcome as a boolean instead
     * of a listener. Any read, write or close failure returns false; a failed close in finally
     * returns false even if the copy itself succeeded.
     */
    public static boolean writeFile(ResponseBody body, String filepath) {
        InputStream in = null;
        FileOutputStream out = null;

        try {
            Log.d("saveFile", "Reading and writing file");
            in = body.byteStream();
            out = new FileOutputStream(filepath);
            int c;
            while ((c = in.read()) != -1) {
                out.write(c);
            }
        } catch (IOException e) {
            Log.d("saveFile", e.toString());
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.d("Jules - saveFile", e.toString());
                    return false;
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.d("Jules - saveFile", e.toString());
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Expects "lat,lng" in decimal degrees, e.g. "48.85,2.35" gives LatLng(48.85, 2.35). A string
     * without a comma throws ArrayIndexOutOfBoundsException, a non-numeric part throws
     * NumberFormatException, and any parts after the second are ignored.
     */
    public static LatLng parseLatLng(String latLongString) {
        String[] latLongArray = latLongString.split(",");
        return new LatLng(Double.parseDouble(latLongArray[0]), Double.parseDouble(latLongArray[1]));
    }

    public static void showDefaultError(Context context) {
        Toast.makeText(context, R.string.error_default, Toast.LENGTH_LONG).show();
    }

    /**
     * Requires AppConfig.messagerie to be set, since it is dereferenced without a check.
     */
    public static JsonObject buildGroupParams() {
        Integer idGroup = AppConfig.getInstance().messagerie.getId();

        JsonObject mainObject = new JsonObject();
        mainObject.addProperty("IdGroupeDeDiscussion", idGroup);
        return mainObject;
    }

    /**
     * When no company is loaded, the returned object is empty rather than null, so requests still
     * go out, without IdSociete. The id is sent as a string.
     */
    public static JsonObject buildSocieteParams() {
        JsonObject mainObject = new JsonObject();

        if (AppConfig.getInstance().company != null) {
            String idCompany = AppConfig.getInstance().company.getIdSociete().toString();
            mainObject.addProperty("IdSociete", idCompany);
        } else Timber.d("Jules - getParamsSocieteId() - AppConfig.getInstance().company == NULL ! pas normal !");

        return mainObject;
    }

    /**
     * Compares with equals, so boxed ids match by value. When a group is selected, AppConfig.user
     * must be non-null.
     */
    public static boolean isCurrentUserCreator() {
        // No discussion group selected: true by default
        if (AppConfig.getInstance().messagerie == null) return true;

        return AppConfig.getInstance().user.getId().equals(AppConfig.getInstance().messagerie.getIdCreateur());
    }

    /**
     * position must use the format parseLatLng expects. A null position shows a snackbar and opens
     * nothing, and the parsed LatLng travels as a Parcelable extra.
     */
    public static void openLocalizeEmployee(Context context, String name, String position, String lastVision) {
        Log.i("AppUtils", "" + position);

        if (position == null) {
            NotificationHelper.showAccessibleSnackbar(context, "L'employee n'est pas géolocalisable");
            return;
        }

        Intent i = new Intent(context, LocalizeEmployeeActivity.class);
        i.putExtra("employee_name", name);
        i.putExtra("employee_position", AppUtils.parseLatLng(position));
        i.putExtra("employee_last_vision", lastVision);
        context.startActivity(i);
    }

    /**
     * Opens an app chooser addressed to the support address from resources, with an empty subject
     * and body for the user to fill in.
     */
    public static void sendSupportEmail(Context context) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { context.getResources().getString(R.string.iremos_mail_support) });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(emailIntent, ""));
    }

    public static void openDownloads(Context context) {
        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        context.startActivity(intent);
    }

    /**
     * Zero elevation removes the bar's shadow, and the up arrow uses the white back icon.
     */
    public static void setupToolbar(ActionBar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setElevation(0.0F);
        toolbar.setDisplayHomeAsUpEnabled(true);
        toolbar.setHomeAsUpIndicator(R.drawable.ic_white_back_button);
    }
}
