/*
 * Gson model for the summary attached to a members list, holding the creator's id and the
 * participant count, both kept as Strings.
 */
package fr.solmetra.connect.models.MembersData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Infos implements Serializable {

    private static final long serialVersionUID = -611325681992679036L;
    @SerializedName("IdCreateurDuGroupe")
    private String idCreateurDuGroupe;
    /**
     * The participant count stays a String, so the caller must parse it (for example "12" into
     * 12), and must handle null when the key is absent.
     */
    @SerializedName("nbParticipants")
    private String nbParticipants;

    public String getIdCreateurDuGroupe() {
        return idCreateurDuGroupe;
    }

    public void setIdCreateurDuGroupe(String idCreateurDuGroupe) {
        this.idCreateurDuGroupe = idCreateurDuGroupe;
    }

    public String getNbParticipants() {
        return nbParticipants;
    }

    public void setNbParticipants(String nbParticipants) {
        this.nbParticipants = nbParticipants;
    }

}
