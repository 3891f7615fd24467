package fr.solmetra.connect.models.IncidentSingle;

import g.i.d.y.b;

import java.io.Serializable;

/**
 * Not the same class as IncidentGroup.Evenement: this one adds Id, IdIncident, IdUtilisateur,
 * Description and timestamp, and the list in Event refers to this type.
 */
public class Evenement implements Serializable {

    private final static long serialVersionUID = -5353617365883550573L;
    @b("DateHeure")
    private String dateHeure;
    @b("Description")
    private String description;
    @b("Id")
    private String id;
    /**
     * The incident link is a String; matching it against ListeIncident.getId() is a String
     * comparison, so it needs equals rather than ==.
     */
    @b("IdIncident")
    private String idIncident;
    @b("IdUtilisateur")
    private String idUtilisateur;
    @b("NomPrenom")
    private String nomPrenom;
    @b("timestamp")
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
