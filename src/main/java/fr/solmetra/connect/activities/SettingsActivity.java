/*
 * Shows and edits the current user's account. onCreate hides the form behind a Shimmer placeholder
 * and requests the account, with SettingsProfileLoader receiving the response. The validate menu
 * action copies the phone, email and password into AppConfig's accountData and sends them with
 * saveMyAccount. onActivityResult handles two request codes: 2020 refreshes the name and job
 * labels, and 2060 takes a picked image, rotates it from its EXIF tag, shows it, stores it as
 * Base64 in accountData, writes it to a file and uploads it. Permission results are forwarded to
 * ApiRequestHelper.
 */
package fr.solmetra.connect.activities;

import timber.log.Timber;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import fr.solmetra.connect.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import app.ui.callbacks.FileDeleteTask;
import app.ui.callbacks.SettingsProfileLoader;
import app.ui.callbacks.SettingsTitleCallback;
import app.client.core.utils.files.UriPathResolver;
import app.callbacks.AccountCallback;
import app.callbacks.ActionCallback;
import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;
import app.callbacks.SuccessCheckCallback;

import app.api.ApiRequestHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import androidx.exifinterface.media.ExifInterface;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/***************************************************************************************************************
 * SettingsActivity
 **************************************************************************************************************/
public class SettingsActivity extends BaseActivity {

    public final static int INITIAL_FLAG = 0x0000;

    /* _____________________________________________Declarations_______________________________________________ */
    @BindView(R.id.settings_telephone_number)
    public EditText telephone_number;
    @BindView(R.id.settings_mail_address)
    public EditText email;
    @BindView(R.id.setting_password)
    public EditText password;
    @BindView(R.id.settings_profil_name)
    public TextView first_name;
    @BindView(R.id.settings_profil_job)
    public TextView job;
    @BindView(R.id.sScrollview)
    public ScrollView sScrollview;
    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout mShimmerViewContainer;
    public SharedPreferences preferences;
    @BindView(R.id.settings_username)
    public EditText username;
    @BindView(R.id.incident_declaration_photo)
    public ImageView profil_image;
    @BindView(R.id.settings_profil_edit)
    public TextView edit_profil;

    /* ___________________________________________Initializations______________________________________________ */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        ButterKnife.bind(this, getWindow().getDecorView());
        preferences = getBaseContext().getSharedPreferences("VAR", MODE_PRIVATE);
        if (getSupportActionBar() != null) {
            AppUtils.setupToolbar(getSupportActionBar(), getString(R.string.settings_title));
        }
        // INVISIBLE rather than GONE keeps the form's layout space; this class never makes it
        // visible again itself.
        sScrollview.setVisibility(View.INVISIBLE);
        mShimmerViewContainer.startShimmer();
        // The account request is keyed by parameters from AppUtils.buildSocieteParams, not by
        // anything passed to this activity.
        JsonObject jsonParams = AppUtils.buildSocieteParams();
        SettingsProfileLoader settingsSuccessListener = new SettingsProfileLoader(this);
        ApiRequestHelper.enqueue(this, AppRequests.service.getAccount(jsonParams), new AccountCallback(settingsSuccessListener, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful 2020 result refreshes the labels, and the values come from the shared
        // accountData, not from the result intent.
        if (resultCode == RESULT_OK && requestCode == 2020) {
            Timber.d("Sam - onActivityResult() - Mise à jour des informations");
            // First name and last name are joined by a single space.
            first_name.setText(AppConfig.getInstance().accountData.getPrenom() + " " + AppConfig.getInstance().accountData.getNom());
            job.setText(AppConfig.getInstance().accountData.getFonction());
        }
        // This check is separate from the 2020 one, and only RESULT_OK lets the image pipeline
        // run.
        if (requestCode == 2060) {
            if (resultCode == RESULT_OK) {
                // The outer catch of Throwable turns any failure in the chain (a missing URI, an
                // unresolved path, an undecodable image, a write error) into the default error
                // message.
                try {
                    String file = null;

                    MultipartBody.Part body = null;
                    final Uri selectedImage = data.getData();
                    // A result with no URI stops here with a NullPointerException, which the outer
                    // catch reports.
                    Objects.requireNonNull(selectedImage);
                    // The URI is resolved to a filesystem path because everything below reads the
                    // image through File; a null path makes new File throw, which the outer catch
                    // also reports.
                    file = UriPathResolver.resolvePath(SettingsActivity.this, selectedImage);

                    // reqFile sends the original picked file as "image/jpg" and is the second
                    // upload argument, alongside the re-encoded PNG part.
                    final RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpg"), new File(file));
                    // decodeFile returns null for a file that is not a decodable image; the
                    // compress call below then throws, and the outer catch reports it.
                    final Bitmap bitmap = BitmapFactory.decodeFile(new File(file).getAbsolutePath());
                    /* Correct the photo orientation from its EXIF data */
                    ExifInterface exifInterface = null;
                    // Missing or unreadable EXIF data is not fatal: exifInterface stays null and
                    // orientation falls back to 1.
                    try {
                        exifInterface = new ExifInterface(new File(new File(file).getAbsolutePath()).getAbsolutePath());
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    // "Orientation" is the standard EXIF tag; with the fallback value 1 the switch
                    // takes the default branch and keeps the bitmap as decoded.
                    int orientation = (exifInterface != null) ? exifInterface.getAttributeInt("Orientation", 1) : 1;
                    Bitmap adjustedBitmap;
                    // Only the three pure rotations are corrected; the mirrored EXIF values 2, 4,
                    // 5 and 7 fall to the default branch unchanged.
                    switch (orientation) {
                        case 6: // rotated by 90°
                            adjustedBitmap = MessengerChatActivity.rotateBitmap(bitmap, 90);
                            break;

                        case 3: // rotated by 180°
                            adjustedBitmap = MessengerChatActivity.rotateBitmap(bitmap, 180);
                            break;

                        case 8: // rotated by 270°
                            adjustedBitmap = MessengerChatActivity.rotateBitmap(bitmap, 270);
                            break;

                        default:
                            adjustedBitmap = bitmap;
                    }
                    profil_image.setImageBitmap(adjustedBitmap);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Re-encoding as PNG (quality is ignored for lossless PNG) means the stored
                    // and uploaded image is the rotated bitmap, not the original file bytes.
                    adjustedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] imageBytes = baos.toByteArray();
                    // DEFAULT wraps the output into lines; the decodes below read it back either
                    // way, since decode flags other than URL_SAFE do not change how input is read.
                    String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                    AppConfig.getInstance().accountData.setPhotoProfil(encodedImage);
                    // The check passes whenever compress produced bytes; Glide then loads the
                    // decoded bytes with a circle crop and replaces the plain bitmap set above.
                    if (!AppConfig.getInstance().accountData.getPhotoProfil().isEmpty()) {
                        ((RequestBuilder) Glide.with(SettingsActivity.this)
                                .asDrawable()
                                .load(Base64.decode(AppConfig.getInstance().accountData.getPhotoProfil().substring(AppConfig.getInstance().accountData.getPhotoProfil().indexOf(",") + 1), Base64.DEFAULT))
                                .apply(RequestOptions.circleCropTransform())
                                .placeholder(R.drawable.ic_placeholder))
                                .into(profil_image);
                    }
                    // The PNG goes to a fixed file name at the root of external storage, so each
                    // pick overwrites the previous file, and the same path is later given to
                    // FileDeleteTask.
                    String path = Environment.getExternalStorageDirectory() + File.separator + "import_profilepicture.png";
                    // try-with-resources closes the stream even when the write throws, and the
                    // exception then reaches the outer catch.
                    try (FileOutputStream fo = new FileOutputStream(path)) {
                        // The substring keeps what follows the first comma, which strips a prefix
                        // such as "data:image/png;base64,"; this string has no comma, so indexOf
                        // gives -1 and substring(0) keeps the whole string.
                        fo.write(Base64.decode(AppConfig.getInstance().accountData.getPhotoProfil().substring(AppConfig.getInstance().accountData.getPhotoProfil().indexOf(",") + 1), Base64.NO_WRAP));
                    }
                    try {
                        File sourceFile = new File(path);
                        String fileName = sourceFile.getName();
                        MediaType type = MediaType.parse("image/png");
                        body = MultipartBody.Part.createFormData("file", fileName, RequestBody.create(type, sourceFile));
                    } catch (Exception e) {
                        // Log.e is called only with a non-null message, because Android's Log
                        // rejects a null message.
                        if (e.getMessage() != null) {
                            Log.e("File ", e.getMessage());
                        }
                    }
                    FileDeleteTask fileDeleteTask = new FileDeleteTask(path);
                    // Both parts go in a single upload call, and FileDeleteTask, built with the
                    // temporary PNG's path, is passed to SuccessCheckCallback for the response.
                    ApiRequestHelper.enqueue(this, AppRequests.service.uploadCurrentUserPhoto(body, reqFile), new SuccessCheckCallback(fileDeleteTask));
                } catch (Throwable e) {
                    e.printStackTrace();
                    AppUtils.showDefaultError(this);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.validate_settings) {
            // An empty password blocks the save with a toast; the email and phone fields are sent
            // as typed, even when empty.
            if (password.getText().toString().equals("")) {
                Toast.makeText(getBaseContext(), "Mot de passe vide", Toast.LENGTH_LONG).show();
            } else {
                // accountData is updated before the request is sent, so the in-memory copy holds
                // the new values whatever the response.
                AppConfig.getInstance().accountData.setTelephone2(telephone_number.getText().toString());
                AppConfig.getInstance().accountData.setEmail(email.getText().toString());
                AppConfig.getInstance().accountData.setPassword(password.getText().toString());
                JsonObject jsonParams = new JsonObject();
                jsonParams.addProperty("email", email.getText().toString());
                jsonParams.addProperty("motdepasse", password.getText().toString());
                jsonParams.addProperty("telephoneportable", telephone_number.getText().toString());
                SettingsTitleCallback settingsSuccessListener = new SettingsTitleCallback(this);
                ApiRequestHelper.enqueue(this, AppRequests.service.saveMyAccount(jsonParams), new ActionCallback(settingsSuccessListener, this));
            }
        }
        // The superclass still receives every item, including the validate action.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation only closes this screen; any unsaved edits are dropped.
        this.finish();
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.settings_action_bar_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the default handling, the permission results are also passed to ApiRequestHelper
        // along with this activity.
        ApiRequestHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
