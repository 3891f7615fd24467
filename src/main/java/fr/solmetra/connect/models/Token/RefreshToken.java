/*
 * Gson-mapped reply holding a success flag, a token string and a role list, filled from the JSON
 * keys named in the annotations and read back through plain getters and setters.
 */
package fr.solmetra.connect.models.Token;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefreshToken {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("token")
    private String token;
    /**
     * Elements stay untyped objects, so callers must cast each role; the list is null until Gson
     * or the setter fills it.
     */
    @SerializedName("user_roles")
    private List<Object> userRoles = null;

    public Boolean getSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }

    public List<Object> getUserRoles() {
        return userRoles;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserRoles(List<Object> userRoles) {
        this.userRoles = userRoles;
    }

}
