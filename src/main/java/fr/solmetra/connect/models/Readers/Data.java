package fr.solmetra.connect.models.Readers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Utilisateurs")
    private List<Utilisateur> utilisateurs;

    public List<Utilisateur> getUtilisateurs() {
        return utilisateurs;
    }

}
