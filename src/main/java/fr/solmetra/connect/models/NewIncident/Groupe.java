/*
 * Gson maps a JSON object onto four String fields by the keys "Id", "NomGroupe", "IdSociete" and
 * "Actif". The accessors read and replace them directly, and an absent key leaves null.
 */
package fr.solmetra.connect.models.NewIncident;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Groupe implements Serializable
{

    /**
     * Kept as String, unlike the Integer id in Favori, so a numeric JSON id arrives as its text: 7
     * becomes "7", and callers must compare or parse it themselves.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("NomGroupe")
    private String nomGroupe;
    @SerializedName("IdSociete")
    private String idSociete;
    @SerializedName("Actif")
    private String actif;
    private final static long serialVersionUID = 9055633214109788608L;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNomGroupe() {
        return nomGroupe;
    }

    public void setNomGroupe(String nomGroupe) {
        this.nomGroupe = nomGroupe;
    }

    public String getIdSociete() {
        return idSociete;
    }

    public void setIdSociete(String idSociete) {
        this.idSociete = idSociete;
    }

    public String getActif() {
        return actif;
    }

    public void setActif(String actif) {
        this.actif = actif;
    }

}
