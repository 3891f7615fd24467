package fr.solmetra.connect.models.Chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.callbacks.AppConfig;

/**
 * Sender of a chat message.
 */
public class Expediteur implements Serializable {

    @SerializedName("Id")
    private String id;
    @SerializedName("Nom")
    private String nom;
    @SerializedName("Prenom")
    private String prenom;
    @SerializedName("Photo")
    private String photo;

    public Expediteur() {
    }

    /**
     * The sender of a message written on this device: the current user.
     */
    public Expediteur(Boolean actualUser) {
        id = AppConfig.getInstance().user.getId();
        photo = AppConfig.getInstance().user.getPhoto() == null ? "" : AppConfig.getInstance().user.getPhoto();
    }

    public String getId() {
        return id;
    }

    public String getNom() {
        return nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

}
