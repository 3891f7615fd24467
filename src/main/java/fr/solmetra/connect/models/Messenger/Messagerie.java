/*
 * Gson model for one messenger conversation entry, holding its id, read flag, last message text,
 * name, creator id, image and several time values. The time values are kept as unparsed Strings
 * and have separate keys.
 */
package fr.solmetra.connect.models.Messenger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Messagerie implements Serializable {

    private static final long serialVersionUID = 6169964749404228647L;
    @SerializedName("DateHeure")
    private String dateHeure;
    /**
     * A boxed Integer, while IdCreateur below is a String; comparing the two requires converting
     * one of them.
     */
    @SerializedName("Id")
    private Integer id;
    /**
     * A boxed Boolean that is null when the key is absent, so checking getLu() directly in a
     * condition can throw NullPointerException.
     */
    @SerializedName("Lu")
    private Boolean lu;
    @SerializedName("Message")
    private String message;
    @SerializedName("Nom")
    private String nom;
    /**
     * DateHeure, timestamp and TimeDernierMessage are three separate keys, each copied untouched
     * into its own String, and none is parsed or checked against the others.
     */
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("TimeDernierMessage")
    private String timeDernierMessage;

    /**
     * Declared after the other fields, but Gson matches keys by name, so field order does not
     * affect parsing.
     */
    @SerializedName("IdCreateur")
    private String idCreateur;
    @SerializedName("image")
    private String image;

    public String getDateHeure() {
        return dateHeure;
    }

    public void setDateHeure(String dateHeure) {
        this.dateHeure = dateHeure;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getLu() {
        return lu;
    }

    public void setLu(Boolean lu) {
        this.lu = lu;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimeDernierMessage() {
        return timeDernierMessage;
    }

    public void setTimeDernierMessage(String timeDernierMessage) {
        this.timeDernierMessage = timeDernierMessage;
    }

    public String getIdCreateur() {
        return idCreateur;
    }

    public void setIdCreateur(String idCreateur) {
        this.idCreateur = idCreateur;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
