/*
 * Maps an incident type key, together with either a blue flag or a numeric state, to a drawable
 * resource id. Each color set has its own icon for the same eleven type keys, and any other key
 * falls back to that set's other_incident icon. State 2 selects grey, state 3 green and any other
 * state orange; getGeofenceBackground applies the same rule to background drawables. Each
 * constructor sets only one of blue and state, leaving the other at false or 0.
 */
package app.ui.incident;

import fr.solmetra.connect.R;

public class IncidentIconResolver {

    /**
     * Set only by the type and flag constructor; false otherwise, which sends getBlueOrOrangeIcon
     * to the orange set.
     */
    public boolean blue;

    public String type;

    /**
     * Set only by the type and state constructor; 0 otherwise, which falls into the orange default
     * of getStateIcon and getGeofenceBackground.
     */
    public int state;

    public IncidentIconResolver(String type, boolean blue) {
        this.type = type;
        this.blue = blue;
    }

    public IncidentIconResolver(String type, int state) {
        this.type = type;
        this.state = state;
    }

    /**
     * Returns the blue icon for type when blue is set, otherwise delegates to getOrangeIcon.
     */
    public int getBlueOrOrangeIcon() {
        int resId;

        if (blue) {
            //Bleu
            switch (type) {
                // String switch cases match with equals, so keys are case-sensitive, and a null
                // type throws NullPointerException.
                case "CLE_EXPLOSION":
                    resId = R.drawable.ic_blue_explosion;
                    break;
                case "CLE_INCENDIE":
                    resId = R.drawable.ic_blue_fire;
                    break;
                case "CLE_INONDATION":
                    resId = R.drawable.ic_blue_flood;
                    break;
                case "CLE_ATTENTAT":
                    resId = R.drawable.ic_blue_shoot;
                    break;
                case "CLE_INCIDENT_MANIFESTATION":
                    resId = R.drawable.ic_blue_event;
                    break;
                case "CLE_INTRUSION":
                    resId = R.drawable.ic_blue_intrusion;
                    break;
                case "CLE_PANNE_ELEC":
                    resId = R.drawable.ic_blue_electrical_failure;
                    break;
                case "CLE_INCIDENT_FUSILLADE":
                    resId = R.drawable.ic_blue_shooting;
                    break;
                case "CLE_INCIDENT_IT":
                    resId = R.drawable.ic_blue_it_incident;
                    break;
                case "CLE_INCIDENT_COUTEAUX":
                    resId = R.drawable.ic_blue_weapon;
                    break;
                case "CLE_INCIDENT_SIGNALFAIBLE":
                    resId = R.drawable.ic_blue_weak_signal;
                    break;
                // Any key outside the eleven listed, such as a lowercase variant, gets the generic
                // blue icon.
                default:
                    resId = R.drawable.ic_blue_other_incident;
                    break;
            }
        } else {
            //Orange
            resId = this.getOrangeIcon();
        }

        return resId;
    }

    /**
     * Picks the icon color from state and the icon from type, for example state 3 with
     * CLE_INCENDIE gives ic_green_fire and state 5 gives ic_orange_fire.
     */
    public int getStateIcon() {
        int resId;
        switch (this.state){
            case 2:
                //Grey
                switch (this.type) {
                    case "CLE_EXPLOSION":
                        resId = R.drawable.ic_grey_explosion;
                        break;
                    case "CLE_INCENDIE":
                        resId = R.drawable.ic_grey_fire;
                        break;
                    case "CLE_INONDATION":
                        resId = R.drawable.ic_grey_flood;
                        break;
                    case "CLE_ATTENTAT":
                        resId = R.drawable.ic_grey_shoot;
                        break;
                    case "CLE_INCIDENT_MANIFESTATION":
                        resId = R.drawable.ic_grey_event;
                        break;
                    case "CLE_INTRUSION":
                        resId = R.drawable.ic_grey_intrusion;
                        break;
                    case "CLE_PANNE_ELEC":
                        resId = R.drawable.ic_grey_electrical_failure;
                        break;
                    case "CLE_INCIDENT_FUSILLADE":
                        resId = R.drawable.ic_grey_shooting;
                        break;
                    case "CLE_INCIDENT_COUTEAUX":
                        resId = R.drawable.ic_grey_weapon;
                        break;
                    case "CLE_INCIDENT_IT":
                        resId = R.drawable.ic_grey_it_incident;
                        break;
                    case "CLE_INCIDENT_SIGNALFAIBLE":
                        resId = R.drawable.ic_grey_weak_signal;
                        break;
                    default:
                        resId = R.drawable.ic_grey_other_incident;
                        break;
                }

                break;
            case 3:
                //Green
                switch (this.type) {
                    case "CLE_EXPLOSION":
                        resId = R.drawable.ic_green_explosion;
                        break;
                    case "CLE_INCENDIE":
                        resId = R.drawable.ic_green_fire;
                        break;
                    case "CLE_INONDATION":
                        resId = R.drawable.ic_green_flood;
                        break;
                    case "CLE_ATTENTAT":
                        resId = R.drawable.ic_green_shoot;
                        break;
                    case "CLE_INCIDENT_MANIFESTATION":
                        resId = R.drawable.ic_green_event;
                        break;
                    case "CLE_INTRUSION":
                        resId = R.drawable.ic_green_intrusion;
                        break;
                    case "CLE_PANNE_ELEC":
                        resId = R.drawable.ic_green_electrical_failure;
                        break;
                    case "CLE_INCIDENT_FUSILLADE":
                        resId = R.drawable.ic_green_shooting;
                        break;
                    case "CLE_INCIDENT_COUTEAUX":
                        resId = R.drawable.ic_green_weapon;
                        break;
                    case "CLE_INCIDENT_IT":
                        resId = R.drawable.ic_green_it_incident;
                        break;
                    case "CLE_INCIDENT_SIGNALFAIBLE":
                        resId = R.drawable.ic_green_weak_signal;
                        break;
                    default: resId =
                            R.drawable.ic_green_other_incident;
                        break;
                }
                break;
            // Every state other than 2 and 3, including the 0 left by the first constructor, uses
            // the orange icons.
            default:
                //Orange
                resId = this.getOrangeIcon();
                break;
        }

        return resId;
    }

    /* Récupère l'icone en fonction du type d'incident */
    public final int getOrangeIcon() {
        // Shared by getBlueOrOrangeIcon and getStateIcon as their orange fallback, so a new type
        // key added here affects both.
        int resId;
        switch (this.type) {
            case "CLE_EXPLOSION":
                resId = R.drawable.ic_orange_explosion;
                break;
            case "CLE_INCENDIE":
                resId = R.drawable.ic_orange_fire;
                break;
            case "CLE_INONDATION":
                resId = R.drawable.ic_orange_flood;
                break;
            case "CLE_ATTENTAT":
                resId = R.drawable.ic_orange_shoot;
                break;
            case "CLE_INCIDENT_MANIFESTATION":
                resId = R.drawable.ic_orange_event;
                break;
            case "CLE_INTRUSION":
                resId = R.drawable.ic_orange_intrusion;
                break;
            case "CLE_PANNE_ELEC":
                resId = R.drawable.ic_orange_electrical_failure;
                break;
            case "CLE_INCIDENT_FUSILLADE":
                resId = R.drawable.ic_orange_shooting;
                break;
            case "CLE_INCIDENT_COUTEAUX":
                resId = R.drawable.ic_orange_weapon;
                break;
            case "CLE_INCIDENT_IT":
                resId = R.drawable.ic_orange_it_incident;
                break;
            case "CLE_INCIDENT_SIGNALFAIBLE":
                resId = R.drawable.ic_orange_weak_signal;
                break;
            default:
                resId = R.drawable.ic_orange_other_incident;
                break;
        }

        return resId;
    }

    //drawable de fond selon l'état
    public int getGeofenceBackground() {
        // Uses the same state rule as getStateIcon, so an icon and its background always share a
        // color.
        int resId;
        switch (this.state) {
            case 2:
                //Grey
                resId = R.drawable.background_grey_geofence_icon;
                break;
            case 3:
                //Green
                resId = R.drawable.background_green_geofence_icon;
                break;
            default:
                //Orange
                resId = R.drawable.background_orange_geofence_icon;
                break;
        }

        return resId;
    }
}
