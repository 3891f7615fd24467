/*
 * Gathers what Gson reads under "data": the "Utilisateur", "Societe" and "Error" blocks and the
 * "Geofences" list, each left null when its key is missing.
 */
package fr.solmetra.connect.models.Configuration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigurationData {

    @SerializedName("Utilisateur")
    private Utilisateur utilisateur;
    @SerializedName("Societe")
    private Societe societe;
    @SerializedName("Geofences")
    private List<Geofences> geofences = null;
    @SerializedName("Error")
    private Error error;

    public Error getError() {
        return error;
    }

    public List<Geofences> getGeofences() {
        return geofences;
    }

    public Societe getSociete() {
        return societe;
    }

    public Utilisateur getUtilisateur() {
        return utilisateur;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setGeofences(List<Geofences> geofences) {
        this.geofences = geofences;
    }

    public void setSociete(Societe societe) {
        this.societe = societe;
    }

    public void setUtilisateur(Utilisateur utilisateur) {
        this.utilisateur = utilisateur;
    }

}
