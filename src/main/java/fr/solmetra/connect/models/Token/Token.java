/*
 * Gson-mapped reply carrying a success flag, a redirect string and a message; it implements
 * Serializable, so instances can be written with Java serialization.
 */
package fr.solmetra.connect.models.Token;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Token implements Serializable
{
    /**
     * Java serialization compares this value when reading, so streams written earlier still load
     * as long as it stays unchanged.
     */
    private static final long serialVersionUID = 5209608416042782072L;
    @SerializedName("success")
    private Boolean success;
    @SerializedName("redirect")
    private String redirect;
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public String getRedirect() {
        return redirect;
    }

    /**
     * Boxed Boolean: null when the JSON lacks "success", so unboxing it directly throws.
     */
    public Boolean getSuccess() {
        return success;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
