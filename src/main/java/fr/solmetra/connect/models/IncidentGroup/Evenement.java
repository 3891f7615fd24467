/*
 * Holds one entry of an incident's "Evenements" array as Gson binds it. Three string keys, matched
 * by exact case, fill the fields, and the accessors read or replace them without checks. A
 * different Evenement type with more fields lives in the IncidentSingle package, so code that uses
 * both must qualify one.
 */
package fr.solmetra.connect.models.IncidentGroup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Evenement implements Serializable {

    private final static long serialVersionUID = 3097929326451084746L;
    @SerializedName("DateHeure")
    private String dateHeure;
    @SerializedName("Evenement")
    private String evenement;
    @SerializedName("NomPrenom")
    private String nomPrenom;

    public String getDateHeure() {
        return dateHeure;
    }

    public String getEvenement() {
        return evenement;
    }

    public String getNomPrenom() {
        return nomPrenom;
    }

    public void setDateHeure(String dateHeure) {
        this.dateHeure = dateHeure;
    }

    public void setEvenement(String evenement) {
        this.evenement = evenement;
    }

    public void setNomPrenom(String nomPrenom) {
        this.nomPrenom = nomPrenom;
    }
}
