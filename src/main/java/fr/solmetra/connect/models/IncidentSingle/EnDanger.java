/*
 * Holds one collaborator in the "EnDanger" list of Collaborateurs, bound by Gson from keys matched
 * by exact case. Its fields and keys are the same as those of EnSecurite and EnSansReponse, so a
 * change to the JSON format must be made in all three types. Every value, including the date and
 * time of the last position, is a String with no parsing or checks, and a missing key leaves its
 * field null.
 */
package fr.solmetra.connect.models.IncidentSingle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnDanger implements Serializable {

    /**
     * A fixed value keeps previously Java-serialized instances readable; changing it makes them
     * fail to load with InvalidClassException.
     */
    private final static long serialVersionUID = 5598532849862244256L;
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
    /**
     * photoProfil and position use lowercase keys, while the other keys start with a capital, so
     * the JSON must match each one exactly.
     */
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
