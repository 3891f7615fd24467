/*
 * Drives incident declaration end to end: Home's declare tab, the declaration form and its
 * sub-screens opened for a result, and the incident the backend stores. A shadow Geocoder answers
 * every address lookup with one fixed Paris point, except "Nulle part", which gets no result. The
 * helpers click and then idle the main looper, lay out lists so their rows have holders, and pass
 * a sub-screen's result back to the form by hand. Tests expect the backend to give id "14" to the
 * next new incident and to hold incident "13" already.
 */
package fr.solmetra.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.ui.PlaceAutocompleteFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import app.api.ApiRequestHelper;
import app.callbacks.AppConfig;
import app.callbacks.NewIncidentCallback;
import backend.BackendServer;
import fr.solmetra.connect.activities.DeclareIncidentActivity;
import fr.solmetra.connect.activities.DeclareIncidentAddressActivity;
import fr.solmetra.connect.activities.DeclareIncidentCheckSafetyActivity;
import fr.solmetra.connect.activities.DeclareIncidentDescriptionActivity;
import fr.solmetra.connect.activities.DeclareIncidentSafetyInstructionActivity;
import fr.solmetra.connect.activities.DeclareIncidentSafetyQuestionActivity;
import fr.solmetra.connect.activities.HomeFragmentActivity;
import fr.solmetra.connect.activities.MessengerContactListActivity;
import fr.solmetra.connect.activities.SettingsActivity;
import fr.solmetra.connect.adapters.WarningGroupListAdapter;
import fr.solmetra.connect.models.NewIncident.Groupe;

/** Declare tab, declaration (referent and user), safety answer, re-broadcast and form errors. */
@Config(shadows = DeclareTest.HostGeocoder.class)
public class DeclareTest extends AppTestBase {

    /** The host's geocoder: API 35's synchronous lookup has no provider under Robolectric. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        /**
         * Ignores max and returns at most one address, so every named place except "Nulle part"
         * resolves to the same coordinates.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // An empty list means no place was found; the form must still keep the typed text, as
            // the form-error test checks.
            if (name.equals("Nulle part")) {
                return new ArrayList<>();
            }
            // These coordinates come back as the saved "Coordonnee" "48.8566,2.3522" in the
            // referent test.
            Address a = new Address(Locale.FRANCE);
            a.setLatitude(48.8566);
            a.setLongitude(2.3522);
            // Copied into an ArrayList, so a caller that changes the list does not hit the
            // immutable singleton.
            return new ArrayList<>(Collections.singletonList(a));
        }
    }

    @Before
    public void permissions() {
        // Runs after the base class's startBackend; the declare-tab test revokes this permission
        // again for its first checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posted to the main thread before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the screen the activity started for a result, acts on it and hands its result back. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> void viaResult(Activity from, Class<T> screen, Consumer<T> action) {
        // Takes the pending start-for-result intent, which identifies the sub-screen and is
        // matched again when the result comes back.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // Drops the same start from the plain started-activity queue, so later
        // getNextStartedActivity calls on the form see only what comes after.
        shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // The sub-screen is built with the form's own intent, so it gets whatever extras the form
        // sent.
        T sub = Robolectric.buildActivity(screen, started.intent).setup().get();
        ShadowLooper.idleMainLooper();
        action.accept(sub);
        ShadowLooper.idleMainLooper();
        // Hands the sub-screen's result code and intent to the form's onActivityResult, since
        // nothing else delivers them here.
        shadowOf(from).receiveResult(started.intent, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    private static void row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A 0 measure spec is UNSPECIFIED; measuring and laying out on a 1000 x 3000 box makes the
        // list bind its rows, without which findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View toggle(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.declare_incident_list_prevent);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Same layout step, then returns the toggle inside the group row at that position of the
        // prevent list.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.declare_incident_toggle);
    }

    private static DeclareIncidentActivity openForm() {
        DeclareIncidentActivity activity = Robolectric.buildActivity(DeclareIncidentActivity.class).setup().get();
        // The form's scroll view becomes visible only after its loading finishes; waitFor fails
        // after 10 s.
        waitFor(() -> activity.mScrollView.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static void address(DeclareIncidentActivity activity, String text) {
        click(activity, R.id.declare_incident_cardview_edit_address);
        // Choosing the place through the autocomplete fragment triggers a geocoder lookup on the
        // text, which HostGeocoder answers.
        viaResult(activity, DeclareIncidentAddressActivity.class, a -> ((PlaceAutocompleteFragment)
                a.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).selectPlace(text));
    }

    private static void description(DeclareIncidentActivity activity, String text) {
        click(activity, R.id.declare_incident_describe_situation);
        viaResult(activity, DeclareIncidentDescriptionActivity.class, d -> {
            d.text_description.setText(text);
            // Validating sets the result that description hands back to the form.
            click(d, R.id.describe_situation_validate);
        });
    }

    private JsonObject incident(String id) {
        // Returns null when the backend has no incident with that id, which the tests use to prove
        // nothing was saved.
        return server.state().getAsJsonObject("Incidents").getAsJsonObject(id);
    }

    @Test
    public void declareTabCallsEmergencyOpensFormAndSettings() throws IOException {
        // With location denied and calling never granted, both buttons must ask for permission
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("paul.durand", "secret12");
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_add_incident);
        ShadowLooper.idleMainLooper();

        click(home, R.id.call_emergency);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        click(home, R.id.give_the_alert);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Drains every started intent and requires each to be a permission request, so no screen
        // opened while permissions were missing.
        for (Intent asked; (asked = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction()); // no screen opened
        }

        // With both granted, the emergency button now shows a confirmation dialog, and its
        // positive button starts ACTION_CALL to tel:0102030405.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION);
        click(home, R.id.call_emergency);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0102030405", call.getDataString());

        // A re-broadcast's prefill must not leak into a declaration started from the tab.
        AppConfig.getInstance().preRemplis = new fr.solmetra.connect.models.NewIncident.PreRemplis();
        click(home, R.id.give_the_alert);
        assertEquals(DeclareIncidentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppConfig.getInstance().preRemplis);

        shadowOf(home).clickMenuItem(R.id.settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void referentDeclaresEverythingThenAlertAndCloseAfter3s() throws IOException {
        // Logged in as the referent, so the send marks the incident active ("Etat" "1") at once.
        login("claire.martin", "secret7");
        DeclareIncidentActivity activity = openForm();
        // Row 1 of the type list is saved as IdTypeIncident "2"; row 1 of the instruction list
        // likewise gives IdConsigneDeSecurite "2".
        row(activity, R.id.incident_view, 1);
        address(activity, "10 rue de Rivoli, Paris");
        description(activity, "Fuite dans le hall");
        click(activity, R.id.declare_incident_safety_instruction_button);
        viaResult(activity, DeclareIncidentSafetyInstructionActivity.class,
                s -> row(s, R.id.safety_instruction_recyclerview, 1));
        // The checkbox plus the typed question give DemandeDeReponse "1" and
        // QuestionPersonnalisee.
        activity.asking_answer_checkbox.setChecked(true);
        click(activity, R.id.declare_incident_security_answer_button);
        viaResult(activity, DeclareIncidentSafetyQuestionActivity.class, q -> {
            q.question.setText("Avez-vous de l'eau ?");
            click(q, R.id.safety_question_validate);
        });
        // A progress of 10 shows "(10.0 km)" and is saved as Rayon 10000.0, that is 10 km times
        // 1000.
        activity.seekbar.setProgress(10f);
        assertEquals("(10.0 km)", activity.radiation_indicator.getText().toString());
        // Toggling the prevent group at row 0 is saved as GroupeAPrevenir "4".
        toggle(activity, 0).performClick();
        activity.send_sms.setChecked(true);

        click(activity, R.id.button_prevent_employees);
        // The save is asynchronous, so the test waits for incident "14" to appear before reading
        // its fields.
        waitFor(() -> incident("14") != null);
        JsonObject saved = incident("14");
        assertEquals("Fuite dans le hall", saved.get("Description").getAsString());
        assertEquals("10 rue de Rivoli, Paris", saved.get("Adresse").getAsString());
        assertEquals("48.8566,2.3522", saved.get("Coordonnee").getAsString());
        assertEquals("2", saved.get("IdTypeIncident").getAsString());
        assertEquals("2", saved.get("IdConsigneDeSecurite").getAsString());
        assertEquals("Avez-vous de l'eau ?", saved.get("QuestionPersonnalisee").getAsString());
        assertEquals("1", saved.get("DemandeDeReponse").getAsString());
        assertEquals(10000.0, saved.get("Rayon").getAsDouble(), 0);
        assertEquals("4", saved.get("GroupeAPrevenir").getAsString());
        assertEquals("1", saved.get("PrevenirParSMS").getAsString());
        assertEquals("1", saved.get("Etat").getAsString());

        // After saving, the form shows a confirmation with the address but stays open until 3 s of
        // looper time have passed.
        waitFor(() -> visibleTexts(activity).contains("Nouvel incident déclaré"));
        assertTrue(visibleTexts(activity).contains("10 rue de Rivoli, Paris"));
        assertFalse(activity.isFinishing());
        // Advances the main looper clock by 3 s, which runs the delayed close.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    /**
     * Shared start for the user tests: the declarer is not a referent, so the form reads "Prévenir
     * les référents", and the incident waits in "Etat" "0".
     */
    private DeclareIncidentActivity userDeclares() throws IOException {
        login("paul.durand", "secret12");
        DeclareIncidentActivity activity = openForm();
        assertEquals("Prévenir les référents", activity.prevent.getText().toString());
        row(activity, R.id.incident_view, 0);
        address(activity, "3 place Bellecour, Lyon");
        description(activity, "Fumée au 2e étage");
        // Toggling group row 1 is saved as GroupeAPrevenir "9".
        toggle(activity, 1).performClick();
        click(activity, R.id.button_prevent_employees);
        // An earlier dialog may still be the latest, so the wait also requires the safety dialog's
        // "no" button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.declare_incident_button_no) != null);
        JsonObject saved = incident("14");
        assertEquals("Fumée au 2e étage", saved.get("Description").getAsString());
        assertEquals("9", saved.get("GroupeAPrevenir").getAsString());
        assertEquals("0", saved.get("Etat").getAsString()); // awaits a referent
        return activity;
    }

    @Test
    public void userNotSafeOpensCheckSafetyScreen() throws IOException {
        DeclareIncidentActivity activity = userDeclares();
        ShadowDialog.getLatestDialog().findViewById(R.id.declare_incident_button_no).performClick();
        waitFor(activity::isFinishing);
        // Answering no stores "0" under Reponses key "12", then the form finishes and opens the
        // check-safety screen.
        assertEquals("0", incident("14").getAsJsonObject("Reponses").get("12").getAsString());
        assertEquals(DeclareIncidentCheckSafetyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userSafeOnlyCloses() throws IOException {
        DeclareIncidentActivity activity = userDeclares();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.declare_incident_button_yes).performClick();
        // The yes button dismisses the dialog at once; the answer "1" is stored and no other
        // screen starts.
        assertFalse(dialog.isShowing());
        waitFor(activity::isFinishing);
        assertEquals("1", incident("14").getAsJsonObject("Reponses").get("12").getAsString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void checkSafetyScreenCallsMessagesAndCloses() throws IOException {
        login("paul.durand", "secret12");
        // With calling granted, the phone icon shows a dialog titled with the number instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DeclareIncidentCheckSafetyActivity screen = Robolectric.buildActivity(DeclareIncidentCheckSafetyActivity.class).setup().get();
        click(screen, R.id.ic_phone_white);
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("0102030405", title.getText().toString());
        click(screen, R.id.ic_message_white);
        // The contact list starts only after asynchronous work, hence the wait.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MessengerContactListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen, R.id.ic_close_check_safety);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reBroadcastUpdatesTheIncident() throws IOException {
        login("claire.martin", "secret7");
        JsonObject body = new JsonObject();
        body.addProperty("IdSociete", "3");
        body.addProperty("IdIncident", "13");
        boolean[] ready = {false};
        // Fetches incident 13 through the real request; the callback's runnable sets the flag,
        // held in an array so the lambda can write it.
        ApiRequestHelper.enqueue(ApiRequestHelper.getService().getNewIncident(body), new NewIncidentCallback(() -> ready[0] = true));
        waitFor(() -> ready[0]);
        String address = incident("13").get("Adresse").getAsString();

        // The form opened next must show incident 13's address and description, taken from what
        // the callback stored.
        DeclareIncidentActivity activity = Robolectric.buildActivity(DeclareIncidentActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(address, activity.address.getText().toString());
        assertEquals(incident("13").get("Description").getAsString(), activity.describe_incident.getText().toString());
        click(activity, R.id.button_prevent_employees);
        // The answer sets RESULT_OK, so the track screen closes too.
        waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);
        // Re-sending changes incident 13 in place: it becomes active, no incident "14" is created,
        // and the address and coordinates are kept.
        assertEquals("1", incident("13").get("Etat").getAsString());
        assertNull(incident("14"));
        assertEquals(address, incident("13").get("Adresse").getAsString());
        assertEquals(incident("13").get("Coordonnee").getAsString(), activity.lastPosition);
    }

    @Test
    public void missingTypeAddressOrDescriptionShowsErrorAndSendsNothing() throws IOException {
        login("paul.durand", "secret12");
        DeclareIncidentActivity activity = openForm();
        // The errors come in order: no type and no address, then type only, then description only,
        // each shown before any request is made.
        click(activity, R.id.button_prevent_employees);
        assertTrue(visibleTexts(activity).contains("Veuillez choisir un type d'incident et indiquer son adresse."));
        // The geocoder finds no place, yet the text stays in the address field.
        address(activity, "Nulle part"); // the geocoder finds no place
        assertEquals("Nulle part", activity.address.getText().toString());
        address(activity, "1 rue Neuve, Lille");
        click(activity, R.id.button_prevent_employees);
        assertTrue(visibleTexts(activity).contains("Veuillez choisir un type d'incident."));
        row(activity, R.id.incident_view, 0);
        click(activity, R.id.button_prevent_employees);
        assertTrue(visibleTexts(activity).contains("Veuillez décrire la situation."));

        // A second form with type and description but no address shows the address error.
        DeclareIncidentActivity other = openForm();
        row(other, R.id.incident_view, 0);
        description(other, "Panne");
        click(other, R.id.button_prevent_employees);
        assertTrue(visibleTexts(other).contains("Veuillez indiquer l'adresse de l'incident."));
        // One second of looper time after all failed attempts, the backend still has no incident
        // "14".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(incident("14"));

        // A complete form that cannot reach the server shows the default error.
        address(other, "1 rue Neuve, Lille");
        // With the backend stopped, a complete form makes the request fail and shows the default
        // error toast.
        server.stop();
        click(other, R.id.button_prevent_employees);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(other.getString(R.string.error_default), ShadowToast.getTextOfLatestToast());
        // Restarted on the same port, so the @After stopBackend stops a live server.
        server = BackendServer.start(PORT);
    }

    @Test
    public void recycledGroupRowKeepsOtherGroupsState() {
        Groupe a = new Groupe();
        Groupe b = new Groupe();
        List<Groupe> groups = List.of(a, b);
        // The same list is given to AppConfig and to the adapter, so any write through either one
        // shows up here.
        List<Boolean> states = new ArrayList<>(List.of(true, false));
        AppConfig.getInstance().checkedStates = states;
        WarningGroupListAdapter adapter = new WarningGroupListAdapter(groups, states);
        WarningGroupListAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        // Binding the holder to row 0 and then row 1 must leave both states as they were; row 0's
        // true must not be copied into row 1.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(List.of(true, false), states);
        // The click acts on the row last bound, row 1, so only its state becomes true.
        holder.toggle.performClick();
        assertEquals(List.of(true, true), states);
    }
}
