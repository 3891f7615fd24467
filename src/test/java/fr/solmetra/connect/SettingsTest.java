/*
 * Drives the settings screens under Robolectric against the base class's server. Login goes
 * through logInOnScreen, and results are read both from the screens' fields and from
 * server.state(). Each test logs in, opens SettingsActivity through openSettings, and acts on its
 * views or menu. It then checks the stored user record fetched by user(id): "7" is the record
 * edited while logged in as claire.martin, and "12" the one for paul.durand. Screens that the
 * activity starts are built by hand from the recorded intent, and their results are handed back
 * with receiveResult.
 */
package fr.solmetra.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;

import app.api.ApiRequestHelper;
import app.callbacks.AppConfig;
import fr.solmetra.connect.activities.LoginActivity;
import fr.solmetra.connect.activities.SettingsActivity;
import fr.solmetra.connect.activities.SettingsEditProfileActivity;

/**
 * Settings: the profile, its save, the profile edit, the photo and the logout. Legacy graphics:
 * the native BitmapFactory.decodeFile needs java.io opened to Robolectric on this JDK.
 */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SettingsTest extends AppTestBase {

    /**
     * Application used to read string resources, create the cache file and grant permissions on
     * its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void profileShowsTheAccount() {
        logInOnScreen("claire.martin", "secret7");
        SettingsActivity settings = openSettings();
        // The first_name field holds first and last name joined by a space. The password field
        // shows "_ACME_" rather than the login password "secret7", and the username is shown but
        // cannot be edited.
        assertEquals("Claire Martin", settings.first_name.getText().toString());
        assertEquals("Responsable sécurité", settings.job.getText().toString());
        assertEquals("0611223344", settings.telephone_number.getText().toString());
        assertEquals("claire.martin@exemple.test", settings.email.getText().toString());
        assertEquals("_ACME_", settings.password.getText().toString());
        assertEquals("claire.martin", settings.username.getText().toString());
        assertFalse(settings.username.isEnabled());
    }

    @Test
    public void savedPhoneStaysAndTheUnchangedPasswordIsKept() {
        logInOnScreen("claire.martin", "secret7");
        SettingsActivity settings = openSettings();
        // The phone is changed and saved through the validate menu item. The success message must
        // appear among the visible texts before the server record is read.
        settings.telephone_number.setText("0699887766");
        shadowOf(settings).clickMenuItem(R.id.validate_settings);
        String done = app.getString(R.string.settings_account_title_information_compte_modifier);
        waitFor(() -> visibleTexts(settings).contains(done));
        assertEquals("0699887766", user("7").get("Portable").getAsString());

        // A fresh SettingsActivity loads the account again, so it shows the new phone only if the
        // save reached the server.
        assertEquals("0699887766", openSettings().telephone_number.getText().toString());
        // Logging in again with "secret7" still works, so saving with the untouched password field
        // did not replace the password.
        logInOnScreen("claire.martin", "secret7");
    }

    @Test
    public void anEmptyPasswordIsRefusedAndANewOneReplacesTheOld() {
        logInOnScreen("paul.durand", "secret12");
        SettingsActivity settings = openSettings();
        // Clicking the password field clears its shown text, leaving an empty password that the
        // save then refuses.
        settings.password.performClick();
        assertEquals("", settings.password.getText().toString());
        settings.telephone_number.setText("0600000000");
        shadowOf(settings).clickMenuItem(R.id.validate_settings);
        assertEquals("Mot de passe vide", ShadowToast.getTextOfLatestToast());
        // The account's second phone is still the seeded "0622334455", so the refused save did not
        // store the new number.
        assertEquals("0622334455", AppConfig.getInstance().accountData.getTelephone2());

        settings.password.setText("nouveau12");
        shadowOf(settings).clickMenuItem(R.id.validate_settings);
        // After a password is typed, saving again stores both it and the phone set before the
        // refusal.
        waitFor(() -> user("12").get("password").getAsString().equals("nouveau12"));
        assertEquals("0600000000", user("12").get("Portable").getAsString());
    }

    @Test
    public void editedProfileIsSavedAndItsNameShown() {
        logInOnScreen("claire.martin", "secret7");
        SettingsActivity settings = openSettings();
        settings.edit_profil.performClick();
        // The edit button starts SettingsEditProfileActivity for a result with request code 2020.
        // Robolectric only records that start, so the test builds the edit screen itself from the
        // recorded intent.
        IntentForResult edit = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(2020, edit.requestCode);
        assertEquals(SettingsEditProfileActivity.class.getName(), edit.intent.getComponent().getClassName());

        // Up leaves without saving the edits.
        SettingsEditProfileActivity left = Robolectric.buildActivity(SettingsEditProfileActivity.class, edit.intent).setup().get();
        left.edit_first_name.setText("Clarisse");
        shadowOf(left).clickMenuItem(android.R.id.home);
        assertTrue(left.isFinishing());
        // The shared account still holds "Claire" after Up, so the typed "Clarisse" was never
        // stored.
        assertEquals("Claire", AppConfig.getInstance().accountData.getPrenom());

        SettingsEditProfileActivity profile = Robolectric.buildActivity(SettingsEditProfileActivity.class, edit.intent).setup().get();
        assertEquals("Claire", profile.edit_first_name.getText().toString());
        profile.edit_first_name.setText("Clara");
        profile.edit_job.setText("Directrice sécurité");
        shadowOf(profile).clickMenuItem(R.id.validate_settings);
        // Validating saves to the server and then finishes with RESULT_OK. Nom stays "Martin"
        // because only the first name and job were edited.
        waitFor(profile::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        JsonObject saved = user("7");
        assertEquals("Clara", saved.get("Prenom").getAsString());
        assertEquals("Martin", saved.get("Nom").getAsString());
        assertEquals("Directrice sécurité", saved.get("Fonction").getAsString());

        // Handing the edit screen's result back to the settings screen makes it show the new name
        // and job.
        shadowOf(settings).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(profile).getResultIntent());
        assertEquals("Clara Martin", settings.first_name.getText().toString());
        assertEquals("Directrice sécurité", settings.job.getText().toString());
    }

    @Test
    public void pickedPhotoIsTurnedUploadedAndShown() throws Exception {
        logInOnScreen("claire.martin", "secret7");
        SettingsActivity settings = openSettings();
        // Without WRITE_EXTERNAL_STORAGE granted, the first tap only requests that permission.
        // Started activities are then cleared, so the next read sees only what the second tap
        // starts.
        settings.profil_image.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(ApiRequestHelper.PERMISSION_REQUEST_CODE, shadowOf(settings).getLastRequestedPermission().requestCode);
        shadowOf(settings).clearNextStartedActivities();

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowLooper.idleMainLooper();
        settings.profil_image.performClick();
        // Once the permission is granted, the tap starts a chooser with request code 2060. Its
        // EXTRA_INTENT asks for any image through ACTION_GET_CONTENT.
        IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(2060, pick.requestCode);
        Intent content = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());

        // A 40x20 picture taken on its side (EXIF orientation 6: to be turned by 90 degrees).
        File picked = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Orientation tag 6 is written into the blank 40x20 JPEG's EXIF data, so the app has to
        // rotate the pixels before upload.
        ExifInterface exif = new ExifInterface(picked.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        waitFor(() -> !user("7").get("Photo").getAsString().isEmpty());
        // Photo holds the uploaded image as Base64. Decoding it gives 20 wide by 40 high, the
        // 40x20 original with its sides swapped, which shows the 90 degree turn was applied.
        byte[] uploaded = Base64.getDecoder().decode(user("7").get("Photo").getAsString());
        Bitmap stored = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(20, stored.getWidth());
        assertEquals(40, stored.getHeight());
        // import_profilepicture.png in external storage must be gone once the upload is done.
        File sent = new File(Environment.getExternalStorageDirectory(), "import_profilepicture.png");
        waitFor(() -> !sent.exists());

        SettingsActivity reopened = openSettings();
        // Glide's circle crop of the uploaded photo replaces the layout's placeholder resource.
        waitFor(() -> reopened.profil_image.getDrawable() instanceof BitmapDrawable
                && shadowOf(reopened.profil_image.getDrawable()).getCreatedFromResId() == -1);
    }

    @Test
    public void logoutOpensTheLoginScreenAndEndsTheSession() throws Exception {
        logInOnScreen("claire.martin", "secret7");
        String token = AppConfig.getInstance().token;
        // The login token is accepted by the account endpoint (200) before logout. The later 401
        // for the same token shows the server session ended, not only the local copy.
        assertEquals(200, accountStatus(token));
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.cardview_logout).performClick();
        waitFor(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppConfig.getInstance().token);
        assertEquals(401, accountStatus(token));
    }

    private SettingsActivity openSettings() {
        // setup() takes the activity through create, start and resume. Fields are then read only
        // after sScrollview has become VISIBLE.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitFor(() -> settings.sScrollview.getVisibility() == View.VISIBLE);
        return settings;
    }

    private JsonObject user(String id) {
        // Reads the live user record by id from the server's "Utilisateurs" map, so tests check
        // what was stored rather than what a screen shows.
        return server.state().getAsJsonObject("Utilisateurs").getAsJsonObject(id);
    }

    private int accountStatus(String token) throws Exception {
        // Calls the myAccount endpoint directly with the given token and returns only the HTTP
        // status. Writing the "{}" body needs setDoOutput(true), and getResponseCode sends the
        // request and waits for the answer.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/messenger/ajax/myAccount").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("X-AUTH-TOKEN", token);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        connection.getOutputStream().write("{}".getBytes());
        return connection.getResponseCode();
    }
}
