/*
 * Wraps a response that carries a list of Evenement together with a message and a success flag,
 * each bound by Gson from its key.
 */
package fr.solmetra.connect.models.IncidentSingle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Event implements Serializable {

    private final static long serialVersionUID = -7028830891972133892L;
    @SerializedName("Evenements")
    private List<Evenement> evenements = null;
    @SerializedName("message")
    private String message;
    /**
     * A boxed Boolean, so it is null when "success" is absent. Unboxing it in a condition then
     * throws NullPointerException, so compare with Boolean.TRUE.equals instead.
     */
    @SerializedName("success")
    private Boolean success;

    public List<Evenement> getEvenements() {
        return evenements;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setEvenements(List<Evenement> evenements) {
        this.evenements = evenements;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
