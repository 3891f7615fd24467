/*
 * Gson maps a JSON reply onto a success flag, a message, a list under "Data" and an object under
 * "Error". The accessors read and replace them directly with no checks.
 */
package fr.solmetra.connect.models.SecurityCheck;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SecurityCheck implements Serializable
{

    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Typed List<Object>, so Gson builds each element from its JSON shape: numbers become Double
     * by default, objects become maps and strings stay String.
     */
    @SerializedName("Data")
    private List<Object> data = null;
    @SerializedName("Error")
    private Error error;
    private final static long serialVersionUID = 5940551180422367137L;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

}
