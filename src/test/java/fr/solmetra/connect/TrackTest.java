/*
 * Exercises the incident-tracking screens end to end. Each test logs in through the base class,
 * opens a home list or a TrackIncidentActivity detail through detail(), taps views with click(),
 * and checks both the screens and the incidents in server.state(). Before each test, setUpTrack
 * grants location and call permissions, empties AppState.recentItems and the shared calls list,
 * and wraps AppRequests.service in a Recorder proxy. That proxy lets body() read back the JSON
 * sent to any ApiService method. Started activities are built from the intent Robolectric records,
 * results go back through receiveResult, and layout() sizes windows to 1080x1920 so RecyclerView
 * rows exist.
 */
package fr.solmetra.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import app.api.ApiService;
import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.AppState;
import backend.BackendServer;
import fr.solmetra.connect.activities.DeclareIncidentActivity;
import fr.solmetra.connect.activities.HomeFragmentActivity;
import fr.solmetra.connect.activities.LocalizeEmployeeActivity;
import fr.solmetra.connect.activities.MessengerContactListActivity;
import fr.solmetra.connect.activities.TrackIncidentActivity;
import fr.solmetra.connect.activities.TrackIncidentAddEventActivity;
import fr.solmetra.connect.activities.TrackIncidentEmployeesList;
import fr.solmetra.connect.activities.TrackIncidentLocalizeEmployeesActivity;
import fr.solmetra.connect.adapters.InDangerListAdapter;
import fr.solmetra.connect.adapters.InNoResponseListAdapter;
import fr.solmetra.connect.adapters.InSafeListAdapter;
import fr.solmetra.connect.adapters.LocalizeSearchbarAdapter;
import fr.solmetra.connect.adapters.TrackIncidentListAdapter;
import fr.solmetra.connect.models.IncidentGroup.ListeIncident;
import fr.solmetra.connect.models.IncidentSingle.Collaborateur;
import fr.solmetra.connect.models.IncidentSingle.EnDanger;
import fr.solmetra.connect.models.IncidentSingle.EnSansReponse;
import fr.solmetra.connect.models.IncidentSingle.EnSecurite;

/** The track-incident jobs (issue 4), logged in as the seeded referent (Claire) or users. */
public class TrackTest extends AppTestBase {

    /** Every ApiService call the app makes: method name and arguments. */
    private static final List<Object[]> calls = new ArrayList<>();
    /**
     * Set in setUpTrack from the Robolectric application of the current test.
     */
    private Application app;

    @Before
    public void setUpTrack() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        // AppState.recentItems is static, so it is reset here to keep one test's picks out of the
        // next test's assertions.
        AppState.recentItems = new ArrayList<>();
        calls.clear();
        // AppRequests.service is static and outlives a test, so it is wrapped only when its
        // handler is not already a Recorder; wrapping again would record each call twice.
        // Proxy.getInvocationHandler throws IllegalArgumentException unless its argument is a
        // proxy instance, so this check needs the service to be one.
        if (!(Proxy.getInvocationHandler(AppRequests.service) instanceof Recorder)) {
            AppRequests.service = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class<?>[]{ApiService.class}, new Recorder(AppRequests.service));
        }
    }

    /** Records each call, then hands it to the app's real service. */
    private static final class Recorder implements InvocationHandler {
        /**
         * Service that every recorded call is forwarded to.
         */
        private final ApiService real;

        Recorder(ApiService real) {
            this.real = real;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // The method name and raw argument array are stored in call order. The array is null
            // for a method without parameters.
            calls.add(new Object[]{method.getName(), args});
            try {
                return method.invoke(real, args);
            } catch (InvocationTargetException e) {
                // Method.invoke wraps whatever the service threw, so the cause is rethrown and the
                // app sees the same exception it would get without the recorder.
                throw e.getCause();
            }
        }
    }

    // ---- jobs ----

    @Test
    public void incidentListForReferentAndForUser() throws IOException {
        login("claire.martin", "secret7");
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.show_incident_recyclerview);
        // The referent's home shows both seeded incidents in a vertical list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layout(home);
        assertEquals(RecyclerView.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        assertTrue(visibleTexts(home).containsAll(Arrays.asList("Inondation", "Déclaré par Léa Bernard",
                "Incendie", "Déclaré par Paul Durand", "12 rue des Lilas")));
        // Tapping the second row opens its detail with id "12" as the extra.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(TrackIncidentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("12", open.getStringExtra("id"));

        // A user sees a pager of the live incidents only (13 awaits a referent), each with its map.
        AppConfig.instance = null;
        login("paul.durand", "secret12");
        home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        RecyclerView pager = home.findViewById(R.id.show_incident_recyclerview);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 1);
        layout(home);
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) pager.getLayoutManager()).getOrientation());
        TrackIncidentListAdapter.ViewHolder card = (TrackIncidentListAdapter.ViewHolder) pager.findViewHolderForAdapterPosition(0);
        // Each card has its own map. Markers are counted only once the incident circle has been
        // drawn on it.
        waitFor(() -> card.googleMap != null && !card.googleMap.getCircles().isEmpty());
        assertTrue(visibleTexts(home).containsAll(Arrays.asList("Incendie", "en cours", "Pompiers prévenus, évacuation en cours.")));
        assertEquals(2, card.googleMap.getMarkers().size());
        // The radius stays in metres, in the circle and in the shared list (it was divided by 1000).
        assertEquals(2500.0, card.googleMap.getCircles().get(0).getRadius(), 0.1);
        assertEquals("2500", AppConfig.getInstance().listeIncidents.get(0).getRayon());

        // The card recycled for an incident without events shows no distance.
        assertTrue(card.incident_position.getText().length() > 0);
        TrackIncidentListAdapter adapter = (TrackIncidentListAdapter) pager.getAdapter();
        // The Gson round trip makes a deep copy, so clearing the copy's events leaves incident 0
        // unchanged. Binding the already-filled holder to position 1 then checks that the old
        // distance text is cleared.
        ListeIncident bare = new Gson().fromJson(new Gson().toJson(adapter.incidents.get(0)), ListeIncident.class);
        bare.getEvenements().clear();
        adapter.incidents.add(bare);
        adapter.bindViewHolder(card, 1);
        assertEquals("", card.incident_position.getText().toString());
    }

    @Test
    public void referentDetailShowsMapTextsCountsAndEvents() throws IOException {
        login("claire.martin", "secret7");
        TrackIncidentActivity detail = detail("12");
        GoogleMap map = detail.googleMap;
        assertEquals(2, map.getMarkers().size());
        Circle circle = map.getCircles().get(0);
        // The circle keeps the 2500 metre radius, is centred on 45.76, 4.857, and the camera
        // target equals that centre.
        assertEquals(2500.0, circle.getRadius(), 0.1);
        assertEquals(new LatLng(45.76, 4.857), circle.getCenter());
        assertEquals(circle.getCenter(), map.getCameraPosition().target);
        assertNotNull(map.getMapStyle());
        // "1 km" is the distance extra passed in by detail(), shown as given.
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("Incendie", "12 rue des Lilas", "1 km",
                "Départ de feu dans le local technique.", "Paul Durand")));
        // The three follow counters read 1, 2 and 1 for incident 12's seeded answers.
        assertEquals("1", text(detail, R.id.incident_follow_person_number));
        assertEquals("2", text(detail, R.id.incident_follow_person_number2));
        assertEquals("1", text(detail, R.id.incident_follow_person_number3));
        assertEquals(View.GONE, detail.findViewById(R.id.cardview_do_you_want_to_diffuse).getVisibility());
        RecyclerView events = detail.incident_event_recyclerview;
        assertEquals(2, events.getAdapter().getItemCount());
        // Tapping an event row shows its full description in an AlertDialog.
        click(row(detail, events, 0).findViewById(R.id.cardview_event_list));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Fumée visible au deuxième étage.", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void addEvent() throws IOException {
        login("claire.martin", "secret7");
        TrackIncidentActivity detail = detail("12");
        // A blank event is refused and the rows stay as they were.
        RecyclerView.Adapter<?> shown = detail.incident_event_recyclerview.getAdapter();
        // The test waits until the detail has swapped in a new event adapter after handling the
        // result. Only then does it check that the blank text added no row.
        postEvent(detail, "   ");
        waitFor(() -> detail.incident_event_recyclerview.getAdapter() != shown);
        assertEquals(2, detail.incident_event_recyclerview.getAdapter().getItemCount());
        postEvent(detail, "Périmètre sécurisé");
        waitFor(() -> detail.incident_event_recyclerview.getAdapter().getItemCount() == 3);
        // The new event is appended as the third entry of the server's Evenements array.
        assertEquals("Périmètre sécurisé", serverIncident("12").getAsJsonArray("Evenements").get(2)
                .getAsJsonObject().get("Description").getAsString());
        layout(detail);
        assertTrue(visibleTexts(detail).contains("Périmètre sécurisé"));
    }

    @Test
    public void referentDeletesAnEvent() throws IOException {
        login("claire.martin", "secret7");
        TrackIncidentActivity detail = detail("12");
        RecyclerView events = detail.incident_event_recyclerview;
        // Deleting row 0 leaves only the event with Id "51" on the server.
        click(row(detail, events, 0).findViewById(R.id.erase_event));
        waitFor(() -> events.getAdapter().getItemCount() == 1);
        assertEquals(1, serverIncident("12").getAsJsonArray("Evenements").size());
        assertEquals("51", serverIncident("12").getAsJsonArray("Evenements").get(0).getAsJsonObject().get("Id").getAsString());

        // Two rows deleted, the upper one first, before either answer arrives.
        postEvent(detail, "Périmètre sécurisé");
        waitFor(() -> detail.incident_event_recyclerview.getAdapter().getItemCount() == 2);
        RecyclerView rows = detail.incident_event_recyclerview;
        View upper = row(detail, rows, 0).findViewById(R.id.erase_event);
        View lower = row(detail, rows, 1).findViewById(R.id.erase_event);
        // The lower button view is taken before the upper click, so it still belongs to the row
        // that was at position 1. The wait needs both server events and both rows gone.
        upper.performClick();
        lower.performClick();
        waitFor(() -> serverIncident("12").getAsJsonArray("Evenements").size() == 0 && rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void referentFinishesThenReopens() throws IOException {
        login("claire.martin", "secret7");
        TrackIncidentActivity detail = detail("12");
        click(detail.mark_as_finished_checkbox);
        // Ticking sets Etat to "3" on the server, and unticking sets it back to "1".
        waitFor(() -> serverIncident("12").get("Etat").getAsString().equals("3"));
        click(detail.mark_as_finished_checkbox);
        waitFor(() -> serverIncident("12").get("Etat").getAsString().equals("1"));
        // Index 1 is the second setIncidentState call, the reopening one, which carries Terminer
        // 0.
        JsonObject reopen = body("setIncidentState", 1);
        assertEquals(0, reopen.get("Terminer").getAsInt());
        // Once finished, the next display hides the finish controls.
        click(detail.mark_as_finished_checkbox);
        waitFor(() -> serverIncident("12").get("Etat").getAsString().equals("3"));
        TrackIncidentActivity again = detail("12");
        assertEquals(View.GONE, again.mark_as_finished_checkbox.getVisibility());
    }

    @Test
    public void diffuseYesOpensDeclarePrefilledAndNoRefuses() throws IOException {
        login("claire.martin", "secret7");
        // Incident 13 still awaits a referent, so its detail shows the diffuse card.
        TrackIncidentActivity detail = detail("13");
        assertEquals(View.VISIBLE, detail.do_you_want_to_diffuse_cardview.getVisibility());
        click(detail.findViewById(R.id.diffuse_incident_button_yes));
        // Yes starts DeclareIncidentActivity only after a network step. That step makes a
        // getNewIncident call with IdSociete "3", uses request code 2040, and stores the
        // incident's id and description in AppConfig.preRemplis.
        waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult declare = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(DeclareIncidentActivity.class.getName(), declare.intent.getComponent().getClassName());
        assertEquals(2040, declare.requestCode);
        assertEquals("13", AppConfig.getInstance().preRemplis.getId());
        assertEquals("Fuite d'eau importante au sous-sol.", AppConfig.getInstance().preRemplis.getDescription());
        assertEquals("3", body("getNewIncident", 0).get("IdSociete").getAsString());

        // No sets incident 13 to Etat "2" and finishes the detail. Its refusal message is among
        // the visible texts.
        click(detail.findViewById(R.id.diffuse_incident_button_no));
        waitFor(detail::isFinishing);
        assertEquals("2", serverIncident("13").get("Etat").getAsString());
        assertTrue(visibleTexts(detail).contains("L'incident ne sera pas diffusé"));
    }

    @Test
    public void safetyAnswerYesAndNoSendPositionAsText() throws IOException {
        login("hugo.petit", "secret31");
        // The shadow GPS provider is enabled and given a last known fix at 45.75, 4.85, which the
        // answer then sends.
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.75);
        here.setLongitude(4.85);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        TrackIncidentActivity detail = detail("12");
        assertEquals(View.VISIBLE, detail.cardview_safetycheck.getVisibility());
        click(detail.findViewById(R.id.id_button_safetycheck_yes));
        // The card is hidden at once on the tap, before the answer reaches the server.
        assertEquals(View.GONE, detail.cardview_safetycheck.getVisibility());
        waitFor(detail::isFinishing);
        assertTrue(visibleTexts(detail).contains("Votre réponse a été envoyée : vous êtes en sécurité."));
        // The answer is stored under user id "31" in the incident's Reponses, "1" for yes and "0"
        // for no. The position is sent as "latitude,longitude" text and also stored as
        // hugo.petit's position.
        assertEquals("1", serverIncident("12").getAsJsonObject("Reponses").get("31").getAsString());
        assertEquals("45.75,4.85", body("updateReponseSafetyCheck", 0).get("Position").getAsString());
        assertEquals("45.75,4.85", server.positionOf("hugo.petit"));

        TrackIncidentActivity other = detail("13");
        click(other.findViewById(R.id.id_button_safetycheck_no));
        waitFor(other::isFinishing);
        assertEquals("0", serverIncident("13").getAsJsonObject("Reponses").get("31").getAsString());
        assertEquals("45.75,4.85", body("updateReponseSafetyCheck", 1).get("Position").getAsString());
    }

    @Test
    public void employeeListsFilterCallMessageLocateMailAndGroupDiscussion() throws IOException {
        login("claire.martin", "secret7");
        TrackIncidentActivity detail = detail("12");
        // The three arrows open the employee list with status "not_safe", "safe" and
        // "no_response", holding 1, 1 and 2 people for incident 12.
        assertEquals("Léa Bernard", text(employees(detail, R.id.incident_follow_arrow_not_safe, "not_safe", 1), R.id.employee_name));
        assertEquals("Paul Durand", text(employees(detail, R.id.incident_follow_arrow_safe, "safe", 1), R.id.employee_name));
        TrackIncidentEmployeesList list = employees(detail, R.id.incident_follow_arrow_no_response, "no_response", 2);

        ((EditText) list.findViewById(R.id.employees_list_edit_text)).setText("HUG");
        // The filter "HUG" keeps only Hugo Petit, so matching ignores case.
        waitFor(() -> list.employees_list_recyclerview.getAdapter().getItemCount() == 1);
        View hugo = row(list, list.employees_list_recyclerview, 0);
        assertEquals("Hugo Petit", ((TextView) hugo.findViewById(R.id.employee_name)).getText().toString());

        click(hugo.findViewById(R.id.ic_call_employee_list));
        // The call icon asks for confirmation first. Its positive button starts ACTION_CALL with
        // Hugo's number, which relies on CALL_PHONE granted in setUpTrack.
        androidx.appcompat.app.AlertDialog call = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(call.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0644556677", dial.getDataString());

        click(hugo.findViewById(R.id.ic_location_employee_list));
        Intent locate = shadowOf(list).getNextStartedActivity();
        assertEquals(LocalizeEmployeeActivity.class.getName(), locate.getComponent().getClassName());
        assertEquals("Hugo Petit", locate.getStringExtra("employee_name"));
        // The locate icon passes his stored position 45.755, 4.85 as a LatLng extra.
        assertEquals(new LatLng(45.755, 4.85), locate.getParcelableExtra("employee_position"));

        click(hugo.findViewById(R.id.ic_mail_employee_list));
        // The mail icon starts a chooser. The ACTION_SEND inside it is addressed to the
        // iremos_mail_support string.
        Intent mail = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(app.getString(R.string.iremos_mail_support), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        click(hugo.findViewById(R.id.ic_text_employee_list));
        // The text icon waits on the network before opening the contact list, and leaves Hugo's id
        // "31" as the only recent item.
        assertEquals(MessengerContactListActivity.class.getName(), nextAfterNetwork(list).getComponent().getClassName());
        assertEquals(Arrays.asList("31"), AppState.recentItems);

        click(list.findViewById(R.id.id_button_start_group_discussion));
        // The group discussion leaves the recent items as "7" then "31".
        assertEquals(MessengerContactListActivity.class.getName(), nextAfterNetwork(list).getComponent().getClassName());
        assertEquals(Arrays.asList("7", "31"), AppState.recentItems);
    }

    @Test
    public void localizeAllEmployeesFilterAndSearch() throws IOException {
        login("claire.martin", "secret7");
        TrackIncidentActivity detail = detail("12");
        click(detail.findViewById(R.id.incident_follow_localise_employees));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The incident position is passed as text with four decimals, so 45.76 and 4.857 become
        // "45.7600,4.8570".
        assertEquals("45.7600,4.8570", intent.getStringExtra("position"));
        TrackIncidentLocalizeEmployeesActivity screen = Robolectric.buildActivity(
                TrackIncidentLocalizeEmployeesActivity.class, intent).setup().get();
        waitFor(() -> screen.googleMap != null);
        GoogleMap map = screen.googleMap;
        assertEquals(1, map.getCircles().size());
        // The first marker has no title, and the other four carry employee names in this order.
        assertEquals(Arrays.asList(null, "Léa Bernard", "Claire Martin", "Hugo Petit", "Paul Durand"), titles(map));

        click(screen.localize_ic_in_danger);
        // The in-danger filter keeps the untitled marker and Léa Bernard; undo brings back all
        // five markers.
        assertEquals(Arrays.asList(null, "Léa Bernard"), titles(map));
        assertEquals(View.VISIBLE, screen.localize_ic_undo.getVisibility());
        click(screen.localize_ic_undo);
        assertEquals(5, map.getMarkers().size());

        screen.searchview_localize.setText("a");
        // "a" matches Léa Bernard, Claire Martin and Paul Durand but not Hugo Petit, giving 3.
        // "hugo" then matches 1.
        waitFor(() -> screen.searchbarAdapter.getItemCount() == 3);
        screen.searchview_localize.setText("hugo");
        waitFor(() -> screen.searchbarAdapter.getItemCount() == 1);
        click(row(screen, screen.recyclerView, 0));
        // Tapping the result adds a Hugo Petit marker at the end, centres the camera on 45.755,
        // 4.85 at zoom 18, and empties the search text.
        Marker found = map.getMarkers().get(map.getMarkers().size() - 1);
        assertEquals("Hugo Petit", found.getTitle());
        assertEquals(new LatLng(45.755, 4.85), map.getCameraPosition().target);
        assertEquals(18f, map.getCameraPosition().zoom, 0.01);
        assertEquals("", screen.searchview_localize.getText().toString());
    }

    @Test
    public void locateTheDeclarant() throws IOException {
        login("claire.martin", "secret7");
        TrackIncidentActivity detail = detail("12");
        click(detail.findViewById(R.id.incident_bouton_location));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        LocalizeEmployeeActivity screen = Robolectric.buildActivity(LocalizeEmployeeActivity.class, intent).setup().get();
        // The one-element array lets the lambda store the map that getMapAsync hands back.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map_localize_one_employee))
                .getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        // The declarant Paul Durand is marked at 45.7597, 4.8422 with the camera at zoom 14.
        Marker marker = map[0].getMarkers().get(0);
        assertEquals("Paul Durand", marker.getTitle());
        assertEquals(new LatLng(45.7597, 4.8422), marker.getPosition());
        assertEquals(14f, map[0].getCameraPosition().zoom, 0.01);
    }

    @Test
    public void userDetailShowsNoReferentControls() throws IOException {
        login("paul.durand", "secret12");
        TrackIncidentActivity detail = detail("12");
        for (int id : new int[]{R.id.incident_event_checkbox, R.id.cardview_do_you_want_to_diffuse,
                R.id.incident_event_add_cardview, R.id.incident_follow_localise_employees, R.id.incident_follow_arrow_safe,
                R.id.incident_follow_person_number, R.id.incident_bouton_call, R.id.incident_declaration_name}) {
            // Each id is absent from the user's layout, so none of the referent controls exist.
            assertNull(detail.findViewById(id));
        }
        assertEquals(View.GONE, row(detail, detail.incident_event_recyclerview, 0).findViewById(R.id.erase_event).getVisibility());
        // Paul already answered the safety check; the safety instructions are shown instead.
        assertEquals(View.GONE, detail.cardview_safetycheck.getVisibility());
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("Incendie", "Évacuation")));
        assertEquals(2, detail.googleMap.getMarkers().size());

        // The same row bound again once the referent configuration is loaded shows the button.
        AppConfig.getInstance().loaded = true;
        RecyclerView.Adapter events = detail.incident_event_recyclerview.getAdapter();
        RecyclerView.ViewHolder first = detail.incident_event_recyclerview.findViewHolderForAdapterPosition(0);
        // The erase button follows AppConfig.loaded at bind time, so rebinding the same holder
        // after setting it makes the button visible.
        events.bindViewHolder(first, 0);
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.erase_event).getVisibility());
    }

    @Test
    public void recycledEmployeeAndSearchRowsShowTheirOwnPhotoAndTap() {
        // The two people differ only in photoProfil, filled from photo() or left empty. Each
        // employee adapter gets the same pair.
        String person = "{\"Prenom\":\"Léa\",\"Nom\":\"Bernard\",\"Fonction\":\"\",\"photoProfil\":\"";
        String withPhoto = person + photo() + "\"}";
        String without = person + "\"}";
        Gson gson = new Gson();
        recycledRowShowsThePlaceholder(new InSafeListAdapter(List.of(gson.fromJson(withPhoto, EnSecurite.class),
                gson.fromJson(without, EnSecurite.class))), R.id.employee_picture_imageview);
        recycledRowShowsThePlaceholder(new InNoResponseListAdapter(List.of(gson.fromJson(withPhoto, EnSansReponse.class),
                gson.fromJson(without, EnSansReponse.class))), R.id.employee_picture_imageview);
        recycledRowShowsThePlaceholder(new InDangerListAdapter(List.of(gson.fromJson(withPhoto, EnDanger.class),
                gson.fromJson(without, EnDanger.class))), R.id.employee_picture_imageview);
        // A collaborator without a position gets no tap from the row's previous collaborator.
        LocalizeSearchbarAdapter.MyViewHolder row = recycledRowShowsThePlaceholder(new LocalizeSearchbarAdapter(List.of(
                new Collaborateur("Léa Bernard", photo(), "45.7597,4.8422"), new Collaborateur("Hugo Petit", "", null)),
                null, null), R.id.ic_photo);
        // The returned holder ends bound to Hugo Petit, whose position is null, so it must carry
        // no click listener left from Léa's row.
        assertFalse(row.row_cardview.hasOnClickListeners());
    }

    @Test
    public void unreachableServerShowsTheDefaultError() throws IOException {
        login("claire.martin", "secret7");
        // With the server stopped, opening the detail shows the error_default toast and leaves
        // tScrollView INVISIBLE.
        server.stop();
        Intent intent = new Intent(app, TrackIncidentActivity.class).putExtra("id", "12");
        TrackIncidentActivity detail = Robolectric.buildActivity(TrackIncidentActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.error_default), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, detail.tScrollView.getVisibility());
        // A new server is started on the same PORT and stored back in the shared field.
        server = BackendServer.start(PORT);
    }

    // ---- helpers ----

    private TrackIncidentActivity detail(String id) {
        // The "distance" extra "1 km" is the text the detail shows as the distance. The helper
        // returns only after tScrollView is visible and the window has been laid out.
        Intent intent = new Intent(app, TrackIncidentActivity.class).putExtra("id", id).putExtra("distance", "1 km");
        TrackIncidentActivity detail = Robolectric.buildActivity(TrackIncidentActivity.class, intent).setup().get();
        waitFor(() -> detail.tScrollView.getVisibility() == View.VISIBLE);
        layout(detail);
        return detail;
    }

    private TrackIncidentEmployeesList employees(TrackIncidentActivity detail, int arrow, String status, int count) {
        // Clicking the arrow records the list's start. Its status extra and its row count are
        // checked on the list built from that intent.
        click(detail.findViewById(arrow));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(status, intent.getStringExtra("status"));
        TrackIncidentEmployeesList list = Robolectric.buildActivity(TrackIncidentEmployeesList.class, intent).setup().get();
        layout(list);
        assertEquals(count, list.employees_list_recyclerview.getAdapter().getItemCount());
        return list;
    }

    private static Intent nextAfterNetwork(Activity from) {
        // peek leaves the recorded intent in place, so get can remove and return it once one
        // exists.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static View row(Activity activity, RecyclerView list, int position) {
        // Layout comes first because findViewHolderForAdapterPosition returns only rows that have
        // been laid out.
        layout(activity);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types an event on the add-event screen that the detail opens, and hands its result back. */
    private static void postEvent(TrackIncidentActivity detail, String text) {
        click(detail.findViewById(R.id.incident_event_add_cardview));
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        // The add screen is opened for result with request code 2000 and must finish with
        // RESULT_OK, even for blank text. Its result intent is passed back to the detail by hand.
        assertEquals(2000, request.requestCode);
        TrackIncidentAddEventActivity add = Robolectric.buildActivity(TrackIncidentAddEventActivity.class, request.intent).setup().get();
        add.event.setText(text);
        click(add.findViewById(R.id.add_event_validate_button));
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
    }

    /** Clicks, then lets the debouncing click listeners take the next click. */
    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted before the next step.
        ShadowLooper.idleMainLooper();
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact 1080x1920 specs make the decor view measure and lay out its children, which
        // RecyclerView needs before it creates rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        // Titles follow marker order, and an untitled marker adds null.
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    private JsonObject serverIncident(String id) {
        // Reads the live incident by id from the server's "Incidents" map.
        return server.state().getAsJsonObject("Incidents").getAsJsonObject(id);
    }

    /** The JSON body of the index-th call to the named ApiService method. */
    private static JsonObject body(String method, int index) {
        // Calls are matched by method name, and skip(index) picks the index-th match, counting
        // from 0. Its first argument is cast to JsonObject, so the method must take its JSON body
        // first. If there is no such call, an AssertionError names the method.
        Predicate<Object[]> named = call -> call[0].equals(method);
        return (JsonObject) ((Object[]) calls.stream().filter(named).skip(index).findFirst()
                .orElseThrow(() -> new AssertionError("no call " + method))[1])[0];
    }
}
