/*
 * Fills the settings screen once account data is ready: stops and hides the shimmer, loads the
 * profile photo, fills the fields from the shared account data and preferences, and then shows the
 * scroll view.
 */
package app.ui.callbacks;

import timber.log.Timber;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.facebook.shimmer.ShimmerFrameLayout;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.SettingsActivity;

import app.api.ReadyListener;
import app.callbacks.AppConfig;
import app.text.helpers.StringHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public final class SettingsProfileLoader implements ReadyListener {
    public final SettingsActivity activity;
    public SettingsProfileLoader(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        SettingsActivity settingsActivity = activity;

        ShimmerFrameLayout shimmerFrameLayout = settingsActivity.mShimmerViewContainer;
        // If the shimmer view is null, no field is filled and the scroll view keeps its current
        // visibility.
        if (shimmerFrameLayout != null) {
            if (shimmerFrameLayout.isShimmerStarted()) {
                settingsActivity.mShimmerViewContainer.stopShimmer();
            }
            settingsActivity.mShimmerViewContainer.setVisibility(8);

            // An empty photo string skips image loading, so the image view keeps whatever it
            // already shows.
            if (!AppConfig.getInstance().accountData.getPhotoProfil().isEmpty()) {
                Timber.d(StringHelper.newBuilder("Sam image : ").append(AppConfig.getInstance().accountData.getPhotoProfil()).toString());

                // Everything up to the first comma is dropped before base64 decoding, so
                // 'data:image/png;base64,AAAA' keeps only 'AAAA'; with no comma, indexOf returns
                // -1 and substring(0) keeps the whole string; flag 0 is Base64.DEFAULT.
                RequestBuilder<Drawable> imageRequest = Glide.with(settingsActivity).asDrawable().load(
                        Base64.decode(AppConfig.getInstance().accountData.getPhotoProfil().substring(AppConfig.getInstance().accountData.getPhotoProfil().indexOf(",") + 1), 0)
                ).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_placeholder);

                imageRequest.into(settingsActivity.profil_image);
            }

            // Adding 8, Paint.UNDERLINE_TEXT_FLAG, by OR underlines the edit-profile text and
            // keeps its other paint flags.
            settingsActivity.edit_profil.setPaintFlags(settingsActivity.edit_profil.getPaintFlags() | 8);
            settingsActivity.username.setEnabled(false);
            // The username comes from preferences, is empty if none was stored, and cannot be
            // edited here.
            settingsActivity.username.setText(settingsActivity.preferences.getString("DEFAULT_USERNAME", ""));
            // The password field shows a fixed placeholder, not a stored value.
            settingsActivity.password.setText("_ACME_");

            // First name and last name are joined with a single space into one field.
            settingsActivity.first_name.setText(AppConfig.getInstance().accountData.getPrenom()
                    .concat(StringHelper.newBuilder(" ").append(AppConfig.getInstance().accountData.getNom()).toString()));
            settingsActivity.job.setText(AppConfig.getInstance().accountData.getFonction());
            settingsActivity.telephone_number.setText(AppConfig.getInstance().accountData.getTelephone2());
            settingsActivity.email.setText(AppConfig.getInstance().accountData.getEmail());

            // 0 is View.VISIBLE; the content is shown only after every field has been filled.
            settingsActivity.sScrollview.setVisibility(0);
        }
    }
}
