/*
 * Shows incidents in a RecyclerView, one row per element of the list given to the constructor.
 * onCreateViewHolder picks one of two row layouts from AppConfig's loaded flag. onBindViewHolder
 * fills the row with title, date, address, colours chosen by the incident state, a distance in km
 * or m from the device's GPS position, and a click listener that receives that distance text. When
 * loaded is false and the row has a state label, the row also gets the label, the last event and,
 * if a map view exists, a map. The incident is stored as the map view's tag, and the ViewHolder's
 * refreshGeofence draws markers and a radius circle once both the map and that tag are present.
 */
package fr.solmetra.connect.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.solmetra.connect.R;
import fr.solmetra.connect.locations.geolocalisation.GPSTracker;
import fr.solmetra.connect.models.IncidentGroup.Evenement;
import fr.solmetra.connect.models.IncidentGroup.ListeIncident;

import app.api.ApiRequestHelper;

import app.ui.listeners.TrackIncidentClickListener;
import app.callbacks.AppUtils;
import app.callbacks.AppConfig;
import app.ui.incident.IncidentIconResolver;

import java.util.List;

public class TrackIncidentListAdapter extends RecyclerView.Adapter<TrackIncidentListAdapter.ViewHolder> {
    public String tag = TrackIncidentListAdapter.class.getSimpleName();
    /**
     * Backing list read by position in onBindViewHolder and getItemCount; the adapter keeps the
     * caller's list reference as given.
     */
    public List<ListeIncident> incidents;
    public AppUtils mapUtils = new AppUtils();

    public TrackIncidentListAdapter(List<ListeIncident> incidents) {
        Log.i(tag, "Create TrackIncidentListAdapter");
        this.incidents = incidents;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Default row layout. When AppConfig reports loaded, the other layout is used. Optional
        // views may be missing from a layout, which is why onBindViewHolder checks the state label
        // and map view for null.
        int view_id = R.layout.view_track_incident_list_item_user;

        if (AppConfig.getInstance().loaded) {
            view_id = R.layout.view_track_incident_list_item_referent;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(view_id, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            ListeIncident incident = this.incidents.get(position);
            Context context = holder.itemView.getContext();
            holder.incident_title.setText(incident.getIncident());
            holder.incident_date.setText(ApiRequestHelper.formatDate(incident.getTimestamp(), "EEEE d MMM yy à HH:mm"));

            // Built for every row but shown only in the else branch below. String.concat throws
            // NullPointerException if getNomPrenom() returns null.
            String declarationText = holder.declarationLabel.concat(" ").concat(incident.getNomPrenom());
            holder.incident_address.setText(incident.getAdresseRapide());
            // Keeps a long address on one line inside the row.
            holder.incident_address.setSingleLine(true);

            // Template that String.format fills below with the distance text, such as "3 km".
            String show_incident_position_from = context.getResources().getString(R.string.show_incident_position_from_your_position);

            GPSTracker gps = new GPSTracker(context);
            // Incident centre parsed from its coordinate string; refreshGeofence uses the same
            // point as the map centre.
            LatLng mapCenter = AppUtils.parseLatLng(incident.getCoordonnee());
            double myLatitude = gps.getLatitude();
            double myLongitude = gps.getLongitude();

            // Wraps a longitude outside [-180, 180) back into range. For example, 190 gives ((10 %
            // 360) + 360) % 360 - 180 = -170, and -190 gives 170.
            if (myLongitude < -180.0 || myLongitude >= 180.0) {
                myLongitude = ((myLongitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
            }

            // Clamps latitude to [-90, 90], so a reading of 95 becomes 90.
            myLatitude = Math.max(-90.0, Math.min(90.0, myLatitude));

            // Haversine distance in kilometres between the incident and the current position
            double incidentLatitude = Math.toRadians(mapCenter.latitude);
            double incidentLongitude = Math.toRadians(mapCenter.longitude);
            double currentLatitude = Math.toRadians(myLatitude);
            double deltaLongitude = incidentLongitude - Math.toRadians(myLongitude);
            double sinHalfDeltaLatitude = Math.sin((incidentLatitude - currentLatitude) * 0.5);
            double sinHalfDeltaLongitude = Math.sin(deltaLongitude * 0.5);
            double cosWeightedLongitude = Math.cos(incidentLatitude) * (sinHalfDeltaLongitude * sinHalfDeltaLongitude);
            // 2 * asin(sqrt(a)) is the central angle, where a sums the squared half-latitude sine
            // and the squared half-longitude sine weighted by the cosines of both latitudes.
            // Multiplying by the radius in metres and dividing by 1000 gives km.
            double distanceKm = Math.asin(Math.sqrt(Math.cos(currentLatitude) * cosWeightedLongitude
                    + sinHalfDeltaLatitude * sinHalfDeltaLatitude)) * 2.0 * 6.371009E06 / 1000.0;
            // Truncates to whole km, and km is kept only from 2 km up. So 3.7 km shows "3 km", 1.5
            // km becomes 1500 and shows "1500 m", and 0.42 km shows "420 m".
            int distance = (int) distanceKm;
            String unit;
            if (distance > 1) {
                unit = " km";
            } else {
                distance = (int) (distanceKm * 1000.0);
                unit = " m";
            }

            String incident_position_from = String.format(
                    show_incident_position_from,
                    String.valueOf(distance).concat(unit)
            );

            String incidentState = incident.getEtat();

            // Title background and address colour by state string: "0" uses the red background,
            // "2" the grey background with grey text, "3" the green one, and any other value the
            // orange one. Switching on a null state throws NullPointerException.
            switch (incidentState) {
                case "0":
                    holder.incident_title.setBackground(holder.itemView.getResources().getDrawable(R.drawable.background_live_incident_red));
                    holder.incident_address.setTextColor(holder.itemView.getResources().getColor(R.color.colorDarkBlue));
                    break;
                case "2":
                    holder.incident_title.setBackground(holder.itemView.getResources().getDrawable(R.drawable.background_live_incident_grey));
                    holder.incident_address.setTextColor(holder.itemView.getResources().getColor(R.color.colorGrey));
                    break;
                case "3":
                    holder.incident_title.setBackground(holder.itemView.getResources().getDrawable(R.drawable.background_live_incident_green));
                    holder.incident_address.setTextColor(holder.itemView.getResources().getColor(R.color.colorDarkBlue));
                    break;
                default:
                    holder.incident_title.setBackground(holder.itemView.getResources().getDrawable(R.drawable.background_live_incident_orange));
                    holder.incident_address.setTextColor(holder.itemView.getResources().getColor(R.color.colorDarkBlue));
            }

            // The extra fields are filled only when AppConfig is not loaded and the row has a
            // state label; otherwise only the declaration name line is set.
            if (!AppConfig.getInstance().loaded && holder.incident_state_string != null) {
                if (holder.mapView != null) {
                    ListeIncident locationIncident = this.incidents.get(position);
                    // The incident goes on the map view's tag before refreshGeofence runs, because
                    // refreshGeofence reads it from there. If the map is not ready yet, the call
                    // does nothing and onMapReady repeats it.
                    holder.rootView.setTag(holder);
                    holder.mapView.setTag(locationIncident);
                    holder.refreshGeofence();
                }

                // State label: "1" live, "2" refused, "3" finished, and any other value waiting,
                // lowercased with the default locale.
                holder.incident_state_string.setText(
                        holder.itemView.getResources().getString(
                                incident.getEtat().equals("1") ? R.string.incident_state_live :
                                        (incident.getEtat().equals("2") ? R.string.incident_state_refused :
                                                (incident.getEtat().equals("3") ? R.string.incident_state_finish :
                                                        R.string.incident_state_waiting)))
                                .toLowerCase()
                );

                // The colour follows the same state split as the label, with the last hex value
                // used for any other state.
                holder.incident_state_string.setTextColor(Color.parseColor(
                        incident.getEtat().equals("1") ? "#bb2124" :
                                (incident.getEtat().equals("2") ? "#aaaaaa" :
                                        (incident.getEtat().equals("3") ? "#22bb33" :
                                                "#ff6900")
                                )
                ));

                // The last element of the event list is taken as the latest event. The distance
                // text appears only when at least one event exists. Otherwise all three views are
                // blanked, so a recycled row keeps no old text.
                if (!incident.getEvenements().isEmpty()) {
                    Evenement lastEvent = incident.getEvenements().get(incident.getEvenements().size() - 1);
                    holder.incident_last_event_date.setText(lastEvent.getDateHeure().concat(" - ").concat(lastEvent.getNomPrenom()));
                    holder.incident_last_event_message.setText(lastEvent.getEvenement());
                    holder.incident_position.setText(incident_position_from);
                } else {
                    holder.incident_last_event_date.setText("");
                    holder.incident_last_event_message.setText("");
                    holder.incident_position.setText("");
                }
            } else {
                holder.incident_declaration_name.setText(declarationText);
            }

            // The listener is replaced on every bind, so a recycled row opens the incident it now
            // shows, along with the formatted distance.
            holder.itemView.setOnClickListener(new TrackIncidentClickListener(
                    context,
                    incident,
                    incident_position_from
            ));
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the backing list's current size.
        return this.incidents.size();
    }

    /**
     * Row holder that also owns the row's embedded map. It is its own map callback, so map setup
     * starts in the constructor and finishes in onMapReady.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {
        /**
         * Label read once per holder from resources, then prefixed to each bound row's reporter
         * name.
         */
        public String declarationLabel;
        /**
         * Null until onMapReady runs; refreshGeofence draws nothing while it is null.
         */
        public GoogleMap googleMap;
        /**
         * Same view as itemView; it supplies the context and receives the holder as its tag.
         */
        public View rootView;

        @BindView(R.id.show_incident_title)
        public TextView incident_title;

        @BindView(R.id.show_incident_date)
        public TextView incident_date;

        @BindView(R.id.show_incident_address)
        public TextView incident_address;

        @BindView(R.id.show_incident_position)
        public TextView incident_position;

        @BindView(R.id.show_incident_declaration_name)
        public TextView incident_declaration_name;

        @BindView(R.id.show_incident_last_event_date)
        public TextView incident_last_event_date;

        @BindView(R.id.show_incident_last_event_message)
        public TextView incident_last_event_message;

        @BindView(R.id.show_incident_state_string)
        public TextView incident_state_string;

        @BindView(R.id.show_incident_maps)
        public MapView mapView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first: it assigns mapView, which the null check below reads.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            this.declarationLabel = itemView.getContext().getResources().getString(R.string.incident_declaration);

            // mapView stays null in layouts without the map view, so those rows do no map setup.
            if (mapView != null) {
                // The map view lives inside a list item, so its lifecycle is driven by hand
                mapView.onCreate(null);
                mapView.getMapAsync(this);
                mapView.onResume();
            }
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            try {
                Log.e("Jordan", "Incident List Adapter ?");
                // setMapStyle returns false when the style cannot be parsed. A missing raw
                // resource throws NotFoundException, which is caught so the map is still set up
                // with its default style.
                boolean success = googleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                this.rootView.getContext(),
                                R.raw.personnalisation_map_google
                        )
                );

                if (!success) {
                    Log.e("Jordan", "Style parsing failed.");

                }
            } catch (Resources.NotFoundException e) {
                Log.e("Jordan", "Can't find style. Error: ", e);
            }

            MapsInitializer.initialize(this.rootView.getContext());

            // Storing the map and then refreshing draws the geofence for a row that was bound
            // before the map was ready.
            this.googleMap = googleMap;
            this.refreshGeofence();
        }

        /**
         * Redraws the row's map. It clears shapes left on a recycled row, adds a state-coloured
         * geofence marker, the incident icon marker and a radius circle, then moves the camera to
         * fit. It needs the incident in mapView's tag and a radius and state that parse as
         * integers, or else NumberFormatException is thrown. It does nothing until both the map
         * and the map view exist.
         */
        public final void refreshGeofence() {
            if (this.googleMap != null && this.mapView != null) {
                this.googleMap.clear();

                ListeIncident locationIncident = (ListeIncident) mapView.getTag();
                // getRayon() must be an integer string of metres. The kilometres are kept in a
                // local, so the shared incident keeps its value, e.g. "2500" gives 2.5.
                double rayonKm = Integer.parseInt(locationIncident.getRayon()) / 1000.0;
                LatLng mapCenter = AppUtils.parseLatLng(locationIncident.getCoordonnee());
                GoogleMap googleMap = this.googleMap;
                Context context = this.rootView.getContext();
                String cleIncident = locationIncident.getCleIncident();
                // State as a number for the choices below: 2 picks the grey resources, 3 the green
                // ones, and 1 and any other value the orange ones.
                int etatIncident = Integer.parseInt(locationIncident.getEtat());

                int state_icon = etatIncident == 1 ?
                        R.drawable.background_orange_geofence_icon :
                        (etatIncident == 2 ?
                                R.drawable.background_grey_geofence_icon :
                                (etatIncident == 3 ?
                                        R.drawable.background_green_geofence_icon :
                                        R.drawable.background_orange_geofence_icon));

                MarkerOptions geofenceMarker = new MarkerOptions();
                geofenceMarker.position(mapCenter);
                geofenceMarker.anchor(0.5F, 0.5F);
                geofenceMarker.icon(AppUtils.createBitmapDescriptor(context, state_icon));
                googleMap.addMarker(geofenceMarker);

                // Both markers sit on the same centre with centred anchors. This second one, added
                // later, is the icon IncidentIconResolver picks from the incident key and state.
                int stateIcon = new IncidentIconResolver(
                        locationIncident.getCleIncident(),
                        Integer.parseInt(locationIncident.getEtat())
                ).getStateIcon();

                MarkerOptions stateMarker = new MarkerOptions();
                stateMarker.position(mapCenter);
                stateMarker.anchor(0.5F, 0.5F);
                stateMarker.icon(AppUtils.createBitmapDescriptor(context, stateIcon));
                googleMap.addMarker(stateMarker);

                CircleOptions circleOptions = new CircleOptions();
                circleOptions.center(mapCenter);
                // Converts kilometres back to metres, so 2.5 gives a 2500 m circle.
                circleOptions.radius(rayonKm * 1000.0);
                circleOptions.strokeWidth(2.0F);
                // Stroke and fill colours follow the same state mapping as the geofence marker.
                circleOptions.strokeColor(context.getResources().getColor(
                        etatIncident == 1 ?
                                R.color.colorOrange :
                                (etatIncident == 2 ?
                                        R.color.colorGrey :
                                        (etatIncident == 3 ?
                                                R.color.colorGreen :
                                                R.color.colorOrange))));
                circleOptions.fillColor(context.getResources().getColor(
                        etatIncident == 1 ?
                                R.color.colorGeofenceOrange :
                                (etatIncident == 2 ?
                                        R.color.colorGeofenceGrey :
                                        (etatIncident == 3 ?
                                                R.color.colorGeofenceGreen :
                                                R.color.colorGeofenceOrange))));

                Circle circle = googleMap.addCircle(circleOptions);

                LatLng circleCenter = circle.getCenter();
                // AppUtils.getZoomLevel derives the zoom level from the circle just added, and the
                // camera jumps there without animation.
                int zoom = AppUtils.getZoomLevel(circle);
                this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(circleCenter, zoom));
                GoogleMap googleMap2 = this.googleMap;
                googleMap2.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                UiSettings googleMapSettings = this.googleMap.getUiSettings();
                // Hides the map toolbar on the row's map.
                googleMapSettings.setMapToolbarEnabled(false);
            }
        }
    }
}
