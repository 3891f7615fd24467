package fr.solmetra.connect.models.Configuration;

import g.i.a.b.g.f.z;
import g.i.d.y.b;

import java.util.List;

/**
 * Zone record whose fields are mostly strings. coordonnee must be "lat,lon" and rayon a decimal
 * number for toGeofence to work.
 */
public class Geofences {

    @b("Id")
    private String id;
    @b("Adresse")
    private String adresse;
    @b("AdresseRapide")
    private String adresseRapide;
    @b("Coordonnee")
    private String coordonnee;
    @b("Date")
    private String date;
    @b("Description")
    private String description;
    @b("Etat")
    private String etat;
    @b("IdTypeIncident")
    private String idTypeIncident;
    @b("IdConsigneDeSecurite")
    private String idConsigneDeSecurite;
    @b("Incident")
    private String incident;
    @b("NomPrenom")
    private String nomPrenom;
    @b("Evenements")
    private List<Evenement> evenements = null;
    @b("Rayon")
    private String rayon;
    @b("IdUtilisateur")
    private String idUtilisateur;
    @b("CleIncident")
    private String cleIncident;
    @b("timestamp")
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
     * Converts this record to a circular region. Parsing runs before the id check, so bad
     * coordinates fail first even when the id is also missing.
     */
    public g.i.a.b.h.b toGeofence(){
        String id = this.getId();
        // A null coordonnee throws NullPointerException, and one with no comma throws
        // ArrayIndexOutOfBoundsException. Parts after the second are ignored. parseDouble trims
        // spaces, so "48.85, 2.35" gives 48.85 and 2.35.
        double lat = Double.parseDouble(this.getCoordonnee().split(",")[0]);
        double lon = Double.parseDouble(this.getCoordonnee().split(",")[1]);
        // rayon is scaled by 1000, e.g. "0.5" gives 500.0. A null or non-numeric rayon throws.
        float radius = Float.parseFloat(this.getRayon())*1000;
        if (id == null) {
            throw new IllegalArgumentException("Request ID not set.");
        }
        // Circular region with enter and exit transitions (3), never expiring (-1), no loitering delay
        return new z(id, 3, (short) 1, lat, lon, radius, -1L, 0, -1);
    }

}
