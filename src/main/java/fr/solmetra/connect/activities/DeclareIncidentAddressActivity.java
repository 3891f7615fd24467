package fr.solmetra.connect.activities;

import timber.log.Timber;
import android.content.Intent;
import android.os.Bundle;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.data.SearchHistoryDatabase;

import e.m.b.r_2;

import fr.solmetra.connect.R;
import fr.solmetra.connect.locations.geolocalisation.GPSTracker;

import g.j.b.c.a.d.i_2;
import g.j.d.s.a.a.d.c;
import g.j.d.s.a.a.d.d_2;

import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;

/**
 * Use the Mapbox places autocomplete plugin.
 */

public class DeclareIncidentAddressActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_declare_incident_address);

    if (z() != null) {
      AppUtils.setupToolbar(z(), getString(R.string.declare_incident_text_where));
    }

    c fragment;
    SearchHistoryDatabase searchHistoryDatabase = SearchHistoryDatabase.m(this);
    SearchHistoryDatabase.a deleteAsyncTask = new SearchHistoryDatabase.a(searchHistoryDatabase, true);
    deleteAsyncTask.execute();
    // The fragment is created only on the first creation. After a recreation the existing one is
    // looked up in fragment_container instead, so a second fragment is not added.
    if (savedInstanceState == null) {
      // Build mapbox options
      String apikey = getString(R.string.mapbox_api_key);
      g.j.d.s.a.a.c.c.a optionsBuilder = g.j.d.s.a.a.c.c.c();
      String hint = getString(R.string.declare_incident_address_autocomplete_hint);
      g.j.d.s.a.a.c.a.a_2 autocompleteBuilder =
        (g.j.d.s.a.a.c.a.a_2) optionsBuilder;
      autocompleteBuilder.k = hint;

      // Point.fromLngLat takes the longitude first and the latitude second.
      autocompleteBuilder.c = Point.fromLngLat(new GPSTracker(this).b(), new GPSTracker(this).a());
      g.j.d.s.a.a.c.c options = autocompleteBuilder.a();

      // Create fragment
      fragment = new c();

      // Send options to fragment
      Bundle bundle = new Bundle();
      // The access token and the options reach the fragment through its argument bundle, under the
      // places plugin keys.
      bundle.putString("com.mapbox.mapboxsdk.plugins.places.accessToken", apikey);
      bundle.putParcelable("com.mapbox.mapboxsdk.plugins.places.placeOptions", options);
      fragment.z0(bundle);

      // Show fragment
      r_2 fragmentManager = u();
      e.m.b.a fragmentTransaction = new e.m.b.a(fragmentManager);
      fragmentTransaction.g(R.id.fragment_container, fragment, null, 1);
      fragmentTransaction.d();

    } else {
      // Get fragment
      fragment = (c)
        u().H(R.id.fragment_container);
    }

    // If no fragment was found after a recreation, no listener is attached.
    if (fragment == null) {
      return;
    }
    // Add listener to fragment
    fragment.Y = new d_2() {
      @Override
      public void p(i_2 carmenFeature) {
        // Called when the user selects an address, get any data here to return back as a result
        // from this activity.
        Timber.d("Place selected : %s", carmenFeature.i());

        // The chosen place comes back under the "address" extra with RESULT_OK. Going back
        // finishes without setting a result.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("address", carmenFeature.i());
        setResult(RESULT_OK, returnIntent);
        finish();

      }

      @Override
      public void b() {
        // Called when the user navigates back without selecting a result
        finish();
      }
    };
  }


  @Override
  public boolean C() {
    finish();
    return false;
  }
}
