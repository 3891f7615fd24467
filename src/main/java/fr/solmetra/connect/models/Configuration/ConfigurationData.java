package fr.solmetra.connect.models.Configuration;

import g.i.d.y.b;

import java.util.List;

/**
 * Configuration payload. geofences defaults to null rather than an empty list, so check it before
 * iterating.
 */
public class ConfigurationData {

    @b("Utilisateur")
    private Utilisateur utilisateur;
    @b("Societe")
    private Societe societe;
    @b("Geofences")
    private List<Geofences> geofences = null;
    @b("Error")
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
