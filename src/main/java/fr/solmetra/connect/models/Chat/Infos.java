/*
 * Gson fills these four values from the "Infos" block of a chat payload; the fixed
 * serialVersionUID keeps the serialized form's identifier the same when the class changes.
 */
package fr.solmetra.connect.models.Chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Infos implements Serializable {

    @SerializedName("createurDuGroupe")
    private Integer createurDuGroupe;
    /**
     * The two counts below are kept as the text the server sends, so callers must parse them
     * before any arithmetic, while createurDuGroupe is an Integer that stays null when absent.
     */
    @SerializedName("nbDocuments")
    private String nbDocuments;
    @SerializedName("nbParticipants")
    private String nbParticipants;
    @SerializedName("nomGroupe")
    private String nomGroupe;
    private final static long serialVersionUID = -1888086237969132245L;

    public Integer getCreateurDuGroupe() {
        return createurDuGroupe;
    }

    public String getNbDocuments() {
        return nbDocuments;
    }

    public String getNbParticipants() {
        return nbParticipants;
    }

    public String getNomGroupe() {
        return nomGroupe;
    }

    public void setCreateurDuGroupe(Integer createurDuGroupe) {
        this.createurDuGroupe = createurDuGroupe;
    }

    public void setNbDocuments(String nbDocuments) {
        this.nbDocuments = nbDocuments;
    }

    public void setNbParticipants(String nbParticipants) {
        this.nbParticipants = nbParticipants;
    }

    public void setNomGroupe(String nomGroupe) {
        this.nomGroupe = nomGroupe;
    }

}
