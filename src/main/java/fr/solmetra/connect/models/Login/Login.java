package fr.solmetra.connect.models.Login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the login request; success is false for wrong credentials.
 */
public class Login {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("token")
    private String token;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("user_roles")
    private List<String> userRoles;

    public Boolean getSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public List<String> getUserRoles() {
        return userRoles;
    }

}
