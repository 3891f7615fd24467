package app.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.net.callback.ProgressCallback;
import app.net.callback.SimpleCallback;
import app.net.interceptor.AuthTokenInterceptor;
import app.ui.decoration.LoadingDialog;
import fr.solmetra.connect.R;
import okhttp3.OkHttpClient;
import pub.devrel.easypermissions.EasyPermissions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the REST client and sends every request of the app.
 */
public final class ApiRequestHelper {

    /**
     * Permission requests use this code, the one of the @AfterPermissionGranted methods.
     */
    public static final int PERMISSION_REQUEST_CODE = 1080;

    /**
     * The backend's address is a setting (system property "connect.api.url"), this machine by default.
     */
    public static final String BASE_URL = System.getProperty("connect.api.url", "http://127.0.0.1:8080/");

    private static ApiService service;

    private ApiRequestHelper() {
    }

    public static synchronized ApiService getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthTokenInterceptor()).build();
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    // Answers are handled on the main thread, where the callbacks touch the views.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public static <T> void enqueue(Call<T> call, Callback<T> callback) {
        call.enqueue(new SimpleCallback(call, callback));
    }

    /**
     * Shows a progress dialog until the answer arrives.
     */
    public static <T> void enqueue(Context context, Call<T> call, Callback<T> callback) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.dialog.show();
        call.enqueue(new ProgressCallback(call, callback, loadingDialog));
    }

    /**
     * Formats a timestamp in epoch seconds; a message not yet sent has none and gets "".
     */
    public static String formatDate(String epochSeconds, String pattern) {
        if (epochSeconds == null || epochSeconds.isEmpty()) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.FRANCE).format(new Date(Long.parseLong(epochSeconds) * 1000));
    }

    public static String getAbsoluteUrlOfIcon(String path) {
        return BASE_URL.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
    }

    /**
     * Decodes a base64 image, with or without its "data:...;base64," prefix.
     */
    public static Bitmap toBitmap(String base64) {
        byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String getErrorString(Context context, int statusCode) {
        switch (statusCode) {
            case 1000:
                return context.getString(R.string.geofencing_error_not_available);
            case 1001:
                return context.getString(R.string.geofencing_error_too_many_geofences);
            case 1002:
                return context.getString(R.string.geofencing_error_too_many_pending_intents);
            default:
                return context.getString(R.string.geofencing_error_unknow);
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return EasyPermissions.hasPermissions(context, permissions);
    }

    public static void requestPermission(Activity activity, String... permissions) {
        EasyPermissions.requestPermissions(activity, activity.getString(R.string.permission_rationale), PERMISSION_REQUEST_CODE, permissions);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }
}
