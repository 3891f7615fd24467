package fr.solmetra.connect.models.Readers;

import com.google.gson.annotations.SerializedName;

public class Utilisateur {

    @SerializedName("Id")
    private String id;
    @SerializedName("Nom")
    private String nom;
    @SerializedName("Prenom")
    private String prenom;
    @SerializedName("Fonction")
    private String fonction;
    @SerializedName("Photo")
    private String photo;

    public String getId() {
        return id;
    }

    public String getNom() {
        return nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public String getFonction() {
        return fonction;
    }

    public String getPhoto() {
        return photo;
    }

}
