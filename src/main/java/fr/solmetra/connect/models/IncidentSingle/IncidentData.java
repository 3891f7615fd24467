/*
 * Gson envelope for a single-incident response. It bundles the Incident with its Collaborateurs,
 * ConsigneDeSecurite and Utilisateur sub-objects, plus the success flag, message text and a
 * Safetycheck number. Gson fills the fields directly, so the accessor names do not affect parsing.
 */
package fr.solmetra.connect.models.IncidentSingle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IncidentData implements Serializable {

    private static final long serialVersionUID = -3175476922356713220L;
    @SerializedName("Collaborateurs")
    private Collaborateurs collaborateurs;
    @SerializedName("ConsigneDeSecurite")
    private ConsigneDeSecurite consigneDeSecurite;
    @SerializedName("Incident")
    private Incident incident;
    @SerializedName("message")
    private String message;
    /**
     * Primitive int, so a missing "Safetycheck" key leaves it at 0 rather than null; 0 therefore
     * cannot be told apart from an absent value.
     */
    @SerializedName("Safetycheck")
    private int safetycheck;
    @SerializedName("success")
    private Boolean success;
    @SerializedName("Utilisateur")
    private Utilisateur utilisateur;

    public Collaborateurs getCollaborateurs() {
        return collaborateurs;
    }

    public void setCollaborateurs(Collaborateurs collaborateurs) {
        this.collaborateurs = collaborateurs;
    }

    public ConsigneDeSecurite getConsigneDeSecurite() {
        return consigneDeSecurite;
    }

    public void setConsigneDeSecurite(ConsigneDeSecurite consigneDeSecurite) {
        this.consigneDeSecurite = consigneDeSecurite;
    }

    public Incident getIncident() {
        return incident;
    }

    public void setIncident(Incident incident) {
        this.incident = incident;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Spelled getSafetyCheck while the field is safetycheck; Gson binds by field, so this mismatch
     * has no effect on parsing.
     */
    public int getSafetyCheck() {
        return safetycheck;
    }

    public void setSafetyCheck(int safetycheck) {
        this.safetycheck = safetycheck;
    }

    /**
     * Boxed Boolean that is null when the key is absent, so unboxing it directly, as in if
     * (getSuccess()), would throw NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Utilisateur getUtilisateur() {
        return utilisateur;
    }

    public void setUtilisateur(Utilisateur utilisateur) {
        this.utilisateur = utilisateur;
    }

}
