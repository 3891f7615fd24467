package fr.solmetra.connect.models.Account;

import com.google.gson.annotations.SerializedName;

public class Account {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private AccountData data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public AccountData getData() {
        return data;
    }

}
