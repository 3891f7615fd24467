/*
 * Holds one event of a single incident as Gson binds it from the "Evenements" array of an Event
 * response. Beyond the date, name and description, it carries its own Id, the IdIncident it
 * belongs to, the IdUtilisateur and a timestamp, all as Strings matched to their keys by exact
 * case. It shares its simple name with the smaller IncidentGroup Evenement, so code that imports
 * both must qualify one.
 */
package fr.solmetra.connect.models.IncidentSingle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Evenement implements Serializable {

    private final static long serialVersionUID = -5353617365883550573L;
    @SerializedName("DateHeure")
    private String dateHeure;
    @SerializedName("Description")
    private String description;
    @SerializedName("Id")
    private String id;
    /**
     * A String, so matching events to an incident's Id needs equals rather than ==.
     */
    @SerializedName("IdIncident")
    private String idIncident;
    @SerializedName("IdUtilisateur")
    private String idUtilisateur;
    @SerializedName("NomPrenom")
    private String nomPrenom;
    @SerializedName("timestamp")
    private String timestamp;

    public String getDateHeure() {
        return dateHeure;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getIdIncident() {
        return idIncident;
    }

    public String getIdUtilisateur() {
        return idUtilisateur;
    }

    public String getNomPrenom() {
        return nomPrenom;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setDateHeure(String dateHeure) {
        this.dateHeure = dateHeure;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdIncident(String idIncident) {
        this.idIncident = idIncident;
    }

    public void setIdUtilisateur(String idUtilisateur) {
        this.idUtilisateur = idUtilisateur;
    }

    public void setNomPrenom(String nomPrenom) {
        this.nomPrenom = nomPrenom;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
