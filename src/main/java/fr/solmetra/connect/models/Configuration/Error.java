package fr.solmetra.connect.models.Configuration;

import com.google.gson.annotations.SerializedName;

/**
 * Error part of the configuration answer: code 0 means none.
 */
public class Error {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
