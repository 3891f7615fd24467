/*
 * One entry of a geofence's "Evenements" list, holding three strings exactly as the JSON gives
 * them; no date parsing happens here, so "DateHeure" keeps the server's text format.
 */
package fr.solmetra.connect.models.Configuration;

import com.google.gson.annotations.SerializedName;

public class Evenement {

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
