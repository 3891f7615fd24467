/*
 * Maps a server reply made of a "success" flag, a "message" and a "redirect" value; it is
 * Serializable with a fixed serialVersionUID.
 */
package fr.solmetra.connect.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Success implements Serializable
{

    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("redirect")
    private String redirect;
    private final static long serialVersionUID = -5732221587180294790L;

    public String getMessage() {
        return message;
    }

    public String getRedirect() {
        return redirect;
    }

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
