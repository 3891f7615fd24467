/*
 * Binds the incident declaration screen: the constructor finds each view, stores it on the
 * activity and attaches throttled click handlers, and unbind() undoes this. Four handlers open
 * sub-screens for a result (description, safety instruction, safety question, address), one
 * recenters the map, and the prevent button checks the form and sends the incident with
 * AppRequests.service.saveMyIncident. The handlers read shared state from the AppConfig singleton:
 * the selected type index, the group list with its parallel checked states, the company and the
 * loaded flag. Build it once from a laid-out source view; unbind() may run only once.
 */
package fr.solmetra.connect.activities;

import timber.log.Timber;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.warkiz.widget.IndicatorSeekBar;

import app.clicks.ThrottledClickListener;
import butterknife.internal.Utils;

import fr.solmetra.connect.R;

import app.api.ApiRequestHelper;

import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.AppState;
import app.callbacks.IncidentSavedCallback;
import app.callbacks.NotificationHelper;

import app.ui.callbacks.DeclareIncidentHolder;

/**
 * Connects the views of a DeclareIncidentActivity layout to its fields and attaches the click
 * handlers. The View fields keep each clickable view so that unbind() can remove its listener later.
 */
public class DeclareIncidentActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind() sets it to null, which is how a second unbind()
   * is detected.
   */
  public DeclareIncidentActivity target;

  public View viewDescribeIncident;

  public View viewPrevent;

  /**
   * Stays null when the layout has no safety instruction button, and unbind() then skips it.
   */
  public View viewSafetyInstruction;

  /**
   * Stays null when the layout has no safety question button, and unbind() then skips it.
   */
  public View viewSafetyQuestion;

  public View viewEditAddress;

  public View viewCenterMap;

  /**
   * Views looked up with findRequiredView must exist in source. Views read with
   * source.findViewById may be absent, and the constructor checks the two clickable ones for null
   * before attaching a listener.
   */
  public DeclareIncidentActivity_ViewBinding(final DeclareIncidentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scrollview_declare_incident, "field 'mScrollView'");
    target.mScrollView = Utils.castView(view, R.id.scrollview_declare_incident, "field 'mScrollView'", ScrollView.class);
    target.asking_answer_checkbox = Utils.castView(source.findViewById(R.id.checkBox_activate_request), R.id.checkBox_activate_request, "field 'asking_answer_checkbox'", CheckBox.class);
    target.seekbar = Utils.castView(source.findViewById(R.id.seekBar), R.id.seekBar, "field 'seekbar'", IndicatorSeekBar.class);
    target.radiation_indicator = Utils.castView(source.findViewById(R.id.declare_incident_seekbar_data), R.id.declare_incident_seekbar_data, "field 'radiation_indicator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.declare_incident_describe_situation, "field 'describe_incident' and method 'onClickDescription'");
    target.describe_incident = Utils.castView(view, R.id.declare_incident_describe_situation, "field 'describe_incident'", Button.class);
    viewDescribeIncident = view;
    // Opens the description editor with the button's current text and a title. The title is the
    // selected incident type's name, or the unknown-type string when currentIndex is -1.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p1) {
        DeclareIncidentActivity activity = target;
        Intent intent = new Intent(activity, DeclareIncidentDescriptionActivity.class);
        intent.putExtra("description", activity.describe_incident.getText().toString());
        intent.putExtra("title",
                AppConfig.getInstance().currentIndex != -1
                ? AppConfig.getInstance().typeIncidents.get(AppConfig.getInstance().currentIndex).getNom()
                : activity.getResources().getString(R.string.declare_incident_error_unknown));
        // 2024 is the request code that comes back with this screen's result.
        activity.startActivityForResult(intent, 2024);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_prevent_employees, "field 'prevent' and method 'onClickPrevent'");
    target.prevent = Utils.castView(view, R.id.button_prevent_employees, "field 'prevent'", Button.class);
    viewPrevent = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p1) {
        DeclareIncidentActivity activity = target;
        // Valid form: build the incident payload and send it; otherwise report the first missing field
        if (activity.isFormValid()) {
          Timber.d("Sam - button_prevent_employees 1");
          // These property names are the keys of the saveMyIncident request, so renaming one
          // changes what is sent.
          JsonObject object = new JsonObject();
          String address = activity.address.getText().toString();
          String description = activity.describe_incident.getText().toString();
          // Booleans are sent as the strings "true" or "false", not as JSON booleans.
          String sendSms = String.valueOf(activity.send_sms.isChecked());
          String idSociete = AppConfig.getInstance().company.getIdSociete().toString();
          // The type key is read at currentIndex, so this path expects an incident type to be
          // selected.
          String cle = AppConfig.getInstance().typeIncidents.get(AppConfig.getInstance().currentIndex).getCle();
          // Selected group ids joined with "-"
          StringBuilder builder = new StringBuilder();
          // checkedStates and groupes are parallel lists, so index i of one matches index i of the
          // other. With states [true, false, true] and ids 4, 7, 9 the result is "4-9", and with
          // nothing checked it is "".
          for (int i = 0; i < AppConfig.getInstance().checkedStates.size(); i++) {
            if (AppConfig.getInstance().checkedStates.get(i).booleanValue()) {
              Timber.d("Sam - " + AppConfig.getInstance().checkedStates.get(i).toString());
              // The dash goes only between ids, so there is never a leading or trailing separator.
              if (builder.length() != 0) {
                builder.append("-");
              }
              builder.append(AppConfig.getInstance().groupes.get(i).getId());
            }
          }
          String selectedGroups = builder.toString();
          object.addProperty("adresse", address);
          object.addProperty("description", description);
          object.addProperty("EnvoyerSMS", sendSms);
          object.addProperty("groupesSelectionnes", selectedGroups);
          object.addProperty("IdSociete", idSociete);
          object.addProperty("coordonnees", activity.lastPosition);
          object.addProperty("typeIncident", cle);
          Timber.d("Sam - button_prevent_employees 2");
          // Without the loaded flag, the request carries only the seven base properties set above.
          if (AppConfig.getInstance().loaded) {
            Timber.d("Sam - button_prevent_employees 3");
            String askingAnswer = String.valueOf(activity.asking_answer_checkbox.isChecked());
            String idSafety = String.valueOf(activity.safetyInstructionId);
            String idIncident = activity.incidentId;
            String question = activity.safety_question.getText().toString();
            Timber.d("Sam - this.progress : " + activity.radiusText);
            Timber.d("Sam - id_incident : " + activity.incidentId);
            Timber.d("Sam - id_incident.length : " + String.valueOf(activity.incidentId.length()));
            Timber.d("Sam - id_safety : " + idSafety);
            // Radius is entered in km and sent in meters
            String radius = Double.toString(Double.parseDouble(activity.radiusText) * 1000.0);
            Timber.d("Sam - Radius : " + radius);
            String currentIdIncident = activity.incidentId;
            String idIncidentValue;
            String update;
            // A non-empty incidentId means an existing incident is sent again, with its id and
            // update "true". A null or empty id sends IdIncident "" and update "false".
            if (currentIdIncident != null && currentIdIncident.length() > 0) {
              Timber.d("Sam - IdIncident Non null : " + idIncident);
              Timber.d(idIncident);
              idIncidentValue = activity.incidentId;
              update = "true";
            } else {
              update = "false";
              idIncidentValue = "";
            }
            // The custom question is sent only when the answer checkbox is ticked, while
            // DemandeDeReponse carries the checkbox state in both cases.
            String customQuestion = !activity.asking_answer_checkbox.isChecked() ? "" : question;
            object.addProperty("DemandeDeReponse", askingAnswer);
            object.addProperty("IdConsigneDeSecurite", idSafety);
            object.addProperty("IdIncident", idIncidentValue);
            object.addProperty("QuestionPersonnalisee", customQuestion);
            object.addProperty("update", update);
            object.addProperty("ZoneDeRayonnement", radius);
          }
          // The holder wraps the activity for IncidentSavedCallback, which ApiRequestHelper gives
          // the enqueued call's response.
          DeclareIncidentHolder holder = new DeclareIncidentHolder(activity);
          ApiRequestHelper.enqueue(activity, AppRequests.service.saveMyIncident(object), new IncidentSavedCallback(holder));
        } else {
          // An address counts as set only when it is not empty and not still the placeholder
          // prompt. The description uses the same rule with its own placeholder.
          boolean isDefaultAddress = activity.address.getText().toString()
                  .equals(activity.getResources().getString(R.string.declare_incident_text_where));
          boolean hasAddress = !isDefaultAddress && !activity.address.getText().toString().isEmpty();
          boolean hasType = AppConfig.getInstance().currentIndex != -1;
          boolean hasDescription = !activity.describe_incident.getText().toString()
                  .equals(activity.getResources().getString(R.string.declare_incident_text_describe_the_situation))
                  && !activity.describe_incident.getText().toString().isEmpty();
          boolean validRadius = true;
          // The radius is checked only in advanced mode, against 1 to AppState.defaultDistance with both
          // ends allowed. With maxRadius 10, "0.5" and "10.5" fail and "10" passes.
          if (AppConfig.getInstance().loaded) {
            validRadius = activity.radiusText != null
                    && Float.parseFloat(activity.radiusText) >= 1.0F
                    && Float.parseFloat(activity.radiusText) <= AppState.defaultDistance;
          }
          Resources resources;
          int messageId;
          // Only one message is shown, chosen in this order: address and type together, type,
          // address, description, then radius. With a type chosen, an empty address and the
          // default description, the missing-address message wins.
          if (!hasType && !hasAddress) {
            resources = activity.getResources();
            messageId = R.string.declare_incident_error_missing_address_and_type;
          } else if (!hasType) {
            resources = activity.getResources();
            messageId = R.string.declare_incident_error_missing_type;
          } else if (!hasAddress) {
            resources = activity.getResources();
            messageId = R.string.declare_incident_error_missing_address;
          } else if (!hasDescription) {
            resources = activity.getResources();
            messageId = R.string.declare_incident_error_missing_description;
          } else {
            // When every check here passes, the handler returns without a toast and without
            // sending anything.
            if (validRadius) {
              return;
            }
            resources = activity.getResources();
            messageId = R.string.declare_incident_error_radius;
          }
          NotificationHelper.showInformationToast(activity, resources.getString(messageId));
        }
      }
    });
    // The SMS checkbox and the address text are required, unlike the km labels below, which may be
    // absent.
    view = Utils.findRequiredView(source, R.id.checkbox_send_by_sms, "field 'send_sms'");
    target.send_sms = Utils.castView(view, R.id.checkbox_send_by_sms, "field 'send_sms'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.declare_incident_edit_address, "field 'address'");
    target.address = Utils.castView(view, R.id.declare_incident_edit_address, "field 'address'", TextView.class);
    target.min_km = Utils.castView(source.findViewById(R.id.min_km), R.id.min_km, "field 'min_km'", TextView.class);
    target.max_km = Utils.castView(source.findViewById(R.id.max_km), R.id.max_km, "field 'max_km'", TextView.class);
    view = source.findViewById(R.id.declare_incident_safety_instruction_button);
    target.safety_instruction = Utils.castView(view, R.id.declare_incident_safety_instruction_button, "field 'safety_instruction'", Button.class);
    // The listener is attached only when the layout has this button; 2028 is the request code for
    // its result.
    if (view != null) {
      viewSafetyInstruction = view;
      view.setOnClickListener(new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View p1) {
          target.startActivityForResult(new Intent(target, DeclareIncidentSafetyInstructionActivity.class), 2028);
        }
      });
    }
    view = source.findViewById(R.id.declare_incident_security_answer_button);
    target.safety_question = Utils.castView(view, R.id.declare_incident_security_answer_button, "field 'safety_question'", Button.class);
    if (view != null) {
      viewSafetyQuestion = view;
      // Passes the current question text when the button exists; 2032 is the request code for the
      // edited question.
      view.setOnClickListener(new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View p1) {
          DeclareIncidentActivity activity = target;
          Intent intent = new Intent(activity, DeclareIncidentSafetyQuestionActivity.class);
          Button safety_question = activity.safety_question;
          if (safety_question != null) {
            intent.putExtra("question", safety_question.getText().toString());
          }
          activity.startActivityForResult(intent, 2032);
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'");
    target.mShimmerViewContainer = Utils.castView(view, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
    // The address card only takes clicks; no field on the activity is set for it.
    view = Utils.findRequiredView(source, R.id.declare_incident_cardview_edit_address, "method 'onClickAddress'");
    viewEditAddress = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p1) {
        // 2020 is the request code for the address picker, which returns the chosen place under
        // "address".
        target.startActivityForResult(new Intent(target, DeclareIncidentAddressActivity.class), 2020);
      }
    });
    view = Utils.findRequiredView(source, R.id.declare_incident_set_map_position, "method 'onClickCenterMap'");
    viewCenterMap = view;
    // Recentring the map is left to the activity's own onClickCenterMap.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View p1) {
        target.onClickCenterMap();
      }
    });
  }

  /**
   * Clears the activity's view fields and every click listener. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    DeclareIncidentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The listeners keep their own captured reference to the activity, so removing them below is
    // what drops that reference.
    this.target = null;

    target.mScrollView = null;
    target.asking_answer_checkbox = null;
    target.seekbar = null;
    target.radiation_indicator = null;
    target.describe_incident = null;
    target.prevent = null;
    target.send_sms = null;
    target.address = null;
    target.min_km = null;
    target.max_km = null;
    target.safety_instruction = null;
    target.safety_question = null;
    target.mShimmerViewContainer = null;

    // Listeners on required views are removed without a null check, since the constructor always
    // set them.
    viewDescribeIncident.setOnClickListener(null);
    viewDescribeIncident = null;
    viewPrevent.setOnClickListener(null);
    viewPrevent = null;
    // The optional buttons are cleared only if the constructor attached a listener to them.
    if (viewSafetyInstruction != null) {
      viewSafetyInstruction.setOnClickListener(null);
      viewSafetyInstruction = null;
    }
    if (viewSafetyQuestion != null) {
      viewSafetyQuestion.setOnClickListener(null);
      viewSafetyQuestion = null;
    }
    viewEditAddress.setOnClickListener(null);
    viewEditAddress = null;
    viewCenterMap.setOnClickListener(null);
    viewCenterMap = null;
  }
}
