/*
 * Screen for declaring an incident. onCreate chooses a layout from AppConfig.loaded, binds the
 * views and creates the GPS tracker. It then either fills the form at once from
 * AppConfig.preRemplis, or shows a shimmer and asks the server for new-incident data, with the
 * answer handled by DeclareIncidentInitListener. initFromPrefilledData requests the map, copies
 * the prefilled values into the views and into the shared AppConfig and AppState singletons, and
 * builds the incident-type and warning-group lists. Results from child screens update the form,
 * and most paths end in updatePreventButton, which colours the send button according to
 * isFormValid.
 */
package fr.solmetra.connect.activities;

import timber.log.Timber;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.gson.JsonObject;
import com.warkiz.widget.IndicatorSeekBar;

import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.AppState;
import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;
import app.callbacks.NewIncidentCallback;
import app.callbacks.SafetyStatusCallback;
import app.api.ApiRequestHelper;
import app.ui.callbacks.DeclareIncidentHost;
import app.ui.callbacks.DeclareIncidentInitListener;
import app.ui.callbacks.DeclareIncidentMapTouchListener;
import app.ui.callbacks.DeclareIncidentNavigationListener;
import app.ui.callbacks.DeclareIncidentSafetyToggleListener;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.SelectIncidentListAdapter;
import fr.solmetra.connect.adapters.WarningGroupListAdapter;
import fr.solmetra.connect.locations.geolocalisation.GPSTracker;
import fr.solmetra.connect.models.NewIncident.Consigne;
import fr.solmetra.connect.utils.helpers.WorkAroundMapFragment;

import java.io.IOException;
import java.util.Locale;

/**
 * The four camera listener interfaces are registered in onMapReady only when a location permission
 * is held, and their callbacks below have empty bodies.
 */
public class DeclareIncidentActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraIdleListener {

    // GOOGLE MAP
    public GoogleMap googleMap;
    // LOCATION
    public GPSTracker gpsTracker;
    /**
     * Holds "lat,lng" text: either the prefilled coordinates, or a value rebuilt from the geocoder
     * result for request 2020, e.g. latitude 48.85 and longitude 2.35 give "48.85,2.35".
     */
    public String lastPosition;            // sauvegarde de la derniere position

    public String tag = getClass().getSimpleName();


    /**
     * Set to the prefilled id, or to an empty string when the config is loaded but has no
     * prefilled data; stays null when the config is not loaded.
     */
    public String incidentId;
    /**
     * Half the radius in km as text, assigned only on the loaded branch of initFromPrefilledData;
     * isFormValid parses it only when the config is loaded, so the unloaded layout never reads it.
     */
    public String radiusText;
    public Geocoder geocoder;

    /**
     * Filled from the matching Consigne during prefill or from the "instruction_id" result extra;
     * keeps the int default 0 otherwise.
     */
    public int safetyInstructionId;


    @BindView(R.id.described_address)
    public TextView address;
    @BindView(R.id.describe_incident)
    public Button describe_incident;
    @BindView(R.id.button_safety_instruction)
    public Button safety_instruction;
    @BindView(R.id.checkBox_asking_answer)
    public CheckBox asking_answer_checkbox;
    @BindView(R.id.button_prevent)
    public Button prevent;
    @BindView(R.id.seekbar)
    public IndicatorSeekBar seekbar;
    @BindView(R.id.radiation_indicator)
    public TextView radiation_indicator;
    @BindView(R.id.min_km)
    public TextView min_km;
    @BindView(R.id.max_km)
    public TextView max_km;
    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout mShimmerViewContainer;
    @BindView(R.id.scrollView_declare_incident)
    public ScrollView mScrollView;
    @BindView(R.id.checkBox_send_sms)
    public CheckBox send_sms;
    @BindView(R.id.safety_question)
    public Button safety_question;

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow closes this screen by finishing the activity directly.
        finish();
        return false;
    }

    /**
     * Bound by ButterKnife to the getMyLocation view, and also called at the end of onMapReady
     * once the listeners are set.
     */
    @OnClick(R.id.getMyLocation)
    public void onClickCenterMap() {
        // Needs googleMap, which is set only once onMapReady has run.
        if (this.googleMap == null) return;
        // Reads the tracker's coordinates at click time, so repeated taps follow the device; zoom
        // 18 matches onMapReady and the address result.
        LatLng target = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 18.0F));
    }

    /**
     * Runs from onCreate when preRemplis is non-null. Map setup and the incident-type list happen
     * in every case, field prefill and the radius bar only with a loaded config, and the button
     * colour is refreshed last.
     */
    public final void initFromPrefilledData() {
        // The same fragment is cast twice: as its subclass to attach the touch listener, then as
        // SupportMapFragment to request the map, which arrives in onMapReady.
        WorkAroundMapFragment workAroundMapFragment = (WorkAroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_declare_incident);
        // The touch listener keeps a reference to this activity, so map touches can reach its
        // state.
        workAroundMapFragment.touchListener = new DeclareIncidentMapTouchListener(this);

        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_declare_incident);
        if (supportMapFragment != null) supportMapFragment.getMapAsync(this);
        Timber.d("Alex Initialisation()");

        // With a loaded config (the referent layout chosen in onCreate) fields are prefilled and
        // the radius bar is set up; otherwise only the group list and the prevent button label are
        // set.
        if (AppConfig.getInstance().loaded) {
            // On pré rempli ce que l'on connait.
            if (AppConfig.getInstance().preRemplis != null) {

                address.setText(AppConfig.getInstance().preRemplis.getAdresse());
                lastPosition = AppConfig.getInstance().preRemplis.getCoordonnee();
                // getOrdre is 1-based text and is stored 0-based, e.g. "3" becomes 2; any value
                // other than -1 (the value onCreate sets) satisfies that part of isFormValid.
                // Non-numeric text makes parseInt throw.
                AppConfig.getInstance().currentIndex = Integer.parseInt(AppConfig.getInstance().preRemplis.getOrdre()) - 1;
                describe_incident.setText(AppConfig.getInstance().preRemplis.getDescription());
                incidentId = AppConfig.getInstance().preRemplis.getId();
                // The toggle listener is attached only when the layout has the checkbox, and
                // before setChecked further down, so that prefill also reaches the listener.
                if (asking_answer_checkbox != null)
                    asking_answer_checkbox.setOnCheckedChangeListener(new DeclareIncidentSafetyToggleListener(this));


                String optSafety = AppConfig.getInstance().preRemplis.getIdConsigneDeSecurite();

                // A value of "0" skips the lookup. Otherwise each Consigne whose id text equals it
                // sets both the id and the button title, so if ids repeat, the last match wins.
                // The lookup runs only on API 24 and later.
                if (!optSafety.equals("0")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        for (Consigne consigne : AppConfig.getInstance().consignes) {
                            if (optSafety.equals(consigne.getId().toString())) {
                                safetyInstructionId = consigne.getId();
                                safety_instruction.setText(consigne.getTitre());
                            }
                        }
                    }
                }

                String str = AppConfig.getInstance().preRemplis.getGroupeAPrevenir();
                Timber.d("Alex - GroupeAPrevenir - " + str);
                if (str.length() > 0) {
                    Timber.d("Alex - GroupeAPrevenir Non vide !");
                    // Group ids arrive dash-separated, e.g. "4-7" becomes ["4", "7"], and each
                    // listed group starts checked.
                    String[] test = str.split("-");
                    setCollaboratorsGroup(test);
                } else {
                    Timber.d("Alex - GroupeAPrevenir vide !");
                    // An empty string passes null, which leaves every group unchecked.
                    setCollaboratorsGroup(null);
                }

                /**
                 * On pré-rempli le choix d'envoi des SMS
                 */
                if (AppConfig.getInstance().preRemplis.getPrevenirParSMS().equals("1")) {
                    send_sms.setChecked(true);
                }

                /*
                On pré-rempli la question si elle est cochée.
                 */
                if (AppConfig.getInstance().preRemplis.getDemandeDeReponse().equals("1")) {
                    // Because the toggle listener is already attached, this call triggers it when
                    // the state actually changes.
                    asking_answer_checkbox.setChecked(true);
                    // The custom question button is filled and enabled only when a non-empty
                    // question was prefilled.
                    if (!AppConfig.getInstance().preRemplis.getQuestionPersonnalisee().isEmpty()) {
                        safety_question.setText(AppConfig.getInstance().preRemplis.getQuestionPersonnalisee());
                        safety_question.setEnabled(true);
                    }

                }

            } else {
                Timber.d("Alex - initialisation - prefilled_data == VIDE");
                // An empty id marks a new incident when the loaded config has no prefilled data.
                incidentId = "";
                Timber.d("Alex - Ajout des groupes ?");
                setCollaboratorsGroup(null);

            }

            /*
                Zone de Rayonnement
            */
            Timber.d("Alex - Zone de Rayonnement ?");
            // The default of 50000 is treated as metres by the division below. It is replaced by
            // getRayon only when all four radius views exist and preRemplis is non-null.
            float radius = Float.parseFloat("50000");

            if (max_km != null && min_km != null && safety_question != null && radiation_indicator != null) {
                if (AppConfig.getInstance().preRemplis != null) {
                    Timber.d("Alex - Rayon ? " + AppConfig.getInstance().preRemplis.getRayon());
                    radius = Float.parseFloat(AppConfig.getInstance().preRemplis.getRayon());
                }
            }


            // Worked example: 50000 becomes 50 km here, then 25 after halving. defaultDistance
            // becomes 50, so the labels read "1.0km" and "50.0km", radiusText is "25.0" and the
            // indicator shows "(25.0 km)".
            radius = radius / 1000;
            radius = radius / 2;

            AppState.defaultDistance = radius * 2;

            // The lower label "1.0km" matches the lower bound of 1 that isFormValid enforces on
            // the radius.
            min_km.setText(String.valueOf(1f).concat("km"));
            max_km.setText(String.valueOf(AppState.defaultDistance).concat("km"));

            radiusText = String.valueOf(radius);

            radiation_indicator.setText("(".concat(radiusText).concat(" km)"));

            if (seekbar != null) {
                // The bar's max is the full distance (50 in the default case) with 7 ticks; it
                // starts at half that, which equals radius, so the bar and the indicator text
                // agree at first.
                seekbar.setMax(AppState.defaultDistance);
                seekbar.setTickCount(7);
                seekbar.setProgress(seekbar.getMax() / 2);
                // Seek changes go to DeclareIncidentHost, which receives this activity.
                seekbar.setOnSeekChangeListener(new DeclareIncidentHost(this));
            }
        } else {
            // Without a loaded config the group list is built with nothing checked.
            setCollaboratorsGroup(null);
            Timber.d("Alex Bouton Title ? - " + AppConfig.getInstance().validationParReferent);
            // The label switches only when validationParReferent holds the exact string "true".
            if (AppConfig.getInstance().validationParReferent.equals("true")) {
                prevent.setText(R.string.button_text__prevent_referents);
            }
        }

        // The incident-type list scrolls horizontally and its adapter is given
        // AppConfig.typeIncidents and this activity.
        RecyclerView mRecyclerView = findViewById(R.id.incident_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        SelectIncidentListAdapter myAdapter = new SelectIncidentListAdapter(AppConfig.getInstance().typeIncidents, this);
        mRecyclerView.setAdapter(myAdapter);

        // Refreshed after prefill so the button reflects the restored fields.
        updatePreventButton();
    }

    /**
     * Dismisses the dialog first, then adds the chosen id as "reponse" to the caller's JSON and
     * posts it. The navigation listener inside the callback carries the same id.
     */
    public final void sendSafetyStatus(JsonObject object, int id, Dialog dialog) {
        // Close the dialog
        dialog.dismiss();
        // Add the status notice
        object.addProperty("reponse", id);

        DeclareIncidentNavigationListener listener = new DeclareIncidentNavigationListener(this, id);
        ApiRequestHelper.enqueue(this, AppRequests.service.postSafetyStatus(object), new SafetyStatusCallback(listener));
    }


    // Called once the map is ready
    @Override
    public void onMapReady(GoogleMap g_maps) {
        try {
            // setMapStyle returns false when the style JSON cannot be parsed, and the raw resource
            // lookup throws NotFoundException when it is missing; both only log, and the default
            // style stays.
            boolean success = g_maps.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.personnalisation_map_google));
            if (!success) {
                Log.e("Alex", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("Alex", "Can't find style. Error: ", e);
        }

        // Once assigned, onClickCenterMap and the address result can move the camera.
        this.googleMap = g_maps;
        // Centring happens before the permission check, so the map centres on the tracker position
        // even when no location permission is held.
        this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude()), 18.0F));

        // Check if the permissions are granted
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            //Do Nothing
            return;

        }

        // Location layer, UI settings and map listeners, set through the map delegates
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // The map's own locate button is hidden; the getMyLocation view bound to onClickCenterMap
        // is used instead.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnCameraMoveStartedListener(this);
        googleMap.setOnCameraMoveListener(this);
        googleMap.setOnCameraMoveCanceledListener(this);

        // Repeats the centring move above, now with the location layer and listeners in place.
        onClickCenterMap();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        int layout;

        // The loaded config selects the referent layout; otherwise the user layout is used, and it
        // may lack some of the views that later code null-checks.
        if (AppConfig.getInstance().loaded) {
            Timber.d("Alex - DeclareIncidentActivity - Referent");
            layout = R.layout.activity_declare_incident_referent;
        } else {
            Timber.d("Alex - DeclareIncidentActivity - PAS Referent");
            layout = R.layout.activity_declare_incident_user;
        }

        setContentView(layout);

        // Binding must follow setContentView so that the @BindView ids resolve in whichever layout
        // was chosen.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Resetting to -1 keeps the form invalid until something, such as the prefill, sets an
        // incident index.
        AppConfig.getInstance().currentIndex = -1;

        // The geocoder is used only for request 2020, to turn the returned address into
        // coordinates.
        geocoder = new Geocoder(this, Locale.getDefault());
        // Must exist before getMapAsync is requested in initFromPrefilledData, because onMapReady reads
        // it.
        gpsTracker = new GPSTracker(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorLightWhite)));
            getSupportActionBar().setElevation(0f);
            getSupportActionBar().setTitle(Html.fromHtml("<font color='" +
                    getResources().getColor(R.color.colorDarkBlue) +
                    "'>" +
                    getResources().getString(R.string.declare_incident_title_declare_incident) +
                    "</font>"));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_blue_back_button);
        }

        // We use a shimmer effect here
        if (AppConfig.getInstance().preRemplis != null) {
            // With prefilled data the form is shown immediately and filled synchronously.
            Log.i(tag, "Alex - onCreate : prefilled_data != null");
            mShimmerViewContainer.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            initFromPrefilledData();
        } else {
            Timber.d("Alex - onCreate : prefilled_data == null");
            // Otherwise the shimmer runs and the form stays hidden while the server request is
            // pending.
            mShimmerViewContainer.startShimmer();
            mScrollView.setVisibility(View.GONE);

            final JsonObject jsonBody = AppUtils.buildSocieteParams();
            // An empty IdIncident asks for data for a new incident rather than an existing one.
            jsonBody.addProperty("IdIncident", "");
            Timber.d("Alex - IdIncident == ''");

            DeclareIncidentInitListener listener = new DeclareIncidentInitListener(this);
            ApiRequestHelper.enqueue(this, AppRequests.service.getNewIncident(jsonBody), new NewIncidentCallback(listener));
        }
    }

    /**
     * Valid form: orange fill and orange border. Invalid form: dark blue fill and white 1-pixel
     * border. A new drawable is built on every call.
     */
    public void updatePreventButton() {
        GradientDrawable drawable = new GradientDrawable();
        int bgColor;
        int borderColor;

        if (isFormValid()) {
            bgColor = getResources().getColor(R.color.colorOrange);
            borderColor = getResources().getColor(R.color.colorOrange);
        } else {
            bgColor = getResources().getColor(R.color.colorDarkBlue);
            borderColor = getResources().getColor(R.color.colorWhite);
        }

        drawable.setColor(bgColor);
        drawable.setStroke(1, borderColor);
        prevent.setBackground(drawable);
    }

    /**
     * Clears the shared checkedStates and rebuilds one boolean per entry of AppConfig.groupes, in
     * the same order. An entry is true when any array item equals that group's id; e.g. ids ["4",
     * "5", "7"] with input ["4", "7"] give [true, false, true], and null gives all false. The list
     * view then gets a new adapter over the same checkedStates list.
     */
    public final void setCollaboratorsGroup(String[] groupeAPrevenir) {
        Timber.d("Alex - setCollaboratorsGroup");
        Timber.d(String.valueOf(groupeAPrevenir));
        AppConfig.getInstance().checkedStates.clear();
        for (int i = 0; i < AppConfig.getInstance().groupes.size(); i++) {
            Timber.d("-----****-----");
            String id = AppConfig.getInstance().groupes.get(i).getId();
            if (groupeAPrevenir != null) {
                boolean found = false;
                for (int j = 0; j < groupeAPrevenir.length; j++) {
                    String item = groupeAPrevenir[j];
                    // Once a match is found, later items are not compared, so found ends true if
                    // any item matched.
                    if (!found) {
                        if (item.equals(id)) {
                            // True
                            found = true;
                        } else {
                            // False
                            found = false;
                        }
                    }
                }
                if (found) {
                    // The list was just cleared and i rises from 0, so add(i, ...) appends in
                    // group order.
                    AppConfig.getInstance().checkedStates.add(i, true);
                } else {
                    AppConfig.getInstance().checkedStates.add(i, false);
                }
            } else {
                AppConfig.getInstance().checkedStates.add(i, false);
            }
        }

        RecyclerView mRecyclerView = findViewById(R.id.declare_incident_list_prevent);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        WarningGroupListAdapter myAdapter = new WarningGroupListAdapter(AppConfig.getInstance().groupes, AppConfig.getInstance().checkedStates);
        mRecyclerView.setAdapter(myAdapter);
    }

    public final boolean isFormValid() {
        // Despite its name, this checks the address view: the text must differ from the "where"
        // placeholder and must not be empty.
        boolean descriptionIsValid = !address.getText().toString().equals(getResources().getString(R.string.declare_incident_text_where)) &&
                !address.getText().toString().isEmpty();

        // Passes when currentIndex is not -1, the reset value from onCreate.
        boolean addressIsValid = AppConfig.getInstance().currentIndex != -1;

        // Without a loaded config this always passes. With one, the radius must lie between 1 and
        // defaultDistance inclusive; e.g. "25.0" against 50 passes, while "0.5" fails.
        boolean radiantIsValid = !AppConfig.getInstance().loaded || (Float.parseFloat(radiusText) <= AppState.defaultDistance && Float.parseFloat(radiusText) >= 1 && radiusText != null);

        // Despite its name, this checks the description button: its text must differ from the
        // "describe the situation" placeholder and must not be empty.
        boolean locationIsValid = !describe_incident.getText().toString().equals(getResources().getString(R.string.declare_incident_text_describe_the_situation)) &&
                !describe_incident.getText().toString().isEmpty();

        return (locationIsValid) && descriptionIsValid && addressIsValid && radiantIsValid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Timber.d("Alex - onActivityResult ? " + requestCode + " - " + resultCode);

        if (resultCode == RESULT_OK && requestCode == 2024) {
            if (data.hasExtra("final_description")) {
                String description = data.getStringExtra("final_description");
                if (description != null) {
                    describe_incident.setText(description);
                }
            }
        }

        if (resultCode == RESULT_OK && requestCode == 2020) {
            try {
                String newTxtAddress = data.getStringExtra("address");

                address.setText(newTxtAddress);

                // The first geocoder match is used for both coordinates, with the lookup made
                // twice. When there is no match, the caught IndexOutOfBoundsException leaves the
                // new address text shown but lastPosition and the camera unchanged.
                double res_lat = geocoder.getFromLocationName(newTxtAddress, 1).get(0).getLatitude();
                double res_lng = geocoder.getFromLocationName(newTxtAddress, 1).get(0).getLongitude();
                Timber.d("Alex - nouvelle position - " + String.valueOf(res_lat) + "," + String.valueOf(res_lng));
                lastPosition = String.valueOf(res_lat) + "," + String.valueOf(res_lng);

                this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(res_lat, res_lng), 18.0F));
            } catch (IOException | IndexOutOfBoundsException e) {
                Timber.d("Alex - Erreur 3  - " + e.toString());
            }
        }

        if (resultCode == RESULT_OK && requestCode == 2028) {
            Timber.d("Alex - data ?");
            if (data.hasExtra("instruction_titre")) {
                Timber.d("Alex - hasExtra ? " + data.getStringExtra("instruction_titre"));
                // Returning here also skips the instruction_id handling and updatePreventButton.
                if (safety_instruction == null)
                    return;

                String newSacFileName = data.getStringExtra("instruction_titre");
                // A missing title shows the generic error string instead of leaving the old title.
                if (newSacFileName != null)
                    safety_instruction.setText(newSacFileName);
                else
                    safety_instruction.setText(getResources().getString(R.string.error_default));

            }
            if (data.hasExtra("instruction_id")) {
                int idInstruction = data.getIntExtra("instruction_id", -1);
                // The -1 default means an unreadable id keeps the previous safetyInstructionId.
                if (idInstruction != -1) {
                    Timber.d("Alex - instruction_id ? " + idInstruction);
                    safetyInstructionId = idInstruction;
                }

            }
        }


        if (resultCode == RESULT_OK && requestCode == 2032) {
            if (data.hasExtra("question")) {
                String question_txt = data.getStringExtra("question");
                // Returning here skips updatePreventButton.
                if (safety_question == null)
                    return;
                if (question_txt != null)
                    safety_question.setText(question_txt);
                else
                    safety_question.setText(getResources().getString(R.string.error_default));
            }
        }

        // Recolours the button after any result, whether or not it changed a field.
        updatePreventButton();
    }

    /**
     * Registered in onMapReady but intentionally does nothing, like the three callbacks below.
     */
    @Override
    public void onCameraMoveStarted(int reason) {
    }

    @Override
    public void onCameraMove() {
    }

    @Override
    public void onCameraMoveCanceled() {
    }

    @Override
    public void onCameraIdle() {
    }

}
