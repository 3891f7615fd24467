package fr.solmetra.connect.models.NewIncident;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Consigne implements Serializable {

    @SerializedName("Id")
    private Integer id;
    @SerializedName("Titre")
    private String titre;

    public Integer getId() {
        return id;
    }

    public String getTitre() {
        return titre;
    }

}
