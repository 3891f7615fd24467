/*
 * Gson maps one JSON object onto this holder: a string, a boxed flag, four lists of element
 * objects and one nested object. Each field is found by the exact, case-sensitive key in its
 * annotation. Getters and setters pass references straight through with no copying, so a list
 * taken from a getter and then changed alters this object too. Nothing is checked or defaulted, so
 * every field may be null.
 */
package fr.solmetra.connect.models.NewIncident;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable
{

    @SerializedName("ValidationParReferent")
    private String validationParReferent;
    /**
     * Boxed, so an absent key yields null, and unboxing it to boolean without a null check throws
     * NullPointerException.
     */
    @SerializedName("SMS")
    private Boolean sMS;
    /**
     * The explicit null initializer matches the default, so a missing key leaves the list null
     * rather than empty.
     */
    @SerializedName("Favoris")
    private List<Favori> favoris = null;
    @SerializedName("Consignes")
    private List<Consigne> consignes = null;
    @SerializedName("TypeIncidents")
    private List<TypeIncident> typeIncidents = null;
    @SerializedName("Groupes")
    private List<Groupe> groupes = null;
    @SerializedName("PreRemplis")
    private PreRemplis preRemplis = null;
    private final static long serialVersionUID = -5403309620829810869L;

    public String getValidationParReferent() {
        return validationParReferent;
    }

    public void setValidationParReferent(String validationParReferent) {
        this.validationParReferent = validationParReferent;
    }

    public Boolean getSMS() {
        return sMS;
    }

    public void setSMS(Boolean sMS) {
        this.sMS = sMS;
    }

    public List<Favori> getFavoris() {
        return favoris;
    }

    public void setFavoris(List<Favori> favoris) {
        this.favoris = favoris;
    }

    public List<Consigne> getConsignes() {
        return consignes;
    }

    public void setConsignes(List<Consigne> consignes) {
        this.consignes = consignes;
    }

    public List<TypeIncident> getTypeIncidents() {
        return typeIncidents;
    }

    public void setTypeIncidents(List<TypeIncident> typeIncidents) {
        this.typeIncidents = typeIncidents;
    }

    public List<Groupe> getGroupes() {
        return groupes;
    }

    public void setGroupes(List<Groupe> groupes) {
        this.groupes = groupes;
    }

    public PreRemplis getPreRemplis() {
        return preRemplis;
    }

    public void setPreRemplis(PreRemplis preRemplis) {
        this.preRemplis = preRemplis;
    }

}
