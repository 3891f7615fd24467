/*
 * Carries the values Gson reads from the "Societe" block of the configuration.
 */
package fr.solmetra.connect.models.Configuration;

import com.google.gson.annotations.SerializedName;

public class Societe {

    @SerializedName("IdSociete")
    private Integer idSociete;
    /**
     * Kept as text, unlike the Boolean referent, so callers compare its string form rather than
     * test a boolean.
     */
    @SerializedName("IsAdmin")
    private String isAdmin;
    /**
     * This count comes as a string while NbIncidentsTotal is an Integer; parse this one before
     * comparing the two.
     */
    @SerializedName("NbIncidents")
    private String nbIncidents;
    @SerializedName("NbIncidentsTotal")
    private Integer NbIncidentsTotal;
    @SerializedName("numeroDurgence")
    private String numeroDurgence;
    @SerializedName("Referent")
    private Boolean referent;

    public Integer getIdSociete() {
        return idSociete;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getNbIncidents() {
        return nbIncidents;
    }

    public Integer getNbIncidentsTotal() {
        return NbIncidentsTotal;
    }

    public String getNumeroDurgence() {
        return numeroDurgence;
    }

    public Boolean getReferent() {
        return referent;
    }

    public void setIdSociete(Integer idSociete) {
        this.idSociete = idSociete;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setNbIncidents(String nbIncidents) {
        this.nbIncidents = nbIncidents;
    }

    public void setNbIncidentsTotal(Integer nbIncidentsTotal) {
        this.NbIncidentsTotal = nbIncidentsTotal;
    }

    public void setNumeroDurgence(String numeroDurgence) {
        this.numeroDurgence = numeroDurgence;
    }

    public void setReferent(Boolean referent) {
        this.referent = referent;
    }

}
