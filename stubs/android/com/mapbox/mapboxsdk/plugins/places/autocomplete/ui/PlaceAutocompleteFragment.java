/*
 * STAND-IN for com.mapbox.mapboxsdk.plugins.places.autocomplete.ui.PlaceAutocompleteFragment (Mapbox
 * places plugin: pre-AndroidX and needs Mapbox's servers). Written for this app from its caller
 * (DeclareIncidentAddressActivity); not Mapbox's code. An androidx Fragment with a back button and a
 * search field; the typed text, on the keyboard's search/done/enter action or through
 * selectPlace(String), goes to the listener as a CarmenFeature (placeName = text = the typed text,
 * no center: the app geocodes the address itself) and into the SearchHistoryDatabase.
 */
package com.mapbox.mapboxsdk.plugins.places.autocomplete.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.data.SearchHistoryDatabase;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

/**
 * Shows a back button and one search field, and passes whatever the user submits to the listener
 * and to the search history; unlike the Mapbox plugin's fragment, it never queries the geocoding
 * service with the stored access token and lists no suggestions, so the caller has to locate the
 * address itself.
 */
public class PlaceAutocompleteFragment extends Fragment {

    public static final String TAG = "PlaceAutocompleteFragment";
    static final String KEY_ACCESS_TOKEN = "com.mapbox.mapboxsdk.plugins.places.accessToken";
    static final String KEY_PLACE_OPTIONS = "com.mapbox.mapboxsdk.plugins.places.placeOptions";

    private PlaceSelectionListener listener;
    private EditText searchField;

    public PlaceAutocompleteFragment() {
    }

    public static PlaceAutocompleteFragment newInstance(String accessToken) {
        return newInstance(accessToken, null);
    }

    public static PlaceAutocompleteFragment newInstance(String accessToken, PlaceOptions placeOptions) {
        PlaceAutocompleteFragment fragment = new PlaceAutocompleteFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ACCESS_TOKEN, accessToken);
        if (placeOptions != null) {
            args.putParcelable(KEY_PLACE_OPTIONS, placeOptions);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public String getAccessToken() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(KEY_ACCESS_TOKEN);
    }

    public PlaceOptions getPlaceOptions() {
        Bundle args = getArguments();
        return args == null ? null : (PlaceOptions) args.getParcelable(KEY_PLACE_OPTIONS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.HORIZONTAL);

        Button back = new Button(requireContext());
        back.setText("\u2190");
        back.setContentDescription("Back");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        root.addView(back, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        searchField = new EditText(requireContext());
        searchField.setSingleLine(true);
        searchField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        PlaceOptions options = getPlaceOptions();
        if (options != null && options.hint() != null) {
            searchField.setHint(options.hint());
        }
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || enter) {
                    return selectPlace(v.getText().toString());
                }
                return false;
            }
        });
        root.addView(searchField, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return root;
    }

    /**
     * Hands {@code text} (trimmed) to the listener as the selected place and records it in the
     * search history. Blank text selects nothing and returns false.
     */
    public boolean selectPlace(String text) {
        String place = text == null ? "" : text.trim();
        if (place.isEmpty()) {
            return false;
        }
        // The feature holds only the trimmed text, with no geometry or center, whereas the plugin
        // hands over a geocoding result.
        CarmenFeature feature = CarmenFeature.builder()
                .placeName(place)
                .text(place)
                .build();
        if (getContext() != null) {
            SearchHistoryDatabase.getInstance(requireContext()).addEntry(place);
        }
        if (listener != null) {
            listener.onPlaceSelected(feature);
        }
        return true;
    }
}
