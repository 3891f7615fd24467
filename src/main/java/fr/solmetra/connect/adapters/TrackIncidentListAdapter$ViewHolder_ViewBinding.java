/*
 * Fills the view fields of a TrackIncidentListAdapter.ViewHolder from a row view, and clears them
 * again on unbind. The constructor looks up each view by its id. Title, date, address and the
 * state icon go through findRequiredView, which throws when the layout lacks them. The other views
 * use plain findViewById and stay null when absent, so one holder class works with layouts that
 * have or lack those views. unbind may be called once; it detaches the holder and nulls each field
 * it set.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import fr.solmetra.connect.R;

public class TrackIncidentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, which marks the bindings as cleared.
     */
    public TrackIncidentListAdapter.ViewHolder target;

    public TrackIncidentListAdapter$ViewHolder_ViewBinding(TrackIncidentListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.incident_title = Utils.castView(Utils.findRequiredView(source, R.id.show_incident_title, "field 'incident_title'"), R.id.show_incident_title, "field 'incident_title'", TextView.class);
        target.incident_date = Utils.castView(Utils.findRequiredView(source, R.id.show_incident_date, "field 'incident_date'"), R.id.show_incident_date, "field 'incident_date'", TextView.class);
        target.incident_address = Utils.castView(Utils.findRequiredView(source, R.id.show_incident_address, "field 'incident_address'"), R.id.show_incident_address, "field 'incident_address'", TextView.class);
        // From here on the views are optional: castView passes a null lookup through, so a layout
        // without the position text leaves incident_position null.
        target.incident_position = Utils.castView(source.findViewById(R.id.show_incident_position), R.id.show_incident_position, "field 'incident_position'", TextView.class);
        target.incident_declaration_name = Utils.castView(source.findViewById(R.id.show_incident_declaration_name), R.id.show_incident_declaration_name, "field 'incident_declaration_name'", TextView.class);
        target.incident_last_event_date = Utils.castView(source.findViewById(R.id.show_incident_last_event_date), R.id.show_incident_last_event_date, "field 'incident_last_event_date'", TextView.class);
        target.incident_last_event_message = Utils.castView(source.findViewById(R.id.show_incident_last_event_message), R.id.show_incident_last_event_message, "field 'incident_last_event_message'", TextView.class);
        // The layout must contain the state icon, but the view is only checked and kept in a
        // local, not stored on the holder.
        ImageView incidentStateIcon = Utils.castView(Utils.findRequiredView(source, R.id.show_incident_state_icon, "field 'incident_state_icon'"), R.id.show_incident_state_icon, "field 'incident_state_icon'", ImageView.class);
        target.incident_state_string = Utils.castView(source.findViewById(R.id.show_incident_state_string), R.id.show_incident_state_string, "field 'incident_state_string'", TextView.class);
        target.mapView = Utils.castView(source.findViewById(R.id.show_incident_maps), R.id.show_incident_maps, "field 'mapView'", MapView.class);
    }

    @Override
    public void unbind() {
        TrackIncidentListAdapter.ViewHolder target = this.target;
        // Reading and clearing target before nulling the fields makes a second unbind fail with
        // this exception instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.incident_title = null;
        target.incident_date = null;
        target.incident_address = null;
        target.incident_position = null;
        target.incident_declaration_name = null;
        target.incident_last_event_date = null;
        target.incident_last_event_message = null;
        target.incident_state_string = null;
        target.mapView = null;
    }
}
