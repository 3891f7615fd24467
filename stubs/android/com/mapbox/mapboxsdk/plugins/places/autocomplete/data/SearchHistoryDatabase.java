/*
 * STAND-IN for com.mapbox.mapboxsdk.plugins.places.autocomplete.data.SearchHistoryDatabase (Mapbox
 * places plugin; the real one is a Room database). Written for this app from its caller
 * (DeclareIncidentAddressActivity); not Mapbox's code. The places picked in PlaceAutocompleteFragment,
 * newest first, kept in SharedPreferences.
 */
package com.mapbox.mapboxsdk.plugins.places.autocomplete.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SearchHistoryDatabase {

    private static final String PREFS = "com.mapbox.mapboxsdk.plugins.places.search_history";
    private static final String KEY = "entries";
    private static final String SEPARATOR = "\n";
    private static SearchHistoryDatabase instance;

    private final Context appContext;
    private final SharedPreferences prefs;

    private SearchHistoryDatabase(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** One database per application object (a new Robolectric test gets a fresh one). */
    public static synchronized SearchHistoryDatabase getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            instance = new SearchHistoryDatabase(app);
        }
        return instance;
    }

    /** Empties the history. */
    public static void deleteAllData(SearchHistoryDatabase database) {
        database.prefs.edit().remove(KEY).apply();
    }

    /** Puts a picked place at the top of the history (once). */
    public void addEntry(String placeName) {
        if (placeName == null) {
            return;
        }
        String flat = placeName.replace(SEPARATOR, " ");
        List<String> entries = getEntries();
        entries.remove(flat);
        entries.add(0, flat);
        StringBuilder joined = new StringBuilder();
        for (String entry : entries) {
            if (joined.length() > 0) {
                joined.append(SEPARATOR);
            }
            joined.append(entry);
        }
        prefs.edit().putString(KEY, joined.toString()).apply();
    }

    /** The picked places, newest first. */
    public List<String> getEntries() {
        String stored = prefs.getString(KEY, "");
        if (stored.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(stored.split(SEPARATOR)));
    }
}
