package fr.solmetra.connect.models.SendIncident;

import com.google.gson.annotations.SerializedName;

/**
 * Error part of an incident save: code "0" means saved.
 */
public class Error {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
