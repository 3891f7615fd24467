/*
 * Holds one document record bound from JSON by Gson. Each private field takes the value of the
 * JSON key named in its @SerializedName annotation, and the getters and setters read and replace
 * those fields with no checks. Every field except id is a String, so dates and content arrive as
 * text and any parsing is left to the caller.
 */
package fr.solmetra.connect.models.DocumentsData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Document implements Serializable {

    /**
     * A fixed value keeps Java-serialized copies readable after fields are added; changing it
     * makes older serialized forms fail with InvalidClassException.
     */
    private final static long serialVersionUID = -5119238057588017340L;
    @SerializedName("Date")
    private String date;
    @SerializedName("Datetime")
    private String datetime;
    @SerializedName("Donnees")
    private String donnees;
    @SerializedName("Extension")
    private String extension;
    @SerializedName("Fichier")
    private String fichier;
    /**
     * Boxed Integer, so it stays null when the JSON has no "Id" key.
     */
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Type")
    private String type;

    public String getDate() {
        return date;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDonnees() {
        return donnees;
    }

    public void setDonnees(String donnees) {
        this.donnees = donnees;
    }

    public String getExtension() {
        return extension;
    }

    public String getFichier() {
        return fichier;
    }

    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFichier(String fichier) {
        this.fichier = fichier;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
