/*
 * Holds one geofence record from the configuration, every value a string straight from JSON,
 * including the coordinate pair and the radius. toGeofence turns that text into a
 * location-services Geofence by splitting the coordinate on a comma and scaling the radius. The
 * nested "Evenements" list keeps its own Evenement entries.
 */
package fr.solmetra.connect.models.Configuration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Geofences {

    /**
     * The same value becomes the request id of the built geofence; registering a second geofence
     * with the same request id replaces the first.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("Adresse")
    private String adresse;
    @SerializedName("AdresseRapide")
    private String adresseRapide;
    /**
     * Expected as "latitude,longitude" in decimal degrees, such as "48.85,2.35"; toGeofence
     * ignores anything after a second comma.
     */
    @SerializedName("Coordonnee")
    private String coordonnee;
    @SerializedName("Date")
    private String date;
    @SerializedName("Description")
    private String description;
    @SerializedName("Etat")
    private String etat;
    @SerializedName("IdTypeIncident")
    private String idTypeIncident;
    @SerializedName("IdConsigneDeSecurite")
    private String idConsigneDeSecurite;
    @SerializedName("Incident")
    private String incident;
    @SerializedName("NomPrenom")
    private String nomPrenom;
    @SerializedName("Evenements")
    private List<Evenement> evenements = null;
    /**
     * Read by toGeofence as a number multiplied by 1000, so "0.5" yields a 500 metre radius.
     */
    @SerializedName("Rayon")
    private String rayon;
    @SerializedName("IdUtilisateur")
    private String idUtilisateur;
    @SerializedName("CleIncident")
    private String cleIncident;
    @SerializedName("timestamp")
    private String timestamp;

    public String getAdresse() {
        return adresse;
    }

    public String getAdresseRapide() {
        return adresseRapide;
    }

    public String getCleIncident() {
        return cleIncident;
    }

    public String getCoordonnee() {
        return coordonnee;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getEtat() {
        return etat;
    }

    public List<Evenement> getEvenements() {
        return evenements;
    }

    public String getId() {
        return id;
    }

    public String getIdConsigneDeSecurite() {
        return idConsigneDeSecurite;
    }

    public String getIdTypeIncident() {
        return idTypeIncident;
    }

    public String getIdUtilisateur() {
        return idUtilisateur;
    }

    public String getIncident() {
        return incident;
    }

    public String getNomPrenom() {
        return nomPrenom;
    }

    public String getRayon() {
        return rayon;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAdresse(String adresse) {
        this.adresse = adresse;
    }

    public void setAdresseRapide(String adresseRapide) {
        this.adresseRapide = adresseRapide;
    }

    public void setCleIncident(String cleIncident) {
        this.cleIncident = cleIncident;
    }

    public void setCoordonnee(String coordonnee) {
        this.coordonnee = coordonnee;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEtat(String etat) {
        this.etat = etat;
    }

    public void setEvenements(List<Evenement> evenements) {
        this.evenements = evenements;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdConsigneDeSecurite(String idConsigneDeSecurite) {
        this.idConsigneDeSecurite = idConsigneDeSecurite;
    }

    public void setIdTypeIncident(String idTypeIncident) {
        this.idTypeIncident = idTypeIncident;
    }

    public void setIdUtilisateur(String idUtilisateur) {
        this.idUtilisateur = idUtilisateur;
    }

    public void setIncident(String incident) {
        this.incident = incident;
    }

    public void setNomPrenom(String nomPrenom) {
        this.nomPrenom = nomPrenom;
    }

    public void setRayon(String rayon) {
        this.rayon = rayon;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Builds the geofence anew on each call. It throws NullPointerException when Coordonnee or
     * Rayon is null, ArrayIndexOutOfBoundsException when Coordonnee has no comma, and
     * NumberFormatException when either part is not a number; Double.parseDouble trims spaces, so
     * "48.85, 2.35" still parses.
     */
    public com.google.android.gms.location.Geofence toGeofence(){
        String id = this.getId();
        double lat = Double.parseDouble(this.getCoordonnee().split(",")[0]);
        double lon = Double.parseDouble(this.getCoordonnee().split(",")[1]);
        // For example, "48.85,2.35" with Rayon "1.2" gives lat 48.85, lon 2.35 and radius 1200.0.
        float radius = Float.parseFloat(this.getRayon())*1000;
        // Circular region with enter and exit transitions, never expiring; the builder refuses a null id.
        return new com.google.android.gms.location.Geofence.Builder()
                .setRequestId(id)
                .setTransitionTypes(com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER | com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT)
                .setCircularRegion(lat, lon, radius)
                .setExpirationDuration(com.google.android.gms.location.Geofence.NEVER_EXPIRE)
                .build();
    }

}
