package fr.solmetra.connect.models.MembersData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Contact implements Serializable {

    @SerializedName("Id")
    private String id;
    @SerializedName("Nom")
    private String nom;
    @SerializedName("Prenom")
    private String prenom;
    @SerializedName("Fonction")
    private String fonction;
    @SerializedName("Image")
    private String image;
    private boolean selected;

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

    public String getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
