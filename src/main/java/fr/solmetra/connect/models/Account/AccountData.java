package fr.solmetra.connect.models.Account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountData implements Serializable {

    @SerializedName("photoProfil")
    private String photoProfil;
    @SerializedName("Prenom")
    private String prenom;
    @SerializedName("Nom")
    private String nom;
    @SerializedName("Fonction")
    private String fonction;
    @SerializedName("Telephone2")
    private String telephone2;
    @SerializedName("Email")
    private String email;
    @SerializedName("Password")
    private String password;

    public String getPhotoProfil() {
        return photoProfil;
    }

    public void setPhotoProfil(String photoProfil) {
        this.photoProfil = photoProfil;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getFonction() {
        return fonction;
    }

    public void setFonction(String fonction) {
        this.fonction = fonction;
    }

    public String getTelephone2() {
        return telephone2;
    }

    public void setTelephone2(String telephone2) {
        this.telephone2 = telephone2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
