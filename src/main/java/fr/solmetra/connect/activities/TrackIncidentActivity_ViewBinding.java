/*
 * Wires TrackIncidentActivity's views and click handlers to a layout root, and releases them
 * again. The constructor stores the activity as target and fills its view fields. For each button
 * found in the layout, it records the view in a field of this class and attaches a
 * ThrottledClickListener. The handlers read the current incident and user from the AppConfig
 * singleton, queue requests through ApiRequestHelper.enqueue on AppRequests.service, and then
 * close the activity, start another activity, or call back into it through openSafetyStatus and
 * eventRequestCode. unbind() nulls the same activity fields, detaches every recorded listener and
 * clears target, so a second unbind() throws IllegalStateException.
 */
package fr.solmetra.connect.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import app.clicks.ThrottledClickListener;
import butterknife.internal.Utils;

import fr.solmetra.connect.R;
import fr.solmetra.connect.locations.geolocalisation.GPSTracker;

import app.api.ApiRequestHelper;

import app.ui.callbacks.DeclareIncidentLauncher;
import app.callbacks.AppRequests;
import app.callbacks.AppUtils;
import app.callbacks.NewIncidentCallback;
import app.callbacks.AppConfig;
import app.callbacks.DeleteSuccessCallback;
import app.callbacks.AppState;
import app.callbacks.UpdateSuccessCallback;
import app.callbacks.NotificationHelper;
import app.api.ReadyListener;

import timber.log.Timber;

public class TrackIncidentActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind(); unbind() reads a null here as a
     * sign that the bindings were already cleared.
     */
    public TrackIncidentActivity target;
    /**
     * Each of these holds the view a listener was attached to, or stays null when the layout has
     * no such id, so unbind() knows which listeners to remove.
     */
    public View safetycheckYesView;
    public View safetycheckNoView;
    public View backButtonView;
    public View diffuseYesView;
    public View diffuseNoView;
    public View localiseEmployeesView;
    public View addEventView;
    public View notSafeArrowView;
    public View noResponseArrowView;
    public View safeArrowView;
    public View callView;
    public View messageView;
    public View locationView;
    public View mailView;

    /**
     * view is the root searched for every id. The handlers capture the final trackIncidentActivity
     * parameter, not the target field, so clearing target in unbind() does not change what they
     * act on; only removing the listeners stops them.
     */
    public TrackIncidentActivity_ViewBinding(final TrackIncidentActivity trackIncidentActivity, View view) {
        this.target = trackIncidentActivity;
        // These fields are looked up through Utils.findRequiredView, unlike the later ones, which use
        // findViewById and can come back null.
        trackIncidentActivity.incident_title = Utils.castView(Utils.findRequiredView(view, R.id.incident_title, "field 'incident_title'"), R.id.incident_title, "field 'incident_title'", TextView.class);
        trackIncidentActivity.incident_date = Utils.castView(Utils.findRequiredView(view, R.id.incident_date, "field 'incident_date'"), R.id.incident_date, "field 'incident_date'", TextView.class);
        trackIncidentActivity.incident_address = Utils.castView(Utils.findRequiredView(view, R.id.incident_address, "field 'incident_address'"), R.id.incident_address, "field 'incident_address'", TextView.class);
        trackIncidentActivity.incident_distance = Utils.castView(Utils.findRequiredView(view, R.id.incident_distance, "field 'incident_distance'"), R.id.incident_distance, "field 'incident_distance'", TextView.class);
        trackIncidentActivity.incident_description = Utils.castView(Utils.findRequiredView(view, R.id.incident_description, "field 'incident_description'"), R.id.incident_description, "field 'incident_description'", TextView.class);
        trackIncidentActivity.incident_good_practice_title = Utils.castView(view.findViewById(R.id.incident_good_practice_title), R.id.incident_good_practice_title, "field 'incident_good_practice_title'", TextView.class);
        trackIncidentActivity.incident_good_practice_content = Utils.castView(view.findViewById(R.id.incident_good_practices_content), R.id.incident_good_practices_content, "field 'incident_good_practice_content'", TextView.class);
        trackIncidentActivity.incident_declaration_name = Utils.castView(view.findViewById(R.id.incident_declaration_name), R.id.incident_declaration_name, "field 'incident_declaration_name'", TextView.class);
        trackIncidentActivity.incident_declaration_job = Utils.castView(view.findViewById(R.id.incident_declaration_job), R.id.incident_declaration_job, "field 'incident_declaration_job'", TextView.class);
        trackIncidentActivity.incident_in_danger = Utils.castView(view.findViewById(R.id.incident_follow_person_number), R.id.incident_follow_person_number, "field 'incident_in_danger'", TextView.class);
        trackIncidentActivity.incident_without_answer = Utils.castView(view.findViewById(R.id.incident_follow_person_number2), R.id.incident_follow_person_number2, "field 'incident_without_answer'", TextView.class);
        trackIncidentActivity.incident_safe = Utils.castView(view.findViewById(R.id.incident_follow_person_number3), R.id.incident_follow_person_number3, "field 'incident_safe'", TextView.class);
        trackIncidentActivity.mark_as_finished_checkbox = Utils.castView(view.findViewById(R.id.incident_event_checkbox), R.id.incident_event_checkbox, "field 'mark_as_finished_checkbox'", CheckBox.class);
        trackIncidentActivity.incident_declaration_img = Utils.castView(view.findViewById(R.id.incident_declaraction_photo_cardview), R.id.incident_declaraction_photo_cardview, "field 'incident_declaration_img'", ImageView.class);
        // horizontal_line is assigned the raw View with no cast, so any layout element with this
        // id is accepted.
        trackIncidentActivity.horizontal_line = view.findViewById(R.id.horizontal_line_mark_as_finished);
        trackIncidentActivity.mark_as_finished_textview = Utils.castView(view.findViewById(R.id.incident_event_checkkox_text), R.id.incident_event_checkkox_text, "field 'mark_as_finished_textview'", TextView.class);
        trackIncidentActivity.do_you_want_to_diffuse_cardview = Utils.castView(view.findViewById(R.id.cardview_do_you_want_to_diffuse), R.id.cardview_do_you_want_to_diffuse, "field 'do_you_want_to_diffuse_cardview'", CardView.class);
        trackIncidentActivity.cardview_good_practice = Utils.castView(view.findViewById(R.id.incident_good_practices), R.id.incident_good_practices, "field 'cardview_good_practice'", CardView.class);
        trackIncidentActivity.tScrollView = Utils.castView(Utils.findRequiredView(view, R.id.tScrollview, "field 'tScrollView'"), R.id.tScrollview, "field 'tScrollView'", ScrollView.class);
        trackIncidentActivity.mShimmerViewContainer = Utils.castView(Utils.findRequiredView(view, R.id.shimmer_view_container, "field 'mShimmerViewContainer'"), R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
        trackIncidentActivity.incident_event_recyclerview = Utils.castView(Utils.findRequiredView(view, R.id.incident_event_recyclerview, "field 'incident_event_recyclerview'"), R.id.incident_event_recyclerview, "field 'incident_event_recyclerview'", RecyclerView.class);
        trackIncidentActivity.cardview_safetycheck = Utils.castView(view.findViewById(R.id.incident_cardview_safetycheck), R.id.incident_cardview_safetycheck, "field 'cardview_safetycheck'", CardView.class);
        View safetycheckYes = view.findViewById(R.id.id_button_safetycheck_yes);
        Button buttonSafetycheckYes = Utils.castView(safetycheckYes, R.id.id_button_safetycheck_yes, "field 'button_safetycheck_yes'", Button.class);
        // The listener is attached, and the view recorded, only when the layout contains the
        // button; otherwise safetycheckYesView stays null and unbind() skips it.
        if (safetycheckYes != null) {
            this.safetycheckYesView = safetycheckYes;
            safetycheckYes.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View clicked) {
                    // The Position member is sent as its string value ("lat,lng"), without quotes.
                    JsonObject position = new GPSTracker(trackIncidentActivity).getParamsPosition();
                    JsonObject request = new JsonObject();
                    // The incident id comes from the AppConfig singleton at click time, not at
                    // binding time, so it reflects whatever incident is current when the button is
                    // pressed.
                    request.addProperty("IdIncident", AppConfig.getInstance().incident.getId2());
                    // reponse is sent as a string: "1" here for yes and "0" from the no button,
                    // both to updateReponseSafetyCheck. The refuse-diffusion button sends "2" to
                    // diffuseIncident instead.
                    request.addProperty("reponse", "1");
                    request.addProperty("Position", position.get("Position").getAsString());
                    // finish() is wrapped in a ReadyListener handed to UpdateSuccessCallback
                    // rather than called here, so when the activity closes is left to that
                    // callback.
                    ReadyListener onDone = () -> trackIncidentActivity.finish();
                    ApiRequestHelper.enqueue(trackIncidentActivity, AppRequests.service.updateReponseSafetyCheck(request), new UpdateSuccessCallback(onDone));
                    // The toast, hiding the card and the scroll run right after the request is
                    // queued, without waiting for its callback.
                    NotificationHelper.showInformationToast(trackIncidentActivity, trackIncidentActivity.getResources().getString(R.string.safetycheck_message_oui));
                    // 8 = View.GONE, 33 = View.FOCUS_UP
                    trackIncidentActivity.cardview_safetycheck.setVisibility(8);
                    // Brings the ScrollView back to its top once the safety-check card is gone.
                    trackIncidentActivity.tScrollView.fullScroll(33);
                }
            });
        }
        View safetycheckNo = view.findViewById(R.id.id_button_safetycheck_no);
        Button buttonSafetycheckNo = Utils.castView(safetycheckNo, R.id.id_button_safetycheck_no, "field 'button_safetycheck_no'", Button.class);
        if (safetycheckNo != null) {
            this.safetycheckNoView = safetycheckNo;
            safetycheckNo.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View clicked) {
                    JsonObject position = new GPSTracker(trackIncidentActivity).getParamsPosition();
                    JsonObject request = new JsonObject();
                    request.addProperty("IdIncident", AppConfig.getInstance().incident.getId2());
                    // Same flow as the yes button, except that reponse is "0" and the toast uses
                    // safetycheck_message_non.
                    request.addProperty("reponse", "0");
                    request.addProperty("Position", position.get("Position").getAsString());
                    ReadyListener onDone = () -> trackIncidentActivity.finish();
                    ApiRequestHelper.enqueue(trackIncidentActivity, AppRequests.service.updateReponseSafetyCheck(request), new UpdateSuccessCallback(onDone));
                    NotificationHelper.showInformationToast(trackIncidentActivity, trackIncidentActivity.getResources().getString(R.string.safetycheck_message_non));
                    trackIncidentActivity.cardview_safetycheck.setVisibility(8);
                    trackIncidentActivity.tScrollView.fullScroll(33);
                }
            });
        }
        // The back button is bound through Utils.findRequiredView and used without a null check, unlike the other
        // click targets.
        this.backButtonView = Utils.findRequiredView(view, R.id.track_incident_back_button, "method 'onClickBackButton'");
        // Back closes the activity at once and sends no request.
        this.backButtonView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clicked) {
                trackIncidentActivity.finish();
            }
        });
        View diffuseYes = view.findViewById(R.id.diffuse_incident_button_yes);
        if (diffuseYes != null) {
            this.diffuseYesView = diffuseYes;
            diffuseYes.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View clicked) {
                    Timber.d("Sam - Diffuse Incident = OUI");
                    // Unlike the other requests, this one starts from AppUtils.buildSocieteParams()
                    // rather than an empty JsonObject.
                    JsonObject request = AppUtils.buildSocieteParams();
                    // Unlike the safety-check buttons, no reponse or Position is added, only the
                    // company parameters and the incident id.
                    request.addProperty("IdIncident", AppConfig.getInstance().incident.getId2());
                    Timber.d("Sam - IdIncident : " + AppConfig.getInstance().incident.getId2());
                    // The getNewIncident response goes to NewIncidentCallback with a
                    // DeclareIncidentLauncher built on this activity. This click never finishes
                    // the activity itself.
                    DeclareIncidentLauncher launcher = new DeclareIncidentLauncher(trackIncidentActivity);
                    ApiRequestHelper.enqueue(trackIncidentActivity, AppRequests.service.getNewIncident(request), new NewIncidentCallback(launcher));
                }
            });
        }
        View diffuseNo = view.findViewById(R.id.diffuse_incident_button_no);
        if (diffuseNo != null) {
            this.diffuseNoView = diffuseNo;
            diffuseNo.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View clicked) {
                    JsonObject request = new JsonObject();
                    request.addProperty("IdIncident", AppConfig.getInstance().incident.getId2());
                    // "2" marks the refusal to diffuse. This body carries no Position, unlike the
                    // safety-check requests.
                    request.addProperty("reponse", "2");
                    // The toast is shown here before the request is queued, the reverse of the
                    // safety-check order. The finish listener goes to DeleteSuccessCallback rather
                    // than UpdateSuccessCallback.
                    NotificationHelper.showInformationToast(trackIncidentActivity, trackIncidentActivity.getResources().getString(R.string.track_incident_diffuse_refused));
                    ReadyListener onDone = () -> trackIncidentActivity.finish();
                    ApiRequestHelper.enqueue(trackIncidentActivity, AppRequests.service.diffuseIncident(request), new DeleteSuccessCallback(onDone));
                }
            });
        }
        View localiseEmployees = view.findViewById(R.id.incident_follow_localise_employees);
        if (localiseEmployees != null) {
            this.localiseEmployeesView = localiseEmployees;
            localiseEmployees.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View clicked) {
                    Intent intent = new Intent(trackIncidentActivity, TrackIncidentLocalizeEmployeesActivity.class);
                    // The whole incident object goes under "employees" and its coordinates under
                    // "position", so the incident type must be one that putExtra accepts, such as
                    // Serializable or Parcelable.
                    intent.putExtra("employees", AppConfig.getInstance().incident);
                    intent.putExtra("position", AppConfig.getInstance().incident.getCoordonnee());
                    trackIncidentActivity.startActivity(intent);
                }
            });
        }
        View addEvent = view.findViewById(R.id.incident_event_add_cardview);
        if (addEvent != null) {
            this.addEventView = addEvent;
            addEvent.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View clicked) {
                    // The result comes back to the activity tagged with eventRequestCode.
                    trackIncidentActivity.startActivityForResult(new Intent(trackIncidentActivity, TrackIncidentAddEventActivity.class), trackIncidentActivity.eventRequestCode);
                }
            });
        }
        View notSafeArrow = view.findViewById(R.id.incident_follow_arrow_not_safe);
        if (notSafeArrow != null) {
            this.notSafeArrowView = notSafeArrow;
            notSafeArrow.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View clicked) {
                    // The three arrows pass the fixed keys "not_safe", "no_response" and "safe".
                    // These are the only status values TrackIncidentEmployeesList maps to an
                    // adapter, so a key renamed on one side leaves that list empty of an adapter.
                    trackIncidentActivity.openSafetyStatus("not_safe");
                }
            });
        }
        View noResponseArrow = view.findViewById(R.id.incident_follow_arrow_no_response);
        if (noResponseArrow != null) {
            this.noResponseArrowView = noResponseArrow;
            noResponseArrow.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View clicked) {
                    trackIncidentActivity.openSafetyStatus("no_response");
                }
            });
        }
        View safeArrow = view.findViewById(R.id.incident_follow_arrow_safe);
        if (safeArrow != null) {
            this.safeArrowView = safeArrow;
            safeArrow.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View clicked) {
                    trackIncidentActivity.openSafetyStatus("safe");
                }
            });
        }
        View call = view.findViewById(R.id.incident_bouton_call);
        if (call != null) {
            this.callView = call;
            call.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View clicked) {
                    // Call, location and mail act on AppConfig's utilisateur (the declarant), not on the
                    // incident, so it must be set before these buttons are used.
                    AppUtils.call(trackIncidentActivity, AppConfig.getInstance().utilisateur.getPortable());
                }
            });
        }
        View message = view.findViewById(R.id.incident_bouton_text);
        if (message != null) {
            this.messageView = message;
            message.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View clicked) {
                    // Unlike call and location, this uses the incident's getIdUtilisateur(), not
                    // AppConfig's utilisateur.
                    Timber.d("Sam - onClickMessage : " + AppConfig.getInstance().incident.getIdUtilisateur());
                    // AppState.recentItems is shared static state. It is emptied and then left
                    // holding only this id just before openMessenger runs, so the clear, add and
                    // open order matters.
                    AppState.recentItems.clear();
                    AppState.recentItems.add(AppConfig.getInstance().incident.getIdUtilisateur());
                    AppUtils.openMessenger(trackIncidentActivity);
                }
            });
        }
        View location = view.findViewById(R.id.incident_bouton_location);
        if (location != null) {
            this.locationView = location;
            location.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View clicked) {
                    // Sends the AppConfig user's name and position, with an empty string as the
                    // last argument.
                    AppUtils.openLocalizeEmployee(trackIncidentActivity, AppConfig.getInstance().utilisateur.getNomPrenom(), AppConfig.getInstance().utilisateur.getPosition(), "");
                }
            });
        }
        View mail = view.findViewById(R.id.incident_bouton_mail);
        if (mail != null) {
            this.mailView = mail;
            mail.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View clicked) {
                    // Passes only the activity; no incident data is handed to the mail helper.
                    AppUtils.sendSupportEmail(trackIncidentActivity);
                }
            });
        }
    }

    /**
     * Must run once per binding. It drops the activity's view references first, then detaches each
     * recorded listener, and a repeated call falls through to the exception at the end.
     */
    @Override
    public void unbind() {
        TrackIncidentActivity trackIncidentActivity = this.target;
        if (trackIncidentActivity != null) {
            this.target = null;
            // Nulling every field assigned in the constructor keeps the activity from holding
            // views after unbind.
            trackIncidentActivity.incident_title = null;
            trackIncidentActivity.incident_date = null;
            trackIncidentActivity.incident_address = null;
            trackIncidentActivity.incident_distance = null;
            trackIncidentActivity.incident_description = null;
            trackIncidentActivity.incident_good_practice_title = null;
            trackIncidentActivity.incident_good_practice_content = null;
            trackIncidentActivity.incident_declaration_name = null;
            trackIncidentActivity.incident_declaration_job = null;
            trackIncidentActivity.incident_in_danger = null;
            trackIncidentActivity.incident_without_answer = null;
            trackIncidentActivity.incident_safe = null;
            trackIncidentActivity.mark_as_finished_checkbox = null;
            trackIncidentActivity.incident_declaration_img = null;
            trackIncidentActivity.horizontal_line = null;
            trackIncidentActivity.mark_as_finished_textview = null;
            trackIncidentActivity.do_you_want_to_diffuse_cardview = null;
            trackIncidentActivity.cardview_good_practice = null;
            trackIncidentActivity.tScrollView = null;
            trackIncidentActivity.mShimmerViewContainer = null;
            trackIncidentActivity.incident_event_recyclerview = null;
            trackIncidentActivity.cardview_safetycheck = null;
            // Optional click views are detached only if the constructor recorded them, because
            // their fields stay null when the layout lacked the id.
            View view = this.safetycheckYesView;
            if (view != null) {
                view.setOnClickListener(null);
                this.safetycheckYesView = null;
            }
            View view2 = this.safetycheckNoView;
            if (view2 != null) {
                view2.setOnClickListener(null);
                this.safetycheckNoView = null;
            }
            // backButtonView is always set in the constructor, so it is detached without a null
            // check.
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
            View view3 = this.diffuseYesView;
            if (view3 != null) {
                view3.setOnClickListener(null);
                this.diffuseYesView = null;
            }
            View view4 = this.diffuseNoView;
            if (view4 != null) {
                view4.setOnClickListener(null);
                this.diffuseNoView = null;
            }
            View view5 = this.localiseEmployeesView;
            if (view5 != null) {
                view5.setOnClickListener(null);
                this.localiseEmployeesView = null;
            }
            View view6 = this.addEventView;
            if (view6 != null) {
                view6.setOnClickListener(null);
                this.addEventView = null;
            }
            View view7 = this.notSafeArrowView;
            if (view7 != null) {
                view7.setOnClickListener(null);
                this.notSafeArrowView = null;
            }
            View view8 = this.noResponseArrowView;
            if (view8 != null) {
                view8.setOnClickListener(null);
                this.noResponseArrowView = null;
            }
            View view9 = this.safeArrowView;
            if (view9 != null) {
                view9.setOnClickListener(null);
                this.safeArrowView = null;
            }
            View view10 = this.callView;
            if (view10 != null) {
                view10.setOnClickListener(null);
                this.callView = null;
            }
            View view11 = this.messageView;
            if (view11 != null) {
                view11.setOnClickListener(null);
                this.messageView = null;
            }
            View view12 = this.locationView;
            if (view12 != null) {
                view12.setOnClickListener(null);
                this.locationView = null;
            }
            View view13 = this.mailView;
            if (view13 != null) {
                view13.setOnClickListener(null);
                this.mailView = null;
                return;
            }
            return;
        }
        // Reached only when target is already null, that is, on a second unbind() call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
