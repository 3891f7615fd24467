/*
 * Builds the incident tracking screen from data already stored in the AppConfig singleton once its
 * request reports ready. It first draws the incident on the map as two markers and a circle and
 * frames the camera on that circle, then, if the shimmer container exists, swaps it for the scroll
 * content. AppConfig.loaded chooses between two fills: one with the user's photo and name, status
 * counts and finish controls driven by the state string, the other with the safety instruction
 * card and the safety-check card. Both paths end by rebuilding the event list.
 */
package app.ui.callbacks;

import app.api.ApiRequestHelper;
import timber.log.Timber;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;

import app.callbacks.AppConfig;
import app.callbacks.AppUtils;
import app.text.helpers.StringHelper;
import app.ui.incident.IncidentIconResolver;
import app.ui.incident.MapOverlayFactory;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.TrackIncidentActivity;

import java.util.Objects;

public final class TrackIncidentDisplayCallback implements app.api.ReadyListener {
    public final TrackIncidentActivity activity;

    @Override
    public final void onReady() {
        TrackIncidentActivity trackIncidentActivity = this.activity;
        Objects.requireNonNull(trackIncidentActivity);
        MapOverlayFactory mapOverlayFactory = new MapOverlayFactory(trackIncidentActivity);
        // getEtat() must hold an integer string for parseInt, or a NumberFormatException ends
        // onReady before anything is drawn; the resolver also takes the incident key to choose its
        // icons.
        IncidentIconResolver incidentIconResolver = new IncidentIconResolver(AppConfig.getInstance().incident.getCle(), Integer.parseInt(AppConfig.getInstance().incident.getEtat()));
        // AppUtils.parseLatLng turns the coordinate string into the single point that both markers
        // and the circle share.
        LatLng latLng = AppUtils.parseLatLng(AppConfig.getInstance().incident.getCoordonnee());
        // Two markers are placed at the same position, the geofence background first and the state
        // icon second.
        trackIncidentActivity.googleMap.addMarker(mapOverlayFactory.createMarkerOptions(latLng, incidentIconResolver.getGeofenceBackground()));
        trackIncidentActivity.googleMap.addMarker(mapOverlayFactory.createMarkerOptions(latLng, incidentIconResolver.getStateIcon()));
        // The circle options are built from the point and the incident; the returned Circle is
        // kept so the camera can be framed on it.
        Circle referenceCircle = trackIncidentActivity.googleMap.addCircle(mapOverlayFactory.createCircleOptions(latLng, AppConfig.getInstance().incident));
        // moveCamera jumps without animation to the circle's centre, at the zoom that
        // AppUtils.getZoomLevel computes for that circle.
        trackIncidentActivity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(referenceCircle.getCenter(), AppUtils.getZoomLevel(referenceCircle)));
        ShimmerFrameLayout shimmerFrameLayout = trackIncidentActivity.mShimmerViewContainer;
        // With no shimmer container the method stops here: the map is drawn, but no text, card or
        // event list is set.
        if (shimmerFrameLayout == null) {
            return;
        }
        // stopShimmer runs only while the animation is running; the container is then removed and
        // the scroll content shown.
        if (shimmerFrameLayout.isShimmerStarted()) {
            trackIncidentActivity.mShimmerViewContainer.stopShimmer();
        }
        trackIncidentActivity.mShimmerViewContainer.setVisibility(8);
        trackIncidentActivity.tScrollView.setVisibility(0);
        // The diffuse card is shown here for every incident; the loaded branch hides it again
        // unless the state is "0".
        FrameLayout frameLayout3 = trackIncidentActivity.do_you_want_to_diffuse_cardview;
        if (frameLayout3 != null) {
            frameLayout3.setVisibility(0);
        }
        // loaded picks the fill: true shows profile, counts and finish controls, false shows the
        // safety instructions.
        if (AppConfig.getInstance().loaded) {
            if (trackIncidentActivity.incident_declaration_img != null) {
                // The profile photo is a Base64 string, and everything up to the first comma is
                // dropped, so "header,payload" decodes only "payload". With no comma, indexOf
                // gives -1 and the whole string is decoded with flag 0 (DEFAULT).
                Glide.with(trackIncidentActivity).asBitmap()
                        .load(Base64.decode(AppConfig.getInstance().utilisateur.getPhotoProfil()
                        .substring(AppConfig.getInstance().utilisateur.getPhotoProfil().indexOf(",") + 1), 0)).apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.ic_placeholder).into(trackIncidentActivity.incident_declaration_img);
            }
            trackIncidentActivity.incident_title.setText(AppConfig.getInstance().incident.getNom());
            trackIncidentActivity.incident_date.setText(ApiRequestHelper.formatDate(AppConfig.getInstance().incident.getTimestamp(), "EEEE d MMM yy \u00e0 HH:mm"));
            trackIncidentActivity.incident_address.setText(AppConfig.getInstance().incident.getAdresseRapide());
            trackIncidentActivity.incident_distance.setText(AppConfig.getInstance().incident.getDistance());
            trackIncidentActivity.incident_description.setText(AppConfig.getInstance().incident.getDescription());
            Timber.d("Jordan - Test incident_declaration 2.1 - Etat = " + AppConfig.getInstance().incident.getEtat());
            // State "0" paints the title background red, and it is the only state that keeps the
            // diffuse card shown.
            if (AppConfig.getInstance().incident.getEtat().equals("0")) {
                TextView textView14 = trackIncidentActivity.incident_title;
                textView14.setBackgroundColor(textView14.getContext().getResources().getColor(R.color.colorRed));
            }
            TextView textView15 = trackIncidentActivity.incident_declaration_name;
            if (textView15 != null) {
                textView15.setText(AppConfig.getInstance().utilisateur.getNomPrenom());
            }
            TextView textView16 = trackIncidentActivity.incident_declaration_job;
            if (textView16 != null) {
                textView16.setText("");
            }
            TextView textView17 = trackIncidentActivity.incident_in_danger;
            if (textView17 != null) {
                // The three counters show the sizes of the in-danger, no-answer and safe lists of
                // AppConfig.collaborateurs, which must be non-null here.
                textView17.setText(String.valueOf(AppConfig.getInstance().collaborateurs.getEnDanger().size()));
            }
            TextView textView18 = trackIncidentActivity.incident_without_answer;
            if (textView18 != null) {
                textView18.setText(String.valueOf(AppConfig.getInstance().collaborateurs.getEnSansReponse().size()));
            }
            TextView textView19 = trackIncidentActivity.incident_safe;
            if (textView19 != null) {
                textView19.setText(String.valueOf(AppConfig.getInstance().collaborateurs.getEnSecurite().size()));
            }
            if (!AppConfig.getInstance().incident.getEtat().equals("0")) {
                FrameLayout frameLayout2 = trackIncidentActivity.do_you_want_to_diffuse_cardview;
                if (frameLayout2 != null) {
                    frameLayout2.setVisibility(8);
                }
            }
            // State "3" removes the finish checkbox and its label and hides the separator line;
            // any other state wires the checkbox to IncidentFinishedListener instead.
            if (AppConfig.getInstance().incident.getEtat().equals("3")) {
                View view2 = trackIncidentActivity.horizontal_line;
                if (view2 != null) {
                    view2.setVisibility(4);
                }
                CheckBox checkBox2 = trackIncidentActivity.mark_as_finished_checkbox;
                if (checkBox2 != null) {
                    checkBox2.setVisibility(8);
                }
                TextView textView20 = trackIncidentActivity.mark_as_finished_textview;
                if (textView20 != null) {
                    textView20.setVisibility(8);
                }
            } else {
                CheckBox checkBox = trackIncidentActivity.mark_as_finished_checkbox;
                if (checkBox != null) {
                    checkBox.setOnCheckedChangeListener(new IncidentFinishedListener(trackIncidentActivity));
                }
            }
        } else {
            // Without loaded, the same five incident fields are filled, but no profile, counters
            // or finish controls are touched.
            Timber.d("Jordan - TrackIncidentActivity - onResume() - Pas r\u00e9f\u00e9rent");
            trackIncidentActivity.incident_title.setText(AppConfig.getInstance().incident.getNom());
            trackIncidentActivity.incident_date.setText(ApiRequestHelper.formatDate(AppConfig.getInstance().incident.getTimestamp(), "EEEE d MMM yy \u00e0 HH:mm"));
            trackIncidentActivity.incident_address.setText(AppConfig.getInstance().incident.getAdresseRapide());
            trackIncidentActivity.incident_distance.setText(AppConfig.getInstance().incident.getDistance());
            trackIncidentActivity.incident_description.setText(AppConfig.getInstance().incident.getDescription());
            // A null consigneDeSecurite hides the good-practice card with INVISIBLE (4), keeping
            // its space; otherwise its title is set and its content is rendered from HTML by
            // Html.fromHtml.
            if (AppConfig.getInstance().consigneDeSecurite == null) {
                FrameLayout frameLayout4 = trackIncidentActivity.cardview_good_practice;
                if (frameLayout4 != null) {
                    frameLayout4.setVisibility(4);
                }
            } else {
                TextView textView7 = trackIncidentActivity.incident_good_practice_title;
                if (textView7 != null) {
                    textView7.setText(AppConfig.getInstance().consigneDeSecurite.getTitre());
                }
                TextView textView8 = trackIncidentActivity.incident_good_practice_content;
                if (textView8 != null) {
                    textView8.setText(Html.fromHtml(AppConfig.getInstance().consigneDeSecurite.getConsigne()));
                }
            }
        }
        Timber.d("Jordan - setSafetyCheck");
        // The safety-check card changes only when loaded is false: safetyCheck 1 removes it and
        // any other value shows it; when loaded is true, it keeps whatever visibility it had.
        if (AppConfig.getInstance().loaded) {
            Timber.d("Jordan - setSafetyCheck - Referent - cardview hide");
        } else {
            Timber.d(StringHelper.logAndAppend("Jordan - setSafetyCheck - Pas Referent - cardview visible", new Object[0],
                    "Jordan - setSafetyCheck ? ").append(AppConfig.getInstance().safetyCheck).toString());
            if (AppConfig.getInstance().safetyCheck == 1) {
                trackIncidentActivity.cardview_safetycheck.setVisibility(8);
            } else {
                trackIncidentActivity.cardview_safetycheck.setVisibility(0);
            }
        }
        // Both branches end by rebuilding the event list, the same step
        // TrackIncidentRefreshCallback runs.
        trackIncidentActivity.setupEventList();
    }

    public TrackIncidentDisplayCallback(TrackIncidentActivity trackIncidentActivity) {
        this.activity = trackIncidentActivity;
    }
}
