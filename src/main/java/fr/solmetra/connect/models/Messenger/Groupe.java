/*
 * Gson model for one messenger group, holding its active flag, id, company id and name. It also
 * carries a boolean selection flag that can be flipped with setSelected.
 */
package fr.solmetra.connect.models.Messenger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Groupe implements Serializable{

    private static final long serialVersionUID = 2426000592094453493L;
    @SerializedName("Actif")
    private String actif;
    @SerializedName("Id")
    private String id;
    @SerializedName("IdSociete")
    private String idSociete;
    @SerializedName("NomGroupe")
    private String nomGroupe;

    /**
     * Not annotated and not transient, so under Gson's default naming it binds to the key
     * "isSelected" and is written out on serialization; it is false whenever the JSON omits that
     * key.
     */
    private boolean isSelected;

    public String getActif() {
        return actif;
    }

    public void setActif(String actif) {
        this.actif = actif;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdSociete() {
        return idSociete;
    }

    public void setIdSociete(String idSociete) {
        this.idSociete = idSociete;
    }

    public String getNomGroupe() {
        return nomGroupe;
    }

    public void setNomGroupe(String nomGroupe) {
        this.nomGroupe = nomGroupe;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter is named selected, so the unqualified field name isSelected is enough and no
     * this. is needed.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
