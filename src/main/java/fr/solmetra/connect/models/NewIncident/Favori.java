/*
 * Gson fills this holder from a JSON object with the keys "Id", "Nom", "NomZone" and "Adresse".
 * The accessors read and write the fields directly, and any missing key leaves its field null.
 */
package fr.solmetra.connect.models.NewIncident;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Favori implements Serializable
{

    /**
     * Integer rather than String, so Gson throws JsonSyntaxException on a value it cannot read as
     * an int, such as 1.5 or "abc". A quoted "12" still reads as 12.
     */
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Nom")
    private String nom;
    @SerializedName("NomZone")
    private String nomZone;
    @SerializedName("Adresse")
    private String adresse;
    private final static long serialVersionUID = 149699532463577940L;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getNomZone() {
        return nomZone;
    }

    public void setNomZone(String nomZone) {
        this.nomZone = nomZone;
    }

    public String getAdresse() {
        return adresse;
    }

    public void setAdresse(String adresse) {
        this.adresse = adresse;
    }

}
