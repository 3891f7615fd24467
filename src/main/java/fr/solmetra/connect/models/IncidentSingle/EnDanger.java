package fr.solmetra.connect.models.IncidentSingle;

import g.i.d.y.b;

import java.io.Serializable;

/**
 * Same nine fields as EnSansReponse and EnSecurite, but a separate type; a field change here must
 * be repeated in the others to keep them alike, and moving a person between lists means copying
 * each field.
 */
public class EnDanger implements Serializable {

    /**
     * This value equals the one in Collaborateur; a serialVersionUID is checked only against the
     * same class, so the match has no effect.
     */
    private final static long serialVersionUID = 5598532849862244256L;
    /**
     * The last-position time is a String with no enforced format, so sorting or comparing it needs
     * parsing.
     */
    @b("DateHeureDernierePosition")
    private String dateHeureDernierePosition;
    @b("Email")
    private String email;
    @b("Fonction")
    private String fonction;
    @b("IdUtilisateur")
    private String idUtilisateur;
    @b("Nom")
    private String nom;
    @b("Portable")
    private String portable;
    @b("photoProfil")
    private String photoProfil;
    @b("position")
    private String position;
    @b("Prenom")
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
