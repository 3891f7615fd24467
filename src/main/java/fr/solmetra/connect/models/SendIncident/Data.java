/*
 * Gson reads the JSON key "IdIncident" into one String field, which stays null if the key is
 * absent. The accessors get and replace it directly.
 */
package fr.solmetra.connect.models.SendIncident;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable
{

    @SerializedName("IdIncident")
    private String idIncident;
    private final static long serialVersionUID = 866414167530585029L;

    public String getIdIncident() {
        return idIncident;
    }

    public void setIdIncident(String idIncident) {
        this.idIncident = idIncident;
    }

}
