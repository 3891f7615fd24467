/*
 * Shows a Mapbox place autocomplete screen and returns the chosen address to its caller. onCreate
 * clears the stored search history. On a first creation it builds the fragment with the Mapbox
 * key, a hint and the device's GPS position as proximity; after a recreation it reuses the
 * fragment the FragmentManager restored. A selected place is returned as the "address" extra with
 * RESULT_OK, while cancel or up navigation just finish.
 */
package fr.solmetra.connect.activities;

import timber.log.Timber;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.data.SearchHistoryDatabase;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.ui.PlaceAutocompleteFragment;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.ui.PlaceSelectionListener;

import fr.solmetra.connect.R;
import fr.solmetra.connect.locations.geolocalisation.GPSTracker;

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

    if (getSupportActionBar() != null) {
      AppUtils.setupToolbar(getSupportActionBar(), getString(R.string.declare_incident_text_where));
    }

    PlaceAutocompleteFragment fragment;
    SearchHistoryDatabase searchHistoryDatabase = SearchHistoryDatabase.getInstance(this);
    // History is wiped on each onCreate, recreations included, so suggestions start without
    // earlier searches.
    SearchHistoryDatabase.deleteAllData(searchHistoryDatabase);
    // Only a fresh start adds the fragment; after a recreation the FragmentManager has already
    // restored it, and adding it again would stack a second copy.
    if (savedInstanceState == null) {
      // Build mapbox options
      String apikey = getString(R.string.mapbox_api_key);
      PlaceOptions.Builder optionsBuilder = PlaceOptions.builder();
      String hint = getString(R.string.declare_incident_address_autocomplete_hint);
      PlaceOptions.Builder autocompleteBuilder =
        optionsBuilder;
      autocompleteBuilder.hint(hint);

      // Point.fromLngLat takes longitude first; both coordinates come from GPSTracker.
      autocompleteBuilder.proximity(Point.fromLngLat(new GPSTracker(this).getLongitude(), new GPSTracker(this).getLatitude()));
      PlaceOptions options = autocompleteBuilder.build();

      // Create fragment
      fragment = PlaceAutocompleteFragment.newInstance(apikey, options);

      // Show fragment
      FragmentManager fragmentManager = getSupportFragmentManager();
      fragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit();

    } else {
      // Get fragment
      fragment = (PlaceAutocompleteFragment)
        getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    // Without a fragment no listener is set, so this screen cannot return an address.
    if (fragment == null) {
      return;
    }
    // Add listener to fragment
    fragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
      @Override
      public void onPlaceSelected(CarmenFeature carmenFeature) {
        // Called when the user selects an address, get any data here to return back as a result
        // from this activity.
        Timber.d("Place selected : %s", carmenFeature.placeName());

        Intent returnIntent = new Intent();
        returnIntent.putExtra("address", carmenFeature.placeName());
        // The caller reads the place name under the "address" key.
        setResult(RESULT_OK, returnIntent);
        finish();

      }

      // No result is set, so the caller receives RESULT_CANCELED.
      @Override
      public void onCancel() {
        // Called when the user navigates back without selecting a result
        finish();
      }
    });
  }


  @Override
  public boolean onSupportNavigateUp() {
    // Finishing without setResult also gives the caller RESULT_CANCELED.
    finish();
    return false;
  }
}
