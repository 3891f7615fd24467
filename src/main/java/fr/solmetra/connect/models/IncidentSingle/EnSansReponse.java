/*
 * Holds one collaborator in the "EnSansReponse" list of Collaborateurs, filled by Gson from keys
 * matched by exact case. It carries the same nine fields and keys as EnDanger and EnSecurite, so
 * the three stay aligned only if they are edited together. Every value is a String that the
 * accessors store and return unchanged, and a key missing from the JSON leaves its field null.
 */
package fr.solmetra.connect.models.IncidentSingle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnSansReponse implements Serializable {

    /**
     * Changing this fixed value makes previously Java-serialized instances fail to load with
     * InvalidClassException; keeping it lets fields be added without breaking them.
     */
    private final static long serialVersionUID = -6956089660418441068L;
    /**
     * Kept as text, so sorting collaborators by this value compares characters and gives time
     * order only for a fixed-width format that puts the most significant part first.
     */
    @SerializedName("DateHeureDernierePosition")
    private String dateHeureDernierePosition;
    @SerializedName("Email")
    private String email;
    @SerializedName("Fonction")
    private String fonction;
    @SerializedName("IdUtilisateur")
    private String idUtilisateur;
    @SerializedName("Nom")
    private String nom;
    @SerializedName("Portable")
    private String portable;
    @SerializedName("photoProfil")
    private String photoProfil;
    @SerializedName("position")
    private String position;
    @SerializedName("Prenom")
    private String prenom;

    public String getDateHeureDernierePosition() {
        return dateHeureDernierePosition;
    }

    public String getEmail() {
        return email;
    }

    public String getFonction() {
        return fonction;
    }

    public String getIdUtilisateur() {
        return idUtilisateur;
    }

    public String getNom() {
        return nom;
    }

    public String getPortable() {
        return portable;
    }

    public String getPosition() {
        return position;
    }

    public String getPhotoProfil() {
        return photoProfil;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setDateHeureDernierePosition(String dateHeureDernierePosition) {
        this.dateHeureDernierePosition = dateHeureDernierePosition;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFonction(String fonction) {
        this.fonction = fonction;
    }

    public void setIdUtilisateur(String idUtilisateur) {
        this.idUtilisateur = idUtilisateur;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setPortable(String portable) {
        this.portable = portable;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPhotoProfil(String photoProfil) {
        this.photoProfil = photoProfil;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

}
