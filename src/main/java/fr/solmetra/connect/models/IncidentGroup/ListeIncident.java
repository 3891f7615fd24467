/*
 * Holds one incident from the "ListeIncidents" array as Gson binds it, including its nested
 * "Evenements" array, which becomes a list of this package's Evenement. Each field is filled from
 * the JSON key in its @SerializedName annotation, matched by exact case, and stays null when that
 * key is absent. The accessors only read or replace fields, so nothing here checks or converts a
 * value.
 */
package fr.solmetra.connect.models.IncidentGroup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListeIncident implements Serializable {

    private final static long serialVersionUID = 1486891882391941055L;
    @SerializedName("Adresse")
    private String adresse;
    @SerializedName("AdresseRapide")
    private String adresseRapide;
    @SerializedName("CleIncident")
    private String cleIncident;
    /**
     * Coordonnee and Rayon are kept as text; any numeric use needs parsing by the caller, and
     * parsing throws on null or non-numeric text.
     */
    @SerializedName("Coordonnee")
    private String coordonnee;
    @SerializedName("Date")
    private String date;
    @SerializedName("Description")
    private String description;
    /**
     * Etat is free text; nothing in this class restricts it to a set of values.
     */
    @SerializedName("Etat")
    private String etat;
    /**
     * Explicitly null until Gson sets it. An incident whose JSON has no "Evenements" key keeps
     * null rather than an empty list, and the getter returns this same list rather than a copy.
     */
    @SerializedName("Evenements")
    private List<Evenement> evenements = null;
    /**
     * Unlike Document's Integer id, this Id is a String, so comparing two incidents' ids needs
     * equals, not ==.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("IdConsigneDeSecurite")
    private String idConsigneDeSecurite;
    @SerializedName("IdTypeIncident")
    private String idTypeIncident;
    @SerializedName("IdUtilisateur")
    private String idUtilisateur;
    @SerializedName("Incident")
    private String incident;
    @SerializedName("NomPrenom")
    private String nomPrenom;
    @SerializedName("Rayon")
    private String rayon;
    /**
     * The only lowercase key in this class. Gson matching is case-sensitive, so a "Timestamp" key
     * in the JSON would leave this field null.
     */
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
}
