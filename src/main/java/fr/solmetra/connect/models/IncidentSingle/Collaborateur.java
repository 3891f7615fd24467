/*
 * Holds a person's display name, profile photo and position, set together through the only
 * constructor and changed through setters. The JSON key "Prenom" is bound to the field prenomnom,
 * which getPrenomNom and setPrenomNom read and write.
 */
package fr.solmetra.connect.models.IncidentSingle;

import com.google.gson.annotations.SerializedName;

public class Collaborateur {
    private final static long serialVersionUID = 5598532849862244256L;

    @SerializedName("Prenom")
    private String prenomnom;

    @SerializedName("photoProfil")
    private String photoProfil;

    @SerializedName("position")
    private String position;

    /**
     * There is no no-argument constructor, so building one takes all three values, any of which
     * may be null.
     */
    public Collaborateur(String prenomnom, String photoProfil, String position){
        this.prenomnom = prenomnom;
        this.photoProfil = photoProfil;
        this.position = position;
    }

    public String getPhotoProfil() {
        return photoProfil;
    }

    public String getPosition() {
        return position;
    }

    public String getPrenomNom() {
        return prenomnom;
    }

    public void setPhotoProfil(String photoProfil) {
        this.photoProfil = photoProfil;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPrenomNom(String prenom) {
        this.prenomnom = prenom;
    }
}
