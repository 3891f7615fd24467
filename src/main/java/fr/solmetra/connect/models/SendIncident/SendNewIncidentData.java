/*
 * Holds a JSON answer read by Gson: a success flag, a message, a Data payload and an Error object
 * taken from the capitalised "Error" key. A key absent from the JSON leaves its field null, and
 * the boxed Boolean can be null too.
 */
package fr.solmetra.connect.models.SendIncident;

import com.google.gson.annotations.SerializedName;

public class SendNewIncidentData {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;
    @SerializedName("Error")
    private Error error;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

}
