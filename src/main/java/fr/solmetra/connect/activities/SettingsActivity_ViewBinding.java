/*
 * Wires SettingsActivity's views to its fields and click handlers, and undoes that wiring in
 * unbind. The constructor looks up each required view in the given root and casts it into the
 * activity's field. Four views also get a debounced click listener and are kept here so unbind can
 * detach it: open the profile editor, clear the password field, pick a profile image, or send a
 * logout request. unbind clears the activity's fields and those listeners, and may run only once
 * per binding.
 */
package fr.solmetra.connect.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.LogoutCallback;
import app.ui.callbacks.SettingsLogoutAction;

import fr.solmetra.connect.R;

import app.api.ApiRequestHelper;

import java.util.Objects;

import tools.logging.Logger;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is how a second unbind call is detected.
     */
    public SettingsActivity target;
    /**
     * These four views are held only so unbind can remove their click listeners. The listeners
     * capture the activity through the constructor parameter, so while attached they keep it
     * reachable from the views.
     */
    public View editProfileButton;
    public View passwordField;
    public View profileImageView;
    public View logoutButton;

    public SettingsActivity_ViewBinding(SettingsActivity target, View view) {
        this.target = target;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so every id bound here must exist in the inflated view tree.
        View editProfile = Utils.findRequiredView(view, R.id.settings_profil_edit, "field 'edit_profil' and method 'onClickEditProfile'");
        target.edit_profil = Utils.castView(editProfile, R.id.settings_profil_edit, "field 'edit_profil'", TextView.class);
        this.editProfileButton = editProfile;
        editProfile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The editor receives the current account under the "account" extra, and its
                // result comes back to the activity's onActivityResult with request code 2020.
                Activity activity = target;
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity, SettingsEditProfileActivity.class);
                intent.putExtra("account", AppConfig.getInstance().accountData);
                activity.startActivityForResult(intent, 2020);
            }
        });
        target.first_name = Utils.castView(Utils.findRequiredView(view, R.id.settings_profil_name, "field 'first_name'"), R.id.settings_profil_name, "field 'first_name'", TextView.class);
        target.job = Utils.castView(Utils.findRequiredView(view, R.id.settings_profil_job, "field 'job'"), R.id.settings_profil_job, "field 'job'", TextView.class);
        target.telephone_number = Utils.castView(Utils.findRequiredView(view, R.id.settings_telephone_number, "field 'telephone_number'"), R.id.settings_telephone_number, "field 'telephone_number'", EditText.class);
        View passwordInput = Utils.findRequiredView(view, R.id.setting_password, "field 'password' and method 'onClickPasswordEditText'");
        target.password = Utils.castView(passwordInput, R.id.setting_password, "field 'password'", EditText.class);
        this.passwordField = passwordInput;
        passwordInput.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Tapping the password field empties it, so the user types a new value instead of
                // editing the shown one.
                target.password.setText("");
            }
        });
        target.email = Utils.castView(Utils.findRequiredView(view, R.id.settings_mail_address, "field 'email'"), R.id.settings_mail_address, "field 'email'", EditText.class);
        target.username = Utils.castView(Utils.findRequiredView(view, R.id.settings_username, "field 'username'"), R.id.settings_username, "field 'username'", EditText.class);
        View profileImage = Utils.findRequiredView(view, R.id.incident_declaration_photo, "field 'profil_image' and method 'onClickProfileImage'");
        target.profil_image = Utils.castView(profileImage, R.id.incident_declaration_photo, "field 'profil_image'", ImageView.class);
        this.profileImageView = profileImage;
        profileImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SettingsActivity activity = target;
                Objects.requireNonNull(activity);
                // Without the storage permission, the tap only requests it; the user has to tap
                // again after granting it to open the chooser.
                if (ApiRequestHelper.hasPermissions(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Logger.debug("Milo - onClickProfileImage");
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(R.string.setting_upload_img_title)), 2060);
                    return;
                }
                ApiRequestHelper.requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
        target.sScrollview = Utils.castView(Utils.findRequiredView(view, R.id.sScrollview, "field 'sScrollview'"), R.id.sScrollview, "field 'sScrollview'", ScrollView.class);
        target.mShimmerViewContainer = Utils.castView(Utils.findRequiredView(view, R.id.shimmer_view_container, "field 'mShimmerViewContainer'"), R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
        View logoutCard = Utils.findRequiredView(view, R.id.cardview_logout, "method 'logout'");
        this.logoutButton = logoutCard;
        logoutCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SettingsActivity activity = target;
                Objects.requireNonNull(activity);
                // Builds the logout request body and sends it through the shared request helper,
                // with a LogoutCallback wrapping a SettingsLogoutAction for this activity as the
                // response handler.
                JsonObject object = new JsonObject();
                object.addProperty("", "");
                SettingsLogoutAction logoutAction = new SettingsLogoutAction(activity);
                ApiRequestHelper.enqueue(activity, AppRequests.service.logout(object), new LogoutCallback(logoutAction, activity));
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local first lets the field be nulled before the activity's views
        // are cleared; any later call finds null and throws.
        SettingsActivity bound = target;
        if (bound == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
        target = null;
        bound.edit_profil = null;
        bound.first_name = null;
        bound.job = null;
        bound.telephone_number = null;
        bound.password = null;
        bound.email = null;
        bound.username = null;
        bound.profil_image = null;
        bound.sScrollview = null;
        bound.mShimmerViewContainer = null;
        // Each listener is removed before its view reference is dropped, so a view that outlives
        // the binding no longer holds the activity.
        this.editProfileButton.setOnClickListener(null);
        this.editProfileButton = null;
        this.passwordField.setOnClickListener(null);
        this.passwordField = null;
        this.profileImageView.setOnClickListener(null);
        this.profileImageView = null;
        this.logoutButton.setOnClickListener(null);
        this.logoutButton = null;
        }
    }
}
