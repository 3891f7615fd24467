/*
 * Gson model for the user block of a single-incident response, covering contact details, a profile
 * photo reference and a position with its timestamp. All values are Strings copied as-is from the
 * matching JSON keys.
 */
package fr.solmetra.connect.models.IncidentSingle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Utilisateur implements Serializable {


    /**
     * Fixed version number for Java serialization; changing it breaks reading back instances
     * serialized under the old value.
     */
    private static final long serialVersionUID = -6687418592624144307L;

    @SerializedName("Email")
    private String email;
    @SerializedName("NomPrenom")
    private String nomPrenom;
    /**
     * Key is the lower-camel "photoProfil", unlike the capitalised keys around it; Gson's match is
     * case-sensitive.
     */
    @SerializedName("photoProfil")
    private String photoProfil;
    @SerializedName("Portable")
    private String portable;
    /**
     * Position and its timestamp arrive as two separate Strings; this class neither parses nor
     * checks them.
     */
    @SerializedName("Position")
    private String position;
    @SerializedName("TimestampPosition")
    private String timestampPosition;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNomPrenom() {
        return nomPrenom;
    }

    public void setNomPrenom(String nomPrenom) {
        this.nomPrenom = nomPrenom;
    }

    public String getPhotoProfil() {
        return photoProfil;
    }

    public void setPhotoProfil(String photoProfil) {
        this.photoProfil = photoProfil;
    }

    public String getPortable() {
        return portable;
    }

    public void setPortable(String portable) {
        this.portable = portable;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTimestampPosition() {
        return timestampPosition;
    }

    public void setTimestampPosition(String timestampPosition) {
        this.timestampPosition = timestampPosition;
    }

}
