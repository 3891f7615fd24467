/*
 * Holds one collaborator in the "EnSecurite" list of Collaborateurs, populated by Gson from the
 * keys in its annotations, compared by exact case. Its fields and keys match EnDanger and
 * EnSansReponse; only the declaration order differs, and order has no effect on Gson binding by
 * key. Each value is a String kept as received, and an absent key leaves null.
 */
package fr.solmetra.connect.models.IncidentSingle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnSecurite implements Serializable {

    /**
     * A fixed value, so Java serialization of stored instances survives added fields; a different
     * value makes older serialized copies fail with InvalidClassException.
     */
    private final static long serialVersionUID = 2785211219875342460L;
    @SerializedName("DateHeureDernierePosition")
    private String dateHeureDernierePosition;
    @SerializedName("Email")
    private String email;
    @SerializedName("Fonction")
    private String fonction;
    @SerializedName("IdUtilisateur")
    private String idUtilisateur;
    /**
     * Nom and Prenom arrive as separate keys, so any full display name is built by the caller,
     * whereas Collaborateur binds only "Prenom".
     */
    @SerializedName("Nom")
    private String nom;
    @SerializedName("photoProfil")
    private String photoProfil;
    @SerializedName("Portable")
    private String portable;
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

    public String getPhotoProfil() {
        return photoProfil;
    }

    public String getPortable() {
        return portable;
    }

    public String getPosition() {
        return position;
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

    public void setPhotoProfil(String photoProfil) {
        this.photoProfil = photoProfil;
    }

    public void setPortable(String portable) {
        this.portable = portable;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }
}
